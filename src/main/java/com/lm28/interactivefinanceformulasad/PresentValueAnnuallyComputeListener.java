/*
 * Binds a compute button to one annual present value screen held in a final field; clicks ignore
 * the View and do nothing beyond delegating.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueAnnuallyComputeListener implements View.OnClickListener {
  /**
   * Set once, so this listener always solves on the same screen.
   */
  final PresentValueForACertainFutureAmountCompoundedAnnualy owner;

  PresentValueAnnuallyComputeListener(PresentValueForACertainFutureAmountCompoundedAnnualy o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's solve call; it clears nothing itself.
    owner.solve();
  }
}
