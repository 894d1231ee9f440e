/*
 * Forwards a tap on the second field by handing payments.loanValue to payments.listener.accept.
 * The listener is read at tap time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class WeeklySecondFieldClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklySecondFieldClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.loanValue);
    }

}
