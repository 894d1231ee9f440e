/*
 * Binds a reset button to one monthly loan screen held in a final field, and leaves all clearing
 * logic to that screen's clearComputed.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click hands the work to payments.clearComputed and does nothing else.
 */
class LoanMonthlyResetListener implements View.OnClickListener {
    /**
     * Set once, so this listener always clears the same screen.
     */
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlyResetListener(LoanmortgageMonthlyPayments payments)
    {
        this.payments=payments;
    }
    @Override public void onClick(final View v) {

        payments.clearComputed();
    }
}
