package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls reset() on the owner monthly screen.
 */
class MonthlyRecalcListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments popupp;
    MonthlyRecalcListener( InvestmentFinaleValueMonthlyPayments p) {
        popupp = p;
    }

    @Override
    public void onClick(View v) {
        popupp.reset();
    }
}
