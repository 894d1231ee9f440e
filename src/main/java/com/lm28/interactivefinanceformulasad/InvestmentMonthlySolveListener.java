/*
 * Ties a button to one monthly investment screen through a final field, so one instance could
 * serve several buttons; the View is unused.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls solve() on the owner monthly screen.
 */
class InvestmentMonthlySolveListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments owner;
    InvestmentMonthlySolveListener( InvestmentFinaleValueMonthlyPayments p) {
        owner = p;
    }

    @Override
    public void onClick(View v) {
        owner.solve();
    }
}
