package com.google.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.lo;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

@lo
public abstract class AdMobAdapterBase implements MediationBannerAdapter, MediationInterstitialAdapter {
    private AdView adView;
    private InterstitialAd interstitial;

    protected abstract Bundle buildCustomParams(Bundle bundle, Bundle bundle2);

    /**
     * Each optional field is copied only when it is set. A null date, a zero gender, a null keyword
     * set and a null location are skipped.
     */
    AdRequest buildAdRequest(Context context, MediationAdRequest mediationAdRequest, Bundle extras, Bundle serverParameters) {
        AdRequest.Builder builder = new AdRequest.Builder();
        Date date = mediationAdRequest.getBirthday();
        if (date != null) {
            builder.setBirthday(date);
        }
        int gender = mediationAdRequest.getGender();
        if (gender != 0) {
            builder.setGender(gender);
        }
        Set keywords = mediationAdRequest.getKeywords();
        if (keywords != null) {
            Iterator it = keywords.iterator();
            while (it.hasNext()) {
                builder.addKeyword((String) it.next());
            }
        }
        Location location = mediationAdRequest.getLocation();
        if (location != null) {
            builder.setLocation(location);
        }
        if (mediationAdRequest.isTesting()) {
            builder.addTestDevice(com.google.android.gms.ads.internal.client.l.a().a(context));
        }
        // An unspecified tag leaves the flag unset. A true tag passes true, and any other value passes false.
        if (mediationAdRequest.taggedForChildDirectedTreatment() != MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED) {
            builder.tagForChildDirectedTreatment(mediationAdRequest.taggedForChildDirectedTreatment() == MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        }
        // Extras built by the subclass from both bundles are attached under the AdMobAdapter class key.
        builder.addNetworkExtrasBundle(AdMobAdapter.class, buildCustomParams(extras, serverParameters));
        return builder.build();
    }

    /**
     * Destroys the banner, then drops both references. A repeat call does nothing because both
     * fields are then null.
     */
    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        if (this.interstitial != null) {
            this.interstitial = null;
        }
    }

    @Override
    public void requestBannerAd(Context context, MediationBannerListener bannerListener, Bundle serverParameters, AdSize size,
            MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.adView = new AdView(context);
        this.adView.setAdSize(new AdSize(size.getWidth(), size.getHeight()));
        // The "pubid" server parameter is the ad unit id for both banner and interstitial.
        this.adView.setAdUnitId(serverParameters.getString("pubid"));
        this.adView.setAdListener(new BannerAdListener(this, bannerListener));
        this.adView.loadAd(buildAdRequest(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener interstitialListener, Bundle serverParameters,
            MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        this.interstitial = new InterstitialAd(context);
        this.interstitial.setAdUnitId(serverParameters.getString("pubid"));
        this.interstitial.setAdListener(new InterstitialAdListener(this, interstitialListener));
        this.interstitial.loadAd(buildAdRequest(context, mediationAdRequest, customEventExtras, serverParameters));
    }

    /**
     * Does nothing until a banner has been created.
     */
    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    /**
     * Does nothing until a banner has been created.
     */
    @Override
    public void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public View getBannerView() {
        return this.adView;
    }

    /**
     * Precondition: the requestInterstitialAd(...) has run and onDestroy() has not cleared it since. Otherwise
     * interstitial is null here.
     */
    @Override
    public void showInterstitial() {
        this.interstitial.show();
    }
}
