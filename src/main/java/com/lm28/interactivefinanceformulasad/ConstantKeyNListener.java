/*
 * Two click handlers for constant keys, each holding the same kind of MathematicalConstants
 * reference. ConstantKeyNListener sends that object's universalParabolicCell to its listener
 * through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyNListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyNListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.universalParabolicCell);
  }
}

/**
 * Same pattern for a second key: it differs from the class above only in sending
 * brunQuadrupletsCell.
 */
class ConstantKeynListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeynListener(MathematicalConstants c){
    constants = c;
  }

  @Override
  public void onClick(View view) {
    constants.listener.accept(constants.brunQuadrupletsCell);
  }
}
