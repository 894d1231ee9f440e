/*
 * A click on the attached view passes owner.rateBisColumn to owner.listener.accept; this class
 * does nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwiceAMonthRateBisFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments owner;

    TwiceAMonthRateBisFieldListener(InvestmentFinaleValueTwiceAMonthPayments is) {
        owner = is;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.rateBisColumn);
    }
}
