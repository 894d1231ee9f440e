package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyFieldMListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  MonthlyFieldMListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the rate field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.rateField);
  }
}
