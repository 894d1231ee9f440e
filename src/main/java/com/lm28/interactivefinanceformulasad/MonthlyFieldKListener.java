package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyFieldKListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedMonthly owner;

  MonthlyFieldKListener(PresentValueForACertainFutureAmountCompoundedMonthly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the future value field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.futureValueField);
  }
}
