// Stand-in for Google Mobile Ads' bridge from the banner's ad listener to the mediation banner
// listener: the stand-in banner never calls it.
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;

class BannerAdListener extends AdListener {
    /**
     * Both arguments are dropped; the library's listener keeps them to forward ad events.
     */
    BannerAdListener(AdMobAdapterBase adapter, MediationBannerListener listener) {
    }
}
