/*
 * Each click on the attached view sends owner.fvColumn to owner.listener.accept; no other work is
 * done in this class.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwiceAMonthFvFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments owner;

    TwiceAMonthFvFieldListener(InvestmentFinaleValueTwiceAMonthPayments ies) {
        owner = ies;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.fvColumn);
    }

}
