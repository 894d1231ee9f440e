/*
 * Click handler that calls resetColones on the months screen it was given; the clicked view itself
 * is ignored.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueMonthsResetClickListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInMonths months;

    FutureValueMonthsResetClickListener(FutureValueWithSimpleInterestInMonths months) {
        this.months = months;
    }

    @Override
    public void onClick(View v) {
        months.resetColones();
    }
}
