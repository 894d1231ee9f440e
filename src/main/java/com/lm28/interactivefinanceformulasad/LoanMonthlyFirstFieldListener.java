/*
 * On click, passes the monthly loan screen's paymentColumn to that screen's listener as the chosen
 * field.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class LoanMonthlyFirstFieldListener implements View.OnClickListener
{
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlyFirstFieldListener(LoanmortgageMonthlyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.listener.accept(payments.paymentColumn);
    }
}
