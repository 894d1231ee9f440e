/*
 * Click handler tied to one weekly present-value screen; it ignores the clicked view and always
 * reports that screen's fourth field, weeksField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueWeeklyFourthFieldListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedWeekly owner;

  PresentValueWeeklyFourthFieldListener(PresentValueForACertainFutureAmountCompoundedWeekly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the weeks field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.weeksField);
  }
}
