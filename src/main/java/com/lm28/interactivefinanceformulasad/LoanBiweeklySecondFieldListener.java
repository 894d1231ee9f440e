package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Reports loanField to the screen's listener as the clicked field.
 */
class LoanBiweeklySecondFieldListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklySecondFieldListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.consumer.accept(payments.loanField);
    }
}
