/*
 * Handles a click on one constant key by passing the shared MathematicalConstants object's
 * alladiGrinsteadCell to that object's listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeykListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeykListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.alladiGrinsteadCell);
  }
}
