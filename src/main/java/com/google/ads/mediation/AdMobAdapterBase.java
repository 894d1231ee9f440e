package com.google.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.a.a.a.a;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.lo;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

@lo
public abstract class AdMobAdapterBase implements com.google.android.gms.ads.b.c, com.google.android.gms.ads.b.e {
    private AdView adView;
    private com.google.android.gms.ads.f interstitial;

    protected abstract Bundle buildCustomParams(Bundle bundle, Bundle bundle2);

    /**
     * Each optional field is copied only when it is set. A null date, a zero option, a null string
     * set and a null location are skipped.
     */
    AdRequest buildAdRequest(Context context, com.google.android.gms.ads.b.a_2 aMobileAds, Bundle extras, Bundle serverParameters) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Date date = aMobileAds.a();
        if (date != null) {
            builder.a(date);
        }
        int option = aMobileAds.b();
        if (option != 0) {
            builder.a(option);
        }
        Set strings = aMobileAds.c();
        if (strings != null) {
            Iterator it = strings.iterator();
            while (it.hasNext()) {
                builder.a((String) it.next());
            }
        }
        Location location = aMobileAds.d();
        if (location != null) {
            builder.a(location);
        }
        if (aMobileAds.f()) {
            builder.addTestDevice(com.google.android.gms.ads.internal.client.l.a().a(context));
        }
        // -1 leaves the flag unset. A value of 1 passes true, and any other value passes false.
        if (aMobileAds.e() != -1) {
            builder.a(aMobileAds.e() == 1);
        }
        // Extras built by the subclass from both bundles are attached under the a class key.
        builder.a(a.class, buildCustomParams(extras, serverParameters));
        return builder.build();
    }

    /**
     * Destroys the banner, then drops both references. A repeat call does nothing because both
     * fields are then null.
     */
    @Override
    public void a() {
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        if (this.interstitial != null) {
            this.interstitial = null;
        }
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.b.d bannerListener, Bundle serverParameters, com.google.android.gms.ads.e size,
            com.google.android.gms.ads.b.a_2 aMobileAds, Bundle customEventExtras) {
        this.adView = new AdView(context);
        this.adView.setAdSize(new com.google.android.gms.ads.e(size.b(), size.a()));
        // The "pubid" server parameter is the ad unit id for both banner and interstitial.
        this.adView.setAdUnitId(serverParameters.getString("pubid"));
        this.adView.setAdListener(new b(this, bannerListener));
        this.adView.loadAd(buildAdRequest(context, aMobileAds, customEventExtras, serverParameters));
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.b.f interstitialListener, Bundle serverParameters,
            com.google.android.gms.ads.b.a_2 aMobileAds, Bundle customEventExtras) {
        this.interstitial = new com.google.android.gms.ads.f(context);
        this.interstitial.a(serverParameters.getString("pubid"));
        this.interstitial.a(new c(this, interstitialListener));
        this.interstitial.a(buildAdRequest(context, aMobileAds, customEventExtras, serverParameters));
    }

    /**
     * Does nothing until a banner has been created.
     */
    @Override
    public void b() {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    /**
     * Does nothing until a banner has been created.
     */
    @Override
    public void c() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public View d() {
        return this.adView;
    }

    /**
     * Precondition: the interstitial a(...) has run and a() has not cleared it since. Otherwise
     * interstitial is null here.
     */
    @Override
    public void e() {
        this.interstitial.a();
    }
}
