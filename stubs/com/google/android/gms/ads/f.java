// Stand-in for Google Mobile Ads' interstitial ad, under the name the mediation adapter uses (the ad SDK
// is not served anywhere): it loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class f {
    public f(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
    }

    public void a(AdRequest request) {
    }

    public void a() {
    }
}
