package com.lm28.interactivefinanceformulasad;

import android.view.View;

class LoanBiweeklyPrimaryActionListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklyPrimaryActionListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to clearComputed on the payments screen; the view is ignored.
        payments.resetFields();
    }
}
