/*
 * Keeps one weekly loan screen in a final field set by the constructor; onClick ignores the View
 * it receives.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Clicking the attached view runs compute on the owning screen.
 */
class LoanWeeklySolveListener implements View.OnClickListener{

    /**
     * Set once; every click computes on this same screen.
     */
    final LoanmortgageWeeklyPayments payments;
    LoanWeeklySolveListener(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.compute();
    }

}
