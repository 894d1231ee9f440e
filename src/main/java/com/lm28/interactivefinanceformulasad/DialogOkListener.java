/*
 * Confirms the keypad dialog: it hands the current display text, as a String, to commitText and
 * only then dismisses the dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class DialogOkListener implements View.OnClickListener {

  final TwoPartiesKeypadDialog dialog;

  DialogOkListener(TwoPartiesKeypadDialog d) {
    dialog = d;
  }

  @Override
  public void onClick(View v) {
    dialog.commitText(String.valueOf(dialog.display.getText()));
    dialog.dismiss();
  }
}
