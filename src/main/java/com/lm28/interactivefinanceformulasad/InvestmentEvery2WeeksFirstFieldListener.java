/*
 * Field handler for the first column: because owner.listener is looked up on every click, the
 * screen may replace its listener at any time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Hands fvColumn to the host's accept on any click, whichever view fired.
 */
class InvestmentEvery2WeeksFirstFieldListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments owner;

    InvestmentEvery2WeeksFirstFieldListener(InvestmentFinaleValueEvery2WeeksPayments owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.fvColumn);
    }
}
