package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Reports paymentField to the screen's listener as the clicked field.
 */
class LoanBiweeklyFirstFieldListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklyFirstFieldListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.consumer.accept(payments.paymentField);
    }
}
