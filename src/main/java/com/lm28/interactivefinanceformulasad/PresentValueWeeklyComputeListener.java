/*
 * Compute-button handler for one weekly present-value screen; the owner is fixed at construction
 * and every click, whichever view fired it, reaches that same screen's solve.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueWeeklyComputeListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedWeekly owner;

  PresentValueWeeklyComputeListener(PresentValueForACertainFutureAmountCompoundedWeekly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's solve call; it clears nothing itself.
    owner.solve();
  }
}
