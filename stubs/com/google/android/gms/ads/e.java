// Stand-in for Google Mobile Ads' ad size, under the name the mediation adapter uses (the ad SDK is not
// served anywhere): a width and a height.
package com.google.android.gms.ads;

public class e {
    private final int width;
    private final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return height;
    }

    public int b() {
        return width;
    }
}
