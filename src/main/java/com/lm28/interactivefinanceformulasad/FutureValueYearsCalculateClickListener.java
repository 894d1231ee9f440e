/*
 * Click handler that keeps the FutureValueWithSimpleInterestInYears screen it was built with, and
 * on every click calls that screen's solve method.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueYearsCalculateClickListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInYears years;

    FutureValueYearsCalculateClickListener(FutureValueWithSimpleInterestInYears years) {
        this.years = years;
    }

    @Override
    public void onClick(View view) {
        years.solve();
    }
}
