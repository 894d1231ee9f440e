package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Reports rateField to the screen's listener as the clicked field.
 */
class LoanBiweeklyThirdFieldListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklyThirdFieldListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.consumer.accept(payments.rateField);
    }
}
