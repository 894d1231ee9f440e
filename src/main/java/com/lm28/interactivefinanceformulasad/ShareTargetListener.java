/*
 * Each time a share target is chosen, replaces the provider's share intent with a new one from
 * createShareIntent; the intent passed in for the current share is left untouched.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Intent;
import android.widget.ShareActionProvider;

class ShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener {
    final formulaDetailActivity activity;

    ShareTargetListener(formulaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
        // always set a fresh share intent
        activity.shareActionProvider.setShareIntent(activity.createShareIntent());

        return false;
    }
}
