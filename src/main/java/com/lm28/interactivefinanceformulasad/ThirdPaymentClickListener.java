package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Forwards any click to the owner's onColumnClicked with rateColumn, whichever view fired.
 */
class ThirdPaymentClickListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments listener;

    ThirdPaymentClickListener(InvestmentFinaleValueEvery2WeeksPayments listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.listener.accept(listener.rateColumn);
    }
}
