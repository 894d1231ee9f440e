/*
 * Forwards a click to owner.listener.accept with owner.rateCopyColumn as the argument, and does
 * nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyRateCopyFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments owner;

    MonthlyRateCopyFieldListener(InvestmentFinaleValueMonthlyPayments o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.rateCopyColumn);
    }
}
