/*
 * Saves the state of the activity's skip checkbox when the dialog button carrying this listener is
 * clicked. It stores "checked" or "NOT checked" under skipMessage in the private preferences file
 * MyPrefsFile1.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class SkipMessageDialogCancelListener implements DialogInterface.OnClickListener
{
    SkipMessageDialogCancelListener(formulaListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        SharedPreferences settings;

        String strName = "";

        if(activity.skipCheckBox.isChecked())
        {
            strName = "checked";
        }
        else
        {
            strName = "NOT checked";
        }

        // Code reading skipMessage has to compare against these exact strings. commit writes
        // synchronously before onClick returns.
        settings = activity.getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("skipMessage", strName);

        editor.commit();
    }
    final formulaListActivity activity;
}
