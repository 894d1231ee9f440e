/*
 * Keeps one twice-a-month loan screen in a final field set at construction, and never reads the
 * View passed to onClick.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Clicking the attached view runs solveMissingVariable on the owning screen.
 */
class LoanTwiceAMonthSolveListener implements View.OnClickListener{

    /**
     * Set once; every click solves on this same screen.
     */
    final LoanmortgageTwiceAMonthPayments payments;
    LoanTwiceAMonthSolveListener(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.solveMissingVariable();
    }

}
