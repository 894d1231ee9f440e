/*
 * Inserts the function or constant for the button tapped in FunctionsDialog into the calculator's
 * functionField at the cursor, then closes the dialog. Buttons are matched by equals against the
 * dialog's fields.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FunctionInsertListener implements View.OnClickListener {
    /**
     * Supplies the buttons to match and, through its calc field, the text field to edit.
     */
    final FunctionsDialog dialog;

    FunctionInsertListener(FunctionsDialog dia) {
        this.dialog = dia;
    }

    @Override
    public void onClick(View v) {
        // Most entries end with an open parenthesis that the user closes; rand() is complete, and
        // pi and e are bare names that EvaluateClickListener binds as variables.
        String function = new String();
        if (v.equals(this.dialog.asinButton)) {
            function = "asin(";
        } else if (v.equals(this.dialog.cosButton)) {
            function = "cos(";
        } else if (v.equals(this.dialog.coshButton)) {
            function = "cosh(";
        } else if (v.equals(this.dialog.degButton)) {
            // deg( and rad( are turned into multiplication factors by EvaluateClickListener before
            // parsing.
            function = "deg(";
        } else if (v.equals(this.dialog.randButton)) {
            function = "rand()";
        } else if (v.equals(this.dialog.factButton)) {
            function = "fact(";
        } else if (v.equals(this.dialog.expButton)) {
            function = "exp(";
        } else if (v.equals(this.dialog.powerTenButton)) {
            // Inserts "10^(" so that the exponent typed next applies to ten.
            function = "10^(";
        } else if (v.equals(this.dialog.acosButton)) {
            function = "acos(";
        } else if (v.equals(this.dialog.lnButton)) {
            function = "ln(";
        } else if (v.equals(this.dialog.piButton)) {
            function = "pi";
        } else if (v.equals(this.dialog.logButton)) {
            function = "log(";
        } else if (v.equals(this.dialog.cbrtButton)) {
            function = "cbrt(";
        } else if (v.equals(this.dialog.radButton)) {
            function = "rad(";
        } else if (v.equals(this.dialog.roundButton)) {
            function = "round(";
        } else if (v.equals(this.dialog.signButton)) {
            function = "sign(";
        } else if (v.equals(this.dialog.sinButton)) {
            function = "sin(";
        } else if (v.equals(this.dialog.sinhButton)) {
            function = "sinh(";
        } else if (v.equals(this.dialog.sqrtButton)) {
            function = "sqrt(";
        } else if (v.equals(this.dialog.tanButton)) {
            function = "tan(";
        } else if (v.equals(this.dialog.atanButton)) {
            function = "atan(";
        } else if (v.equals(this.dialog.tanhButton)) {
            function = "tanh(";
        } else if (v.equals(this.dialog.eButton)) {
            function = "e";
        } else if (v.equals(this.dialog.absButton)) {
            function = "abs(";
        }
        int cursorPosition = this.dialog.calc.functionField.getSelectionStart();
        // An unmatched view leaves the text empty, so nothing is inserted.
        if (!function.matches("")) {
            this.dialog.calc.functionField.getText().insert(cursorPosition, function);
        }
        // Runs on every click, whether or not a button matched.
        this.dialog.dismiss();
    }
}
