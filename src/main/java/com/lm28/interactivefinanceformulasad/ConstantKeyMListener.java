/*
 * Two click handlers for constant keys, each holding the same kind of MathematicalConstants
 * reference. ConstantKeyMListener sends that object's omegaCell to its listener through accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class ConstantKeyMListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeyMListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.omegaCell);
  }
}

/**
 * Same pattern for a second key: it differs from the class above only in sending
 * brunTwinPrimesCell.
 */
class ConstantKeymListener implements View.OnClickListener {
  final MathematicalConstants constants;

  ConstantKeymListener(MathematicalConstants c) {
    constants = c;
  }

  @Override
  public void onClick(View v) {
    constants.listener.accept(constants.brunTwinPrimesCell);
  }
}
