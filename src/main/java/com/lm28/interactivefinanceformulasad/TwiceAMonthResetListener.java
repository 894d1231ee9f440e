package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls solve() on the owner twice-a-month screen.
 */
class TwiceAMonthResetListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments popupp;
    TwiceAMonthResetListener(InvestmentFinaleValueTwiceAMonthPayments p) {
        popupp=p;
    }

    @Override
    public void onClick(View v) {
        popupp.solve();
    }
}
