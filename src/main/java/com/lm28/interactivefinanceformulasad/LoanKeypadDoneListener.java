package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Done button: the display text is parsed into the owner column, then the dialog closes.
 */
class LoanKeypadDoneListener implements View.OnClickListener
{
    final LoanKeypadDialog dialog;
    LoanKeypadDoneListener(LoanKeypadDialog dialog){this.dialog=dialog;}


    @Override
    public void onClick(View v)
    {
        // Pass the text of the display back to the dialog, which parses it.
        dialog.applyText(String.valueOf(dialog.display.getText()));
        // Close the dialog
        dialog.dismiss();
    }
}
