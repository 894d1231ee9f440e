// Stand-in for Google Mobile Ads' banner listener bridge of the mediation adapter (the ad SDK is not
// served anywhere): the stand-in banner never calls it.
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.b.d;

class b extends AdListener {
    b(AdMobAdapterBase adapter, d listener) {
    }
}
