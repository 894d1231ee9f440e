/*
 * Click handler tied to one monthly present-value screen; it ignores the clicked view and always
 * reports that screen's fourth field, periodsField, through the screen's listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueMonthlyFourthFieldListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  PresentValueMonthlyFourthFieldListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the periods field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.periodsField);
  }
}
