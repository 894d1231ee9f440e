/*
 * Field handler for the payment column; the column and the target listener are both read from
 * owner when the click arrives, not when the handler is built.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Hands paymentColumn to the host's accept on any click, whichever view fired.
 */
class InvestmentEvery2WeeksSecondFieldListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments owner;

    InvestmentEvery2WeeksSecondFieldListener(InvestmentFinaleValueEvery2WeeksPayments owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.paymentColumn);
    }
}
