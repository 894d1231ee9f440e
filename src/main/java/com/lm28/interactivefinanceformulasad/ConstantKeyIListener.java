/*
 * Handles a click on one constant key by passing the shared MathematicalConstants object's lSICell
 * to that object's listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyIListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyIListener(MathematicalConstants c){
    constants = c;
  }

  @Override
  public void onClick(View view) {
    constants.listener.accept(constants.lSICell);
  }
}
