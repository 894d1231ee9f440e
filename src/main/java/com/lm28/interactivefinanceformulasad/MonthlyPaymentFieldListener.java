/*
 * On a click, hands owner.paymentColumn to owner.listener.accept; this class adds no other
 * behavior.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyPaymentFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments owner;

    MonthlyPaymentFieldListener(InvestmentFinaleValueMonthlyPayments o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.paymentColumn);
    }
}
