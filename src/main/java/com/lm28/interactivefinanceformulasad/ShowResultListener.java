/*
 * On click, passes the calculator's functionField to calc.buttonListener.accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ShowResultListener implements View.OnClickListener {
    /**
     * Not assigned in this class; it must be set before any click.
     */
    ScientificCalc calc;

    @Override
    public void onClick(View v) {
        this.calc.buttonListener.accept(this.calc.functionField);
    }
}
