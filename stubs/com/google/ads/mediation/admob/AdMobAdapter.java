// Stand-in for Google Mobile Ads' AdMob adapter class, the key that the mediation adapter files its
// extras under.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
