package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Forwards any click to the owner's onColumnClicked with periodsColumn, whichever view fired.
 */
class FourthPaymentClickListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments listener;

    FourthPaymentClickListener(InvestmentFinaleValueEvery2WeeksPayments listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.listener.accept(listener.periodsColumn);
    }
}
