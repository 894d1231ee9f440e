/*
 * Click handler tied to one monthly present-value screen; it ignores the clicked view and always
 * reports that screen's second field, futureValueField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueMonthlySecondFieldListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  PresentValueMonthlySecondFieldListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the future value field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.futureValueField);
  }
}
