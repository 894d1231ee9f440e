/*
 * Handles a click on one constant key by passing the shared MathematicalConstants object's
 * lengyelCell to that object's listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyCListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyCListener(MathematicalConstants c){
    constants = c;
  }

  @Override
  public void onClick(View view) {
    constants.listener.accept(constants.lengyelCell);
  }
}
