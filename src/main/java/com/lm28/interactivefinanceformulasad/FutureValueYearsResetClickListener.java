/*
 * Click handler that calls reset on the years screen it was given; the clicked view itself is
 * ignored.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueYearsResetClickListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInYears years;

    FutureValueYearsResetClickListener(FutureValueWithSimpleInterestInYears years) {
        this.years = years;
    }

    @Override
    public void onClick(View view) {
        years.reset();
    }
}
