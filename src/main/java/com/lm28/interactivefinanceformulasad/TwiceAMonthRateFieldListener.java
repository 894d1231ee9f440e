/*
 * A click on the attached view passes owner.rateColumn to owner.listener.accept; this class does
 * nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwiceAMonthRateFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments owner;
    TwiceAMonthRateFieldListener(InvestmentFinaleValueTwiceAMonthPayments ies) {
        owner = ies;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.rateColumn);
    }
}
