// Stand-in for Google Mobile Ads' ad request and its builder (the ad SDK is not served anywhere): the
// builder ignores what it is given, and nothing is ever requested.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }

        // The mediation adapter's targeting calls: a stand-in serves no ads, so they change nothing.
        public Builder a(Date birthday) {
            return this;
        }

        public Builder a(int gender) {
            return this;
        }

        public Builder a(String keyword) {
            return this;
        }

        public Builder a(Location location) {
            return this;
        }

        public Builder a(boolean childDirected) {
            return this;
        }

        public Builder a(Class adapter, Bundle extras) {
            return this;
        }
    }
}
