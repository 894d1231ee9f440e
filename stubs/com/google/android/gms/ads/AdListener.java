// Stand-in for Google Mobile Ads' ad listener (the ad SDK is not served anywhere): the stand-in banner
// never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
