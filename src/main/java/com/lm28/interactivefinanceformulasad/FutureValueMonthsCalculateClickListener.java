/*
 * Click handler that keeps the FutureValueWithSimpleInterestInMonths screen it was built with, and
 * on every click calls that screen's solve method.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueMonthsCalculateClickListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInMonths months;

    FutureValueMonthsCalculateClickListener(FutureValueWithSimpleInterestInMonths months) {
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        months.solve();
    }
}
