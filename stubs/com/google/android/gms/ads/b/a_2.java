// Stand-in for Google Mobile Ads' mediation request interface, under the name the mediation adapter
// uses (the ad SDK is not served anywhere).
package com.google.android.gms.ads.b;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface a_2 {
    Date a();

    int b();

    Set c();

    Location d();

    int e();

    boolean f();
}
