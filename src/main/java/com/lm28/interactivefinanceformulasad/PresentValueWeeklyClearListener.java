/*
 * Clear-button handler for one weekly present-value screen; the owner is fixed at construction and
 * the clicked view is ignored, so every click reaches that same screen.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueWeeklyClearListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedWeekly owner;

  PresentValueWeeklyClearListener(PresentValueForACertainFutureAmountCompoundedWeekly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's clearAll call; it computes nothing itself.
    owner.clearAll();
  }
}
