// Stand-in for Google Mobile Ads' mediation banner adapter interface, under the name the mediation
// adapter uses (the ad SDK is not served anywhere).
package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface c {
    void a();

    void b();

    void c();

    void a(Context context, d listener, Bundle serverParameters, com.google.android.gms.ads.e size, a_2 request, Bundle extras);

    View d();
}
