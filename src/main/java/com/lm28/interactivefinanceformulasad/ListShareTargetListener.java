/*
 * Keeps the share intent current: when the user picks a share target, the listener asks
 * formulaListActivity for a newly built intent and installs it on that activity's shareProvider.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Intent;
import android.widget.ShareActionProvider;

//=============================================================================
class ListShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener
{
    /**
     * The activity supplies both the provider and the intent builder, so it must be fully set up
     * before a share target can be chosen.
     */
    ListShareTargetListener(formulaListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Rebuilds the provider's share intent from current activity state, so the next share uses
     * fresh values. The intent passed in is left unchanged.
     */
    @Override
    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent)
    {
        activity.shareProvider.setShareIntent(activity.createShareIntent());
        // No work is done on the intent received, so its content comes only from what was
        // installed before.
        return false;
    }
    final formulaListActivity activity;
}
//=============================================================================
