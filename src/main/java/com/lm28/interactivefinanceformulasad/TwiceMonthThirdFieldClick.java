package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the third field reaches the listener as a click on rateCell.
 */
class TwiceMonthThirdFieldClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments payments;
    TwiceMonthThirdFieldClick(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.rateCell);
    }

}
