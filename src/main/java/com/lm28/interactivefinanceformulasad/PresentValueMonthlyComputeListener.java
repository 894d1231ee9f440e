/*
 * Compute-button handler for one monthly present-value screen; the owner is fixed at construction
 * and every click, whichever view fired it, reaches that same screen's solve.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueMonthlyComputeListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  PresentValueMonthlyComputeListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's solve call; it clears nothing itself.
    owner.solve();
  }
}
