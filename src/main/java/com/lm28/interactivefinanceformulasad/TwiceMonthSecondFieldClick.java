package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the second field reaches the listener as a click on loanCell.
 */
class TwiceMonthSecondFieldClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments payments;
    TwiceMonthSecondFieldClick(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.loanCell);
    }

}
