/*
 * Each click on the attached view sends owner.rateColumn to owner.listener.accept; no other work
 * is done here.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyRateFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments owner;

    MonthlyRateFieldListener(InvestmentFinaleValueMonthlyPayments yMonthlyPayments) {
        owner = yMonthlyPayments;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.rateColumn);
    }
}
