// Stand-in for Google Mobile Ads' internal client helper, under the name the mediation adapter uses: it
// names this device by its Android id.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.provider.Settings;

public class l {
    private static final l INSTANCE = new l();

    public static l a() {
        return INSTANCE;
    }

    public String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
