/*
 * Turns clicks on a dialog's keypad buttons into edits of its display text. The text it builds is
 * a number that may have a sign, decimal points and one E exponent. The pressed key is found by
 * comparing the clicked view with each button field of the shared dialog.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class CalculatorKeyListener implements View.OnClickListener {

  /**
   * Shared dialog: its button fields identify the key, and its display holds the text being
   * edited.
   */
  final TwoPartiesKeypadDialog dialog;

  CalculatorKeyListener(TwoPartiesKeypadDialog d) {
    dialog = d;
  }

  @Override
  public void onClick(View v) {
    // Digit keys append their digit without any check, so neither length nor leading zeros are
    // limited here.
    if (v.equals(dialog.oneButton)) {
      dialog.display.setText(dialog.display.getText() + "1");
    } else if (v.equals(dialog.twoButton)) {
      dialog.display.setText(dialog.display.getText() + "2");
    } else if (v.equals(dialog.threeButton)) {
      dialog.display.setText(dialog.display.getText() + "3");
    } else if (v.equals(dialog.fourButton)) {
      dialog.display.setText(dialog.display.getText() + "4");
    } else if (v.equals(dialog.fiveButton)) {
      dialog.display.setText(dialog.display.getText() + "5");
    } else if (v.equals(dialog.sixButton)) {
      dialog.display.setText(dialog.display.getText() + "6");
    } else if (v.equals(dialog.sevenButton)) {
      dialog.display.setText(dialog.display.getText() + "7");
    } else if (v.equals(dialog.eightButton)) {
      dialog.display.setText(dialog.display.getText() + "8");
    } else if (v.equals(dialog.nineButton)) {
      dialog.display.setText(dialog.display.getText() + "9");
    } else if (v.equals(dialog.zeroButton)) {
      dialog.display.setText(dialog.display.getText() + "0");
    } else if (v.equals(dialog.pointButton)) {
      // Allows one point before the E and one after it. With "1.5E2", the part from E on is "E2",
      // which has no point, so the press gives "1.5E2.".
      if (!dialog.display.getText().toString().contains("E")) {
        if (!dialog.display.getText().toString().contains(".")) {
          dialog.display.setText(dialog.display.getText() + ".");
        }
      } else {
        if (!dialog.display.getText().toString().substring(dialog.display.getText().toString().indexOf("E"),
            dialog.display.getText().toString().length()).contains(".")) {
          dialog.display.setText(dialog.display.getText() + ".");
        }
      }
    } else if (v.equals(dialog.exponentButton)) {
      // Only one E is allowed; any later press does nothing.
      if (!dialog.display.getText().toString().contains("E")) {
        dialog.display.setText(dialog.display.getText() + "E");
      }
    } else if (v.equals(dialog.minusButton)) {
      // Before any E, this key toggles a leading sign: "12" becomes "-12", and a second press
      // gives "12" again.
      if (!dialog.display.getText().toString().contains("E")) {
        if (dialog.display.getText().toString().startsWith("-")) {
          dialog.display.setText(dialog.display.getText().toString().substring(1,
              dialog.display.getText().toString().length()));
        } else {
          dialog.display.setText("-" + dialog.display.getText().toString());
        }
      } else {
        // After an E, a minus is added only right after it, so "3E" becomes "3E-"; otherwise the
        // press is ignored.
        if (dialog.display.getText().toString().endsWith("E")) {
          dialog.display.setText(dialog.display.getText().toString() + "-");
        }
      }
    } else if (v.equals(dialog.deleteButton)) {
      // The length check keeps subSequence from being called with end -1 on empty text.
      if (dialog.display.getText().toString().length() != 0) {
        dialog.display.setText(
            dialog.display.getText().toString().subSequence(0, dialog.display.getText().toString().length() - 1));
      }
    }
  }

}
