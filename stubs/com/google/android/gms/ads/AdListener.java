// Stand-in for Google Mobile Ads' ad listener: the stand-in banner never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
