// Stand-in for Google Mobile Ads' ad request and its builder (the ad SDK is not served anywhere): the
// builder keeps the test devices it is given, and nothing is ever requested.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
    final Set<String> testDevices;

    AdRequest(Set<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final Set<String> testDevices = new LinkedHashSet<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new LinkedHashSet<String>(testDevices));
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
