/*
 * Two click handlers for constant keys, each holding the same kind of MathematicalConstants
 * reference. ConstantKeyLListener sends that object's nivenCell to its listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyLListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyLListener(MathematicalConstants c){
    constants = c;
  }

  @Override
  public void onClick(View view) {
    constants.listener.accept(constants.nivenCell);
  }
}

/**
 * Same pattern for a second key: it differs from the class above only in sending alphaCell.
 */
class ConstantKeylListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeylListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.alphaCell);
  }

}
