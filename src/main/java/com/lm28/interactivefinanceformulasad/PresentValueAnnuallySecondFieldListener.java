/*
 * Makes a tap on the future value field of the annual screen reach that screen's listener; the
 * field is read from the owner at click time.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class PresentValueAnnuallySecondFieldListener implements View.OnClickListener {
  /**
   * The screen that supplies both the listener and the field.
   */
  final PresentValueForACertainFutureAmountCompoundedAnnualy owner;

  PresentValueAnnuallySecondFieldListener(PresentValueForACertainFutureAmountCompoundedAnnualy o) {
    owner = o;
  }

  @Override
  public void onClick(View v) {
    // Passes the future value field object itself, not its text, to the owner's consumer.
    owner.listener.accept(owner.futureValueField);
  }
}
