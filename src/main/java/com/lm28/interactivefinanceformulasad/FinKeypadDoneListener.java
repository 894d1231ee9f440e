/*
 * Click handler for the keypad's Done key: it passes the display text to the dialog's applyText,
 * then dismisses the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

//=============================================================================
class FinKeypadDoneListener implements View.OnClickListener
{
    FinKeypadDoneListener(FinKeypadDialog numerickeypaddialog)
    {
        dialog = numerickeypaddialog;
    }

    @Override
    public void onClick(View v)
    {
        // The text is applied before dismissing, so the holder is updated even though the dialog
        // closes.
        dialog.applyText(String.valueOf(dialog.display.getText()));
        dialog.dismiss();
    }
    /**
     * The keypad dialog whose display is read and which is then closed.
     */
    final FinKeypadDialog dialog;
}
//=============================================================================
