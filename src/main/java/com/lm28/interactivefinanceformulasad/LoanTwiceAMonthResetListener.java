/*
 * Keeps one twice-a-month loan screen in a final field set at construction, and ignores the View
 * passed to onClick.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Clicking the attached view runs resetAll on the owning screen.
 */
class LoanTwiceAMonthResetListener implements View.OnClickListener{

    /**
     * Set once; every click resets this same screen.
     */
    final LoanmortgageTwiceAMonthPayments payments;
    LoanTwiceAMonthResetListener(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.resetAll();
    }

}
