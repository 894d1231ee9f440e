/*
 * Holds one twice-a-month investment screen in a final field set at construction, and ignores the
 * View it is handed on each click.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls resetUnknowns() on the owner twice-a-month screen.
 */
class InvestmentTwiceAMonthResetListener implements View.OnClickListener {
    /**
     * Final and set once, so this listener always resets the same screen.
     */
    final InvestmentFinaleValueTwiceAMonthPayments owner;
    InvestmentTwiceAMonthResetListener(InvestmentFinaleValueTwiceAMonthPayments p) {
        owner = p;
    }

    @Override
    public void onClick(View v) {
        owner.resetUnknowns();
    }
}
