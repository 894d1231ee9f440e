/*
 * Intercepts register on the internal PackageMonitor class under Robolectric and returns at once,
 * so the share menu item can be built in tests; the class is named by a string because it lies
 * outside the public SDK.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for the share menu item: Robolectric's package manager has no package monitor
 * callbacks, which ShareActionProvider's chooser model registers. Here no package ever changes, so
 * registering does nothing.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }
}
