/*
 * On click, hands the screen's fvColone to that screen's listener as the chosen field, as the
 * other per-field investment listeners do for their columns.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class InvestmentFirstFieldListener implements View.OnClickListener
{
    final InvestmentFinaleValueWeeklyPayments payments;
    InvestmentFirstFieldListener(InvestmentFinaleValueWeeklyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.listener.accept(payments.fvColone);
    }
}
