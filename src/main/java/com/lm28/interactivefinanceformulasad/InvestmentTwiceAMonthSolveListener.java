/*
 * Holds one twice-a-month investment screen in a final field set at construction; onClick never
 * reads its View argument.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Every click calls solve() on the owner twice-a-month screen.
 */
class InvestmentTwiceAMonthSolveListener implements View.OnClickListener {
    /**
     * Final and set once, so this listener always solves on the same screen.
     */
    final InvestmentFinaleValueTwiceAMonthPayments owner;
    InvestmentTwiceAMonthSolveListener(InvestmentFinaleValueTwiceAMonthPayments p) {
        owner=p;
    }

    @Override
    public void onClick(View v) {
        owner.solve();
    }
}
