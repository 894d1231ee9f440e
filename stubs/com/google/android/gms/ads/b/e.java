// Stand-in for Google Mobile Ads' mediation interstitial adapter interface, under the name the
// mediation adapter uses (the ad SDK is not served anywhere).
package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.Bundle;

public interface e {
    void a(Context context, f listener, Bundle serverParameters, a_2 request, Bundle extras);

    void e();
}
