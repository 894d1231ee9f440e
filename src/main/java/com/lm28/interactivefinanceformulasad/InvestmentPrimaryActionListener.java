package com.lm28.interactivefinanceformulasad;

import android.view.View;

class InvestmentPrimaryActionListener implements View.OnClickListener
{
    final InvestmentFinaleValueWeeklyPayments payments;
    InvestmentPrimaryActionListener(InvestmentFinaleValueWeeklyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to resetAll on the payments screen; the clicked view is ignored.
        payments.resetAll();
    }
}
