package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Forwards any click to the owner's onColumnClicked with fvColumn, whichever view fired.
 */
class FirstPaymentClickListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments listener;

    FirstPaymentClickListener(InvestmentFinaleValueEvery2WeeksPayments listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.listener.accept(listener.fvColumn);
    }
}
