/*
 * Handles the monthly keypad's done key: the entry text is handed to applyText, and the dialog is
 * dismissed afterwards.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyDoneListener implements View.OnClickListener {
    final MonthlyKeypadDialog dialog;
    MonthlyDoneListener(MonthlyKeypadDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        dialog.applyText(String.valueOf(dialog.entryField.getText()));
        dialog.dismiss();
    }
}
