// Stand-in for Google Mobile Ads' mediation banner listener.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
}
