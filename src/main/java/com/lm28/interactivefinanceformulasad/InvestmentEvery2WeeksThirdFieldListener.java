/*
 * Field handler for the rate column; it keeps no state besides owner and reads rateColumn from it
 * on each click.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Hands rateColumn to the host's accept on any click, whichever view fired.
 */
class InvestmentEvery2WeeksThirdFieldListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments owner;

    InvestmentEvery2WeeksThirdFieldListener(InvestmentFinaleValueEvery2WeeksPayments owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.rateColumn);
    }
}
