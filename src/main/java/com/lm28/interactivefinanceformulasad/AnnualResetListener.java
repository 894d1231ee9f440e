package com.lm28.interactivefinanceformulasad;

import android.view.View;

class AnnualResetListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedAnnualy owner;

  AnnualResetListener(PresentValueForACertainFutureAmountCompoundedAnnualy o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's solve call; it clears nothing itself.
    owner.solve();
  }
}
