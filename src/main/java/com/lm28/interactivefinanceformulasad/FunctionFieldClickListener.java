/*
 * Forwards any click, whatever view fired it, to the calculator's buttonListener with
 * functionField as the argument.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * On click, passes the calculator's function field to its buttonListener.
 */
class FunctionFieldClickListener implements View.OnClickListener {
    /**
     * The calculator, read at click time.
     */
    final ScientificCalc calc;

    FunctionFieldClickListener(ScientificCalc scCalc) {
        this.calc = scCalc;
    }

    @Override
    public void onClick(View v) {
        this.calc.buttonListener.accept(this.calc.functionField);
    }
}
