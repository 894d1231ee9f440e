// Stand-in for Google Mobile Ads' bridge from the interstitial's ad listener to the mediation
// interstitial listener: the stand-in interstitial never calls it.
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

class InterstitialAdListener extends AdListener {
    /**
     * Both arguments are dropped; the library's listener keeps them to forward ad events.
     */
    InterstitialAdListener(AdMobAdapterBase adapter, MediationInterstitialListener listener) {
    }
}
