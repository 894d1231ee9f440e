/*
 * Inserts the token for the pressed function-menu button into the formula keypad's field at its
 * cursor, then closes the menu. The pressed view is matched against the menu's button fields in
 * order. Most functions insert a name with an opening parenthesis, leaving the argument and the
 * closing bracket to the user, while the constants and rand() insert complete tokens.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FunctionButtonListener implements View.OnClickListener {

    final FunctionsMenuDialog functionsDialog;

    FunctionButtonListener(FunctionsMenuDialog functionsDialog) {
        this.functionsDialog = functionsDialog;
    }

    @Override
    public void onClick(View v) {
        // Stays empty if the view matches no button; then nothing is inserted, but the menu still
        // closes.
        String value = new String();
        if (v.equals(functionsDialog.asinButton)) {
            value = "asin(";
        } else if (v.equals(functionsDialog.cosButton)) {
            value = "cos(";
        } else if (v.equals(functionsDialog.coshButton)) {
            value = "cosh(";
        } else if (v.equals(functionsDialog.degButton)) {
            value = "deg(";
        } else if (v.equals(functionsDialog.randButton)) {
            value = "rand()";
        } else if (v.equals(functionsDialog.factButton)) {
            value = "fact(";
        } else if (v.equals(functionsDialog.expButton)) {
            value = "exp(";
        } else if (v.equals(functionsDialog.tenPowButton)) {
            // Inserts the power operator with an opening parenthesis, so the exponent still has to
            // be typed and closed.
            value = "10^(";
        } else if (v.equals(functionsDialog.acosButton)) {
            value = "acos(";
        } else if (v.equals(functionsDialog.lnButton)) {
            value = "ln(";
        } else if (v.equals(functionsDialog.piButton)) {
            value = "pi";
        } else if (v.equals(functionsDialog.logButton)) {
            value = "log(";
        } else if (v.equals(functionsDialog.cbrtButton)) {
            value = "cbrt(";
        } else if (v.equals(functionsDialog.radButton)) {
            value = "rad(";
        } else if (v.equals(functionsDialog.roundButton)) {
            value = "round(";
        } else if (v.equals(functionsDialog.signButton)) {
            value = "sign(";
        } else if (v.equals(functionsDialog.sinButton)) {
            value = "sin(";
        } else if (v.equals(functionsDialog.sinhButton)) {
            value = "sinh(";
        } else if (v.equals(functionsDialog.sqrtButton)) {
            value = "sqrt(";
        } else if (v.equals(functionsDialog.tanButton)) {
            value = "tan(";
        } else if (v.equals(functionsDialog.atanButton)) {
            value = "atan(";
        } else if (v.equals(functionsDialog.tanhButton)) {
            value = "tanh(";
        } else if (v.equals(functionsDialog.eButton)) {
            value = "e";
        } else if (v.equals(functionsDialog.absButton)) {
            value = "abs(";
        }

        // The cursor is read from the keypad's field, not the menu; e.g. field "2*" with cursor 2,
        // after choosing sqrt, becomes "2*sqrt(".
        int mCursorPos = functionsDialog.owner.formulaField.getSelectionStart();
        if(!value.matches("")) {
                functionsDialog.owner.formulaField.getText().insert(mCursorPos, value);
        }
        functionsDialog.dismiss();
    }
}
