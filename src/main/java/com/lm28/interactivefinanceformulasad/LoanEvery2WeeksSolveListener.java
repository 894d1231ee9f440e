/*
 * Wires a button to the biweekly loan screen, keeping that screen in a final field set by the
 * constructor; every click runs its solve.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class LoanEvery2WeeksSolveListener implements View.OnClickListener
{
    /**
     * One screen per listener, fixed at construction.
     */
    final LoanmortgageEvery2WeeksPayments payments;
    LoanEvery2WeeksSolveListener(LoanmortgageEvery2WeeksPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to solve on the payments screen; the view is ignored.
        payments.solve();
    }
}
