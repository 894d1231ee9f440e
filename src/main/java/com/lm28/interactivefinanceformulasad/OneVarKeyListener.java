package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Edits whichever of the two fields has focus, always at the end of the text whatever the cursor
 * position. When neither field has focus, the key press is ignored.
 */
class OneVarKeyListener implements View.OnClickListener {

    final OneVarKeyboardDialog thisDialog;

    OneVarKeyListener(OneVarKeyboardDialog ovkd) {
        thisDialog = ovkd;
    }

    @Override
    public void onClick(View view) {
        // Only the focused field changes. Its text is rebuilt with setText on each key press.
        if (thisDialog.inputField.isFocused()) {
            if (view.equals(thisDialog.oneButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "1");
            } else if (view.equals(thisDialog.twoButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "2");
            } else if (view.equals(thisDialog.threeButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "3");
            } else if (view.equals(thisDialog.fourButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "4");
            } else if (view.equals(thisDialog.fiveButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "5");
            } else if (view.equals(thisDialog.sixButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "6");
            } else if (view.equals(thisDialog.sevenButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "7");
            } else if (view.equals(thisDialog.eightButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "8");
            } else if (view.equals(thisDialog.nineButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "9");
            } else if (view.equals(thisDialog.zeroButton)) {
                thisDialog.inputField.setText(thisDialog.inputField.getText() + "0");
                //protection against double-point errors (6.34.34.56 etc.):
            } else if (view.equals(thisDialog.pointButton)) {
                // Without an E, at most one point is allowed. Once an E is present, only the text
                // from the E onward is checked, so the exponent part can take its own point. For
                // example, "1.5E2." is accepted and later fails to parse, giving NaN.
                if (!thisDialog.inputField.getText().toString().contains("E")) {
                    if (!thisDialog.inputField.getText().toString().contains(".")) {
                        thisDialog.inputField.setText(thisDialog.inputField.getText() + ".");
                    }
                } else {
                    if (!(thisDialog.inputField.getText().toString().substring(
                            thisDialog.inputField.getText().toString().indexOf("E"),
                            thisDialog.inputField.getText().toString().length()
                    ).contains("."))) {
                        thisDialog.inputField.setText(thisDialog.inputField.getText() + ".");
                    }
                }
            } else if (view.equals(thisDialog.expButton)) {
                // Only one E is allowed, so a second press is ignored.
                if (!thisDialog.inputField.getText().toString().contains("E")) {
                    thisDialog.inputField.setText(thisDialog.inputField.getText() + "E");
                }
            } else if (view.equals(thisDialog.minusButton)) {
                // Before any E, minus toggles the sign of the whole number: "12" becomes "-12",
                // then "12" again.
                if (!thisDialog.inputField.getText().toString().contains("E")) {
                    if (thisDialog.inputField.getText().toString().startsWith("-")) {
                        thisDialog.inputField.setText(
                                thisDialog.inputField.getText().toString().substring(
                                        1, thisDialog.inputField.getText().toString().length()));
                    } else {
                        thisDialog.inputField.setText("-" + thisDialog.inputField.getText().toString());
                    }
                } else if (thisDialog.inputField.getText().toString().endsWith("E")) {
                    thisDialog.inputField.setText(
                            thisDialog.inputField.getText().toString() + "-");
                }
            } else if (view.equals(thisDialog.deleteButton)) {
                // Delete removes the last character. On an empty field it does nothing.
                if (thisDialog.inputField.getText().toString().length() != 0)
                    thisDialog.inputField.setText(
                            thisDialog.inputField.getText().toString().subSequence(
                                    0, (thisDialog.inputField.getText().toString().length() - 1))
                    );
            }
        }
        //else do same for the other field
        else if (thisDialog.referenceField.isFocused()) {
            if (view.equals(thisDialog.oneButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "1");
            } else if (view.equals(thisDialog.twoButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "2");
            } else if (view.equals(thisDialog.threeButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "3");
            } else if (view.equals(thisDialog.fourButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "4");
            } else if (view.equals(thisDialog.fiveButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "5");
            } else if (view.equals(thisDialog.sixButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "6");
            } else if (view.equals(thisDialog.sevenButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "7");
            } else if (view.equals(thisDialog.eightButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "8");
            } else if (view.equals(thisDialog.nineButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "9");
            } else if (view.equals(thisDialog.zeroButton)) {
                thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "0");
            } else if (view.equals(thisDialog.pointButton)) {
                if (!thisDialog.referenceField.getText().toString().contains("E")) {
                    if (!thisDialog.referenceField.getText().toString().contains(".")) {
                        thisDialog.referenceField.setText(thisDialog.referenceField.getText() + ".");
                    }
                } else {
                    if (!(thisDialog.referenceField.getText().toString().substring(
                            thisDialog.referenceField.getText().toString().indexOf("E"),
                            thisDialog.referenceField.getText().toString().length()
                    ).contains("."))) {
                        thisDialog.referenceField.setText(thisDialog.referenceField.getText() + ".");
                    }
                }
            } else if (view.equals(thisDialog.expButton)) {
                if (!thisDialog.referenceField.getText().toString().contains("E")) {
                    thisDialog.referenceField.setText(thisDialog.referenceField.getText() + "E");
                }
            } else if (view.equals(thisDialog.minusButton)) {
                if (!thisDialog.referenceField.getText().toString().contains("E")) {
                    if (thisDialog.referenceField.getText().toString().startsWith("-")) {
                        thisDialog.referenceField.setText(
                                thisDialog.referenceField.getText().toString().substring(
                                        1, thisDialog.referenceField.getText().toString().length()));
                    } else {
                        thisDialog.referenceField.setText("-" + thisDialog.referenceField.getText().toString());
                    }
                } else if (thisDialog.referenceField.getText().toString().endsWith("E")) {
                    thisDialog.referenceField.setText(
                            thisDialog.referenceField.getText().toString() + "-");
                }
            } else if (view.equals(thisDialog.deleteButton)) {
                if (thisDialog.referenceField.getText().toString().length() != 0)
                    thisDialog.referenceField.setText(
                            thisDialog.referenceField.getText().toString().subSequence(
                                    0, (thisDialog.referenceField.getText().toString().length() - 1))
                    );
            }
        }
    }
}
