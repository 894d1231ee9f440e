/*
 * Makes a tap on a monthly loan screen's term field reach that screen's listener, handing over
 * termColumn rather than the clicked View.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click only asks payments.listener to select payments.termColumn and changes nothing else.
 */
class LoanMonthlyFifthFieldListener implements View.OnClickListener {
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlyFifthFieldListener(LoanmortgageMonthlyPayments payments)
    {
        this.payments=payments;
    }
    @Override public void onClick(final View v) {

        // termColumn is read at click time, so the column current then is the one passed.
        payments.listener.accept(payments.termColumn);
    }
}
