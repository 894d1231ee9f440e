package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click only asks hhh.listener to select hhh.termColumn and changes nothing else.
 */
class LoanTermClickListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments hhh;
    LoanTermClickListener(LoanmortgageMonthlyPayments hhg)
    {
        hhh=hhg;
    }
    @Override public void onClick(final View v) {

        hhh.listener.accept(hhh.termColumn);
    }
}
