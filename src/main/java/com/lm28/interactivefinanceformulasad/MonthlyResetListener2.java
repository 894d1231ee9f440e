package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyResetListener2 implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  MonthlyResetListener2(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's solve call; it clears nothing itself.
    owner.solve();
  }
}
