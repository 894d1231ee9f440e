package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click hands the work to hhh.clearComputed and does nothing else.
 */
class ResetClickListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments hhh;
    ResetClickListener(LoanmortgageMonthlyPayments hhg)
    {
        hhh=hhg;
    }
    @Override public void onClick(final View v) {

        hhh.clearComputed();
    }
}
