// Stand-in for Google Mobile Ads' internal marker annotation, under the name the mediation adapter uses
// (the ad SDK is not served anywhere).
package com.google.android.gms.internal;

public @interface lo {
}
