/*
 * Binds a button to one monthly investment screen, which is fixed at construction in a final
 * field; the clicked View argument is never read.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls reset() on the owner monthly screen.
 */
class InvestmentMonthlyResetListener implements View.OnClickListener {
    /**
     * Final and set once, so one listener always acts on the same screen.
     */
    final InvestmentFinaleValueMonthlyPayments owner;
    InvestmentMonthlyResetListener( InvestmentFinaleValueMonthlyPayments p) {
        owner = p;
    }

    @Override
    public void onClick(View v) {
        owner.reset();
    }
}
