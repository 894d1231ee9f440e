/*
 * Handles the numeric keypad's done button: it reads the text field, passes it to the dialog for
 * parsing and storing, then closes the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ApplyColoneFinValueListener implements View.OnClickListener {

    final ColoneFinKeypadDialog dialog;

    ApplyColoneFinValueListener(ColoneFinKeypadDialog keypadDialog) {
        this.dialog = keypadDialog;
    }

    @Override
    public void onClick(View v) {
        String enteredValue = String.valueOf(this.dialog.valueField.getText());

        this.dialog.applyEnteredValue(enteredValue);

        this.dialog.dismiss();
    }
}
