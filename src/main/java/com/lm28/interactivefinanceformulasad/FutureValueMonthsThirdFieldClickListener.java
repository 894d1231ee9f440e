/*
 * Click handler that, on every click, passes the months screen's nColone to that same screen's
 * listener through accept and does nothing else.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueMonthsThirdFieldClickListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInMonths months;

    FutureValueMonthsThirdFieldClickListener(FutureValueWithSimpleInterestInMonths months) {
        this.months = months;
    }

    @Override
    public void onClick(View view) {
        months.listener.accept(months.nColone);
    }
}
