/*
 * Two click handlers for constant keys, each holding the same kind of MathematicalConstants
 * reference. ConstantKeyOListener sends that object's goldenRatioCell to its listener through
 * accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyOListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyOListener(MathematicalConstants c){
    constants = c;
  }

  @Override
  public void onClick(View view) {
    constants.listener.accept(constants.goldenRatioCell);
  }
}

/**
 * Same pattern for a second key: it differs from the class above only in sending bernsteinCell.
 */
class ConstantKeyoListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyoListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.bernsteinCell);
  }
}
