/*
 * Click handler tied to one weekly present-value screen; it ignores the clicked view and always
 * reports that screen's first field, presentValueField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueWeeklyFirstFieldListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedWeekly owner;

  PresentValueWeeklyFirstFieldListener(PresentValueForACertainFutureAmountCompoundedWeekly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the present value field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.presentValueField);
  }
}
