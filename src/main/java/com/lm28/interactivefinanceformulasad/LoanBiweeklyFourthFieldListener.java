package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Reports rateBisField to the screen's listener as the clicked field.
 */
class LoanBiweeklyFourthFieldListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments payments;
    LoanBiweeklyFourthFieldListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.consumer.accept(payments.rateBisField);
    }
}
