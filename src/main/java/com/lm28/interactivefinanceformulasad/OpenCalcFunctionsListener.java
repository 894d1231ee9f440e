/*
 * Opens a new FunctionsDialog on every click, built from the calculator, its context, an empty
 * string and a FunctionDialogCallback that holds this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class OpenCalcFunctionsListener implements View.OnClickListener {
    /**
     * The calculator supplies both the dialog's owner and its context.
     */
    final ScientificCalc calc;

    public OpenCalcFunctionsListener(ScientificCalc calculator) {
        this.calc = calculator;
    }

    @Override
    public void onClick(View v) {
        // The dialog inserts function names into this calculator's function field.
        FunctionsDialog functionsDialog = new FunctionsDialog(this.calc, this.calc.context, "", new FunctionDialogCallback(this));
        // A new dialog is made per click; none is kept or reused.
        functionsDialog.show();
    }
}
