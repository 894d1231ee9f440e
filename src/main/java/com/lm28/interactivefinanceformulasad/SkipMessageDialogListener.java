/*
 * On a dialog button click, records the activity's skip checkbox by writing "checked" or "NOT
 * checked" to the skipMessage key of MyPrefsFile1.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class SkipMessageDialogListener implements DialogInterface.OnClickListener
{
    SkipMessageDialogListener(formulaListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        String strName = "";

        if(activity.skipCheckBox.isChecked())
        {
            strName = "checked";
        }
        else
        {
            strName = "NOT checked";
        }

        // MODE_PRIVATE limits the file to this app. commit blocks until the value is written and
        // returns whether it succeeded.
        SharedPreferences settings = activity.getSharedPreferences("MyPrefsFile1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("skipMessage", strName);

        editor.commit();
    }
    final formulaListActivity activity;
}
