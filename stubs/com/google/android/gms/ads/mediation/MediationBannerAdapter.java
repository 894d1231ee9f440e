// Stand-in for Google Mobile Ads' mediation banner adapter interface, with the adapter's destroy,
// pause and resume calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter {
    void onDestroy();

    void onPause();

    void onResume();

    void requestBannerAd(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize size,
            MediationAdRequest request, Bundle extras);

    View getBannerView();
}
