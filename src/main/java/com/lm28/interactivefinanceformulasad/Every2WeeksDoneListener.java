/*
 * Handles the keypad's done key by passing the typed entry text to the dialog's applyText, then
 * closing the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class Every2WeeksDoneListener implements View.OnClickListener {
    final Every2WeeksKeypadDialog dialog;
    Every2WeeksDoneListener(Every2WeeksKeypadDialog d) {
        dialog = d;
    }
    @Override
    public void onClick(View v) {
        dialog.applyText(String.valueOf(dialog.entryField.getText()));
        dialog.dismiss();
    }
}
