/*
 * Click handler that, on every click, passes the years screen's pvColone to that same screen's
 * callback through accept and does nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueYearsSecondFieldClickListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInYears years;

    FutureValueYearsSecondFieldClickListener(FutureValueWithSimpleInterestInYears years) {
        this.years = years;
    }

    @Override
    public void onClick(View view) {
        years.callback.accept(years.pvColone);
    }
}
