// Stand-in for Google Mobile Ads' mediation interstitial listener, under the name the mediation adapter
// uses (the ad SDK is not served anywhere).
package com.google.android.gms.ads.b;

public interface f {
}
