/*
 * Forwards a tap on the fifth field by handing payments.weeks to payments.listener.accept. The
 * listener is read at tap time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class WeeklyFifthFieldClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklyFifthFieldClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.weeks);
    }

}
