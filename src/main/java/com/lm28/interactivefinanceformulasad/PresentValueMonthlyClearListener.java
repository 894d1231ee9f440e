/*
 * Clear-button handler for one monthly present-value screen; the owner is fixed at construction
 * and the clicked view is ignored, so every click reaches that same screen.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueMonthlyClearListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  PresentValueMonthlyClearListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's clearFields call; it computes nothing itself.
    owner.clearFields();
  }
}
