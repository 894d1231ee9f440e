package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click only asks hhh.listener to select hhh.rateBisColumn and changes nothing else.
 */
class LoanRateClickListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments hhh;
    LoanRateClickListener(LoanmortgageMonthlyPayments hhg)
    {
        hhh=hhg;
    }
    @Override public void onClick(final View v) {

        hhh.listener.accept(hhh.rateBisColumn);
    }
}
