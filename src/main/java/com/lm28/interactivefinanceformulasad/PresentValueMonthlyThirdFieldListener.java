/*
 * Click handler tied to one monthly present-value screen; it ignores the clicked view and always
 * reports that screen's third field, rateField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueMonthlyThirdFieldListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  PresentValueMonthlyThirdFieldListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the rate field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.rateField);
  }
}
