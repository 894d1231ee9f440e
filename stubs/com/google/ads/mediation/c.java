// Stand-in for Google Mobile Ads' interstitial listener bridge of the mediation adapter (the ad SDK is
// not served anywhere): the stand-in interstitial never calls it.
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.b.f;

class c extends AdListener {
    c(AdMobAdapterBase adapter, f listener) {
    }
}
