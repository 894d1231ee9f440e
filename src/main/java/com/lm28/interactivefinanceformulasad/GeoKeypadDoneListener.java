/*
 * Handles the keypad's done key: it reads the display text, parses it into the owner through
 * applyText, and only then dismisses the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

//=============================================================================
class GeoKeypadDoneListener implements View.OnClickListener
{
    GeoKeypadDoneListener(GeoKeypadDialog geokeypaddialog)
    {
        dialog = geokeypaddialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.applyText(String.valueOf(dialog.display.getText()));
        dialog.dismiss();
    }
    final GeoKeypadDialog dialog;
}
//=============================================================================
