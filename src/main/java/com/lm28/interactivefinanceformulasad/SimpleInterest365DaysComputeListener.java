/*
 * Each click forwards to solve on the FutureValueWithSimpleInterestInDaysBase365Days held in the
 * days field; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest365DaysComputeListener implements View.OnClickListener {
    final FutureValueWithSimpleInterestInDaysBase365Days days;

    SimpleInterest365DaysComputeListener(FutureValueWithSimpleInterestInDaysBase365Days days) {
        this.days = days;
    }

    @Override
    public void onClick(View v) {
        days.solve();
    }
}
