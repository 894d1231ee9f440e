package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Done button of the twice-a-month keypad: the entry is parsed first, then the dialog is closed.
 */
class KeypadDialogDoneListener implements View.OnClickListener
{
    final TwiceAMonthKeypadDialog dialog;
    KeypadDialogDoneListener(TwiceAMonthKeypadDialog dialog){this.dialog=dialog;}


    @Override
    public void onClick(View v)
    {
        // Pass the text of the entry field back to the dialog, which parses it.
        dialog.applyText(String.valueOf(dialog.entryField.getText()));
        // Close the dialog
        dialog.dismiss();
    }
}
