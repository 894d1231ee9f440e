package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyCalculateListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  MonthlyCalculateListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // This button's only effect is the owner's clearFields call; it computes nothing itself.
    owner.clearFields();
  }
}
