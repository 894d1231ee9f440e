// Stand-in for Google Mobile Ads' internal marker annotation, under the name the mediation adapter uses.
package com.google.android.gms.internal;

public @interface lo {
}
