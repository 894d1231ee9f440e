package com.lm28.interactivefinanceformulasad;

import android.view.View;

class WeeklyFieldOListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedWeekly owner;

  WeeklyFieldOListener(PresentValueForACertainFutureAmountCompoundedWeekly o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the weeks field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.weeksField);
  }
}
