package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Forwards any click to the owner's onColumnClicked with paymentColumn, whichever view fired.
 */
class SecondPaymentClickListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments listener;

    SecondPaymentClickListener(InvestmentFinaleValueEvery2WeeksPayments listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.listener.accept(listener.paymentColumn);
    }
}
