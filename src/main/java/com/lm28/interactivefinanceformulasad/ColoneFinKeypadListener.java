/*
 * Each click builds and shows a fresh numeric keypad dialog bound to the held ColoneFin, using
 * that object's context.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class ColoneFinKeypadListener implements View.OnClickListener {
    final RateOfReturnArithmetic.ColoneFin fin;

    public ColoneFinKeypadListener(RateOfReturnArithmetic.ColoneFin fin) {
        this.fin = fin;
    }

    @Override
    public void onClick(View v) {
        new ColoneFinKeypadDialog(fin, fin.context, "", new ColoneFinKeypadCallback(this)).show();
    }
}
