/*
 * Handles the Done key of the one-variable keypad. It reads the value and frequency texts, passes
 * them to the dialog's apply methods, then closes the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class OneVarDoneListener implements View.OnClickListener { //handles the Done button

    final OneVarKeyboardDialog thisDialog;

    OneVarDoneListener(OneVarKeyboardDialog ovkd) { thisDialog = ovkd; }

    @Override
    public void onClick(View v) {
        //take the content of the fields (preserve them)
        String valueText = String.valueOf(thisDialog.inputField.getText());
        String frequencyText = String.valueOf(thisDialog.frequencyField.getText());
        // The value is applied before the frequency. An empty value keeps the owner's variable,
        // and an empty frequency becomes 1.
        thisDialog.applyValue(valueText);
        thisDialog.applyFrequency(frequencyText);
        thisDialog.dismiss();
    }
}
