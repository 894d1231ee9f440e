package com.lm28.interactivefinanceformulasad;

import android.view.View;

class LoanBiweeklySecondaryActionListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklySecondaryActionListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to computeMissing on the payments screen; the view is ignored.
        payments.solve();
    }
}
