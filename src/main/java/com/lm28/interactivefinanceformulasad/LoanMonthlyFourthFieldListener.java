/*
 * Makes a tap on a monthly loan screen's second rate field reach that screen's listener, handing
 * over rateBisColumn rather than the clicked View.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click only asks payments.listener to select payments.rateBisColumn and changes nothing else.
 */
class LoanMonthlyFourthFieldListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlyFourthFieldListener(LoanmortgageMonthlyPayments payments)
    {
        this.payments=payments;
    }
    @Override public void onClick(final View v) {

        // rateBisColumn is read at click time, so the column current then is the one passed.
        payments.listener.accept(payments.rateBisColumn);
    }
}
