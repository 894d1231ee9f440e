/*
 * Handles a click on one constant key by passing the shared MathematicalConstants object's
 * hafnerSarnaksCell to that object's listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeySListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeySListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.hafnerSarnaksCell);
  }
}
