package com.lm28.interactivefinanceformulasad;

import android.view.View;

class AnnualFieldIListener implements View.OnClickListener {
  final PresentValueForACertainFutureAmountCompoundedAnnualy owner;

  AnnualFieldIListener(PresentValueForACertainFutureAmountCompoundedAnnualy o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the present value field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.presentValueField);
  }
}
