/*
 * Forwards a tap on the third field by handing payments.rate to payments.listener.accept. The
 * listener is read at tap time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class WeeklyThirdFieldClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklyThirdFieldClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.rate);
    }

}
