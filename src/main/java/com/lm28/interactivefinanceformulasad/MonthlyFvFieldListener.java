/*
 * Passes owner.fvColumn to owner.listener.accept whenever the attached view is clicked; nothing
 * else happens here.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyFvFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments owner;

    MonthlyFvFieldListener(InvestmentFinaleValueMonthlyPayments o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.fvColumn);
    }
}
