/*
 * Field handler of InvestmentFinaleValueEvery2WeeksPayments: owner.listener is read at each click,
 * so whichever listener the screen holds then receives the column.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Hands rateBisColumn to the host's accept on any click, whichever view fired.
 */
class InvestmentEvery2WeeksFifthFieldListener implements View.OnClickListener {

    /**
     * The screen that owns the column.
     */
    final InvestmentFinaleValueEvery2WeeksPayments owner;

    InvestmentEvery2WeeksFifthFieldListener(InvestmentFinaleValueEvery2WeeksPayments owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.rateBisColumn);
    }
}
