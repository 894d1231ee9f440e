package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls solve() on the owner monthly screen.
 */
class MonthlyResetListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments popupp;
    MonthlyResetListener( InvestmentFinaleValueMonthlyPayments p) {
        popupp = p;
    }

    @Override
    public void onClick(View v) {
        popupp.solve();
    }
}
