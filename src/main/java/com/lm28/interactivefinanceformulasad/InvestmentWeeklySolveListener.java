/*
 * Connects a button to the weekly investment screen's solve, keeping that screen in a final field
 * fixed when the listener is built.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class InvestmentWeeklySolveListener implements View.OnClickListener
{
    /**
     * The screen is set once in the constructor and never swapped.
     */
    final InvestmentFinaleValueWeeklyPayments payments;
    InvestmentWeeklySolveListener(InvestmentFinaleValueWeeklyPayments payments){this.payments=payments;}

    @Override
    public void onClick(View v)
    {
        // Delegates to solve on the payments screen; the clicked view is ignored.
        payments.solve();
    }
}
