package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the first field reaches the listener as a click on loanCell.
 */
class TwiceMonthFirstFieldClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments payments;
    TwiceMonthFirstFieldClick(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.loanCell);
    }

}
