package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click hands the work to hhh.computeMissing and does nothing else.
 */
class CalculateClickListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments hhh;
    CalculateClickListener(LoanmortgageMonthlyPayments hhg)
    {
        hhh=hhg;
    }
    @Override public void onClick(final View v) {

        hhh.computeMissing();
    }
}
