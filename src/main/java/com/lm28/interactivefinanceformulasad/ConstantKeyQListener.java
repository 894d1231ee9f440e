/*
 * Handles a click on one constant key by passing the shared MathematicalConstants object's
 * reciproqueFibonacciCell to that object's listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyQListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyQListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.reciproqueFibonacciCell);
  }
}
