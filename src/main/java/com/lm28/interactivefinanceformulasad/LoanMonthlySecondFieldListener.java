/*
 * On click, passes the monthly loan screen's loanValueColumn to that screen's listener as the
 * chosen field.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class LoanMonthlySecondFieldListener implements View.OnClickListener
{
    final LoanmortgageMonthlyPayments payments;
    LoanMonthlySecondFieldListener(LoanmortgageMonthlyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        payments.listener.accept(payments.loanValueColumn);
    }
}
