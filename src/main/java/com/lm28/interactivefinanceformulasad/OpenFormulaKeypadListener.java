/*
 * Each click builds and shows a fresh formula keypad dialog for the held RangeeFonction, using
 * that object's context.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class OpenFormulaKeypadListener implements View.OnClickListener {

    final RangeeFonction fonction;

    public OpenFormulaKeypadListener(RangeeFonction fonction) {
        this.fonction = fonction;
    }
    
    @Override
    public void onClick(View v) {
        new FormulaKeypadDialog(fonction , fonction.context, "", new FormulaKeypadCallback(this)).show();
    }
}
