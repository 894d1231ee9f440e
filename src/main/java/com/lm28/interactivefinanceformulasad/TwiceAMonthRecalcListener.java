package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls resetUnknowns() on the owner twice-a-month screen.
 */
class TwiceAMonthRecalcListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments popupp;
    TwiceAMonthRecalcListener(InvestmentFinaleValueTwiceAMonthPayments p) {
        popupp = p;
    }

    @Override
    public void onClick(View v) {
        popupp.resetUnknowns();
    }
}
