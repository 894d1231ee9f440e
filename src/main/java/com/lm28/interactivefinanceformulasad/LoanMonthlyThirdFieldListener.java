/*
 * Makes a tap on a monthly loan screen's rate field reach that screen's listener, handing over
 * rateColumn rather than the clicked View.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click only asks payments.listener to select payments.rateColumn and changes nothing else.
 */
class LoanMonthlyThirdFieldListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlyThirdFieldListener(LoanmortgageMonthlyPayments payments)
    {
        this.payments=payments;
    }
    @Override public void onClick(final View v) {

        // rateColumn is read at click time, so the column current then is the one passed.
        payments.listener.accept(payments.rateColumn);
    }
}
