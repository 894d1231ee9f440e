/*
 * Each click shows a new functions menu over the given formula keypad, using the keypad owner's
 * context; picks from the menu are inserted into that keypad's field.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class OpenFunctionsListener implements View.OnClickListener {

    final FormulaKeypadDialog keypadDialog;

    public OpenFunctionsListener(FormulaKeypadDialog keypadDialog) {
        this.keypadDialog = keypadDialog;
    }
    
    @Override
    public void onClick(View v) {
        new FunctionsMenuDialog(keypadDialog, keypadDialog.owner.context, "", new FunctionsDialogCallback(this)).show();
    }
}
