/*
 * Binds a clear button to one annual present value screen held in a final field; clicks ignore the
 * View and do nothing beyond delegating.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueAnnuallyClearListener implements View.OnClickListener {
  /**
   * Set once, so this listener always clears the same screen.
   */
  final PresentValueForACertainFutureAmountCompoundedAnnualy owner;

  PresentValueAnnuallyClearListener(PresentValueForACertainFutureAmountCompoundedAnnualy o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's clearFields call; it computes nothing itself.
    owner.clearFields();
  }
}
