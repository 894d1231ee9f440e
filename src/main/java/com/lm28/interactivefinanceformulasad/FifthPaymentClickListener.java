package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Forwards any click to the owner's onColumnClicked with rateBisColumn, whichever view fired.
 */
class FifthPaymentClickListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments listener;

    FifthPaymentClickListener(InvestmentFinaleValueEvery2WeeksPayments listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.listener.accept(listener.rateBisColumn);
    }
}
