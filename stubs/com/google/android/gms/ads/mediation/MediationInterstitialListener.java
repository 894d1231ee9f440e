// Stand-in for Google Mobile Ads' mediation interstitial listener.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
}
