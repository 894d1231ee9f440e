/*
 * On a click, passes owner.periodColumn to owner.listener.accept; the owner's listener does the
 * rest.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyPeriodFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments owner;

    MonthlyPeriodFieldListener(InvestmentFinaleValueMonthlyPayments o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.periodColumn);
    }
}
