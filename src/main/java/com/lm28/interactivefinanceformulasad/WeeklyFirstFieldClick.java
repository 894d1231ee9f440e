/*
 * Forwards a tap on the first field by handing payments.payment to payments.listener.accept. The
 * listener is read at tap time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class WeeklyFirstFieldClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklyFirstFieldClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.payment);
    }

}
