package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Reports periodsField to the screen's listener as the clicked field.
 */
class LoanBiweeklyFifthFieldListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklyFifthFieldListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.consumer.accept(payments.periodsField);
    }
}
