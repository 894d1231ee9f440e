/*
 * A click on the attached view passes owner.periodsColumn to owner.listener.accept; this class
 * does nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwiceAMonthPeriodsFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments owner;
    TwiceAMonthPeriodsFieldListener(InvestmentFinaleValueTwiceAMonthPayments is) {
        owner = is;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.periodsColumn);
    }
}
