/*
 * Forwards a tap on the fourth field by handing payments.rateCopy to payments.listener.accept. The
 * listener is read at tap time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class WeeklyFourthFieldClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklyFourthFieldClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.rateCopy);
    }

}
