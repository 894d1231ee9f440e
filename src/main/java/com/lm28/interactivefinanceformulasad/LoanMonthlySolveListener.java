/*
 * Binds a solve button to one monthly loan screen held in a final field, and leaves all
 * calculation to that screen's computeMissing.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click hands the work to payments.computeMissing and does nothing else.
 */
class LoanMonthlySolveListener implements View.OnClickListener {
    /**
     * Set once, so this listener always computes on the same screen.
     */
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlySolveListener(LoanmortgageMonthlyPayments payments)
    {
        this.payments=payments;
    }
    @Override public void onClick(final View v) {

        payments.computeMissing();
    }
}
