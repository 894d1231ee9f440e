/*
 * Copies the formula typed in the keypad dialog's field into its owner's value view, then
 * dismisses the dialog, which commits the edit.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConfirmFormulaListener implements View.OnClickListener {

    final FormulaKeypadDialog keypadDialog;

     ConfirmFormulaListener(FormulaKeypadDialog keypadDialog) {
        this.keypadDialog = keypadDialog;
    }

    @Override
    public void onClick(View v) {
        keypadDialog.owner.valueView.setText(keypadDialog.formulaField.getText());
        keypadDialog.dismiss();
    }
}
