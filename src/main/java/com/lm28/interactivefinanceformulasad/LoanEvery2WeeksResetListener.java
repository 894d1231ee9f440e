/*
 * Wires a button to the biweekly loan screen, keeping that screen in a final field set by the
 * constructor; every click resets its fields.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class LoanEvery2WeeksResetListener implements View.OnClickListener
{
    /**
     * One screen per listener, fixed at construction.
     */
    final LoanmortgageEvery2WeeksPayments payments;
    LoanEvery2WeeksResetListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to resetFields on the payments screen; the view is ignored.
        payments.resetFields();
    }
}
