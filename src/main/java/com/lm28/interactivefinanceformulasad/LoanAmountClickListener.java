package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click only asks hhh.listener to select hhh.rateColumn and changes nothing else.
 */
class LoanAmountClickListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments hhh;
    LoanAmountClickListener(LoanmortgageMonthlyPayments hhg)
    {
        hhh=hhg;
    }
    @Override public void onClick(final View v) {

        hhh.listener.accept(hhh.rateColumn);
    }
}
