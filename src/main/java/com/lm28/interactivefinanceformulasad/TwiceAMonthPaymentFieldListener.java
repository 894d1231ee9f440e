/*
 * A click on the attached view passes owner.paymentColumn to owner.listener.accept; this class
 * does nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwiceAMonthPaymentFieldListener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments owner;

    TwiceAMonthPaymentFieldListener(InvestmentFinaleValueTwiceAMonthPayments is) {
        owner = is;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.paymentColumn);
    }
}
