/*
 * On click, hands the screen's nColone to that screen's listener as the chosen field, as the other
 * per-field investment listeners do for their columns.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class InvestmentFourthFieldListener implements View.OnClickListener
{
    final InvestmentFinaleValueWeeklyPayments payments;
    InvestmentFourthFieldListener(InvestmentFinaleValueWeeklyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.listener.accept(payments.nColone);
    }
}
