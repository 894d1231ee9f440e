package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the fourth field reaches the listener as a click on rateBisCell.
 */
class TwiceMonthFourthFieldClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments payments;
    TwiceMonthFourthFieldClick(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.rateBisCell);
    }

}
