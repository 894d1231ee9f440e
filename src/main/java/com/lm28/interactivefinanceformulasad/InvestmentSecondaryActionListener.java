package com.lm28.interactivefinanceformulasad;

import android.view.View;

class InvestmentSecondaryActionListener implements View.OnClickListener
{
    final InvestmentFinaleValueWeeklyPayments payments;
    InvestmentSecondaryActionListener(InvestmentFinaleValueWeeklyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to solve on the payments screen; the clicked view is ignored.
        payments.solve();
    }
}
