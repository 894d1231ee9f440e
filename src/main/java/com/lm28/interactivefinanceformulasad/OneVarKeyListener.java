/*
 * Edits the text of whichever dialog field has focus, one key press at a time; if neither field
 * has focus, the press is ignored. Digit keys append their digit. The point, E and minus keys
 * follow rules that keep the text in a number-like shape, and delete removes the last character.
 * One listener class serves every key and tells keys apart by comparing the clicked view with the
 * button fields. The dialog fills those fields in onCreate, so they must be set before any click
 * is handled.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class OneVarKeyListener implements View.OnClickListener {

    /**
     * Each key gets its own listener instance, but all of them point at the same dialog, whose
     * buttons and fields are read and edited here.
     */
    final OneVarKeyboardDialog thisDialog;

    OneVarKeyListener(OneVarKeyboardDialog ovkd) {
        thisDialog = ovkd;
    }

    @Override
    public void onClick(View view) {
        // The value field is tested first, so when it has focus the frequency field is never
        // touched.
        if (thisDialog.inputField.isFocused()) {
            // Digits append with no length limit: "12" followed by the 3 key gives "123".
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
                // With no E in the text, a point is added only if there is none yet, so "6.3"
                // stays "6.3" when the key is pressed again.
                if (!thisDialog.inputField.getText().toString().contains("E")) {
                    if (!thisDialog.inputField.getText().toString().contains(".")) {
                        thisDialog.inputField.setText(thisDialog.inputField.getText() + ".");
                    }
                } else {
                    // Once an E exists, only the part from E to the end is checked: "6.3E2"
                    // becomes "6.3E2.", but a further point on "6.3E2." is refused.
                    if (!(thisDialog.inputField.getText().toString().substring(
                            thisDialog.inputField.getText().toString().indexOf("E"),
                            thisDialog.inputField.getText().toString().length()
                    ).contains("."))) {
                        thisDialog.inputField.setText(thisDialog.inputField.getText() + ".");
                    }
                }
            } else if (view.equals(thisDialog.expButton)) {
                // At most one E is allowed, so splitting on E later yields no more than two parts
                // when the text was typed here.
                if (!thisDialog.inputField.getText().toString().contains("E")) {
                    thisDialog.inputField.setText(thisDialog.inputField.getText() + "E");
                }
            } else if (view.equals(thisDialog.minusButton)) {
                // Before any E, minus toggles a leading sign: "5" becomes "-5" and "-5" becomes
                // "5".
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
                // The length check means subSequence(0, -1) is never reached on empty text.
                if (thisDialog.inputField.getText().toString().length() != 0)
                    thisDialog.inputField.setText(
                            thisDialog.inputField.getText().toString().subSequence(
                                    0, (thisDialog.inputField.getText().toString().length() - 1))
                    );
            }
        }
        //else do same for the other field
        else if (thisDialog.frequencyField.isFocused()) {
            if (view.equals(thisDialog.oneButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "1");
            } else if (view.equals(thisDialog.twoButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "2");
            } else if (view.equals(thisDialog.threeButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "3");
            } else if (view.equals(thisDialog.fourButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "4");
            } else if (view.equals(thisDialog.fiveButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "5");
            } else if (view.equals(thisDialog.sixButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "6");
            } else if (view.equals(thisDialog.sevenButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "7");
            } else if (view.equals(thisDialog.eightButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "8");
            } else if (view.equals(thisDialog.nineButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "9");
            } else if (view.equals(thisDialog.zeroButton)) {
                thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "0");
            } else if (view.equals(thisDialog.pointButton)) {
                // Same point rule as the value field: "3" becomes "3.", and pressing the key on
                // "3." changes nothing.
                if (!thisDialog.frequencyField.getText().toString().contains("E")) {
                    if (!thisDialog.frequencyField.getText().toString().contains(".")) {
                        thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + ".");
                    }
                } else {
                    if (!(thisDialog.frequencyField.getText().toString().substring(
                            thisDialog.frequencyField.getText().toString().indexOf("E"),
                            thisDialog.frequencyField.getText().toString().length()
                    ).contains("."))) {
                        thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + ".");
                    }
                }
            } else if (view.equals(thisDialog.expButton)) {
                // A single E at most, as in the value field.
                if (!thisDialog.frequencyField.getText().toString().contains("E")) {
                    thisDialog.frequencyField.setText(thisDialog.frequencyField.getText() + "E");
                }
            } else if (view.equals(thisDialog.minusButton)) {
                // Before E, minus toggles the leading sign; after E, it is appended only when the
                // text ends in E.
                if (!thisDialog.frequencyField.getText().toString().contains("E")) {
                    if (thisDialog.frequencyField.getText().toString().startsWith("-")) {
                        thisDialog.frequencyField.setText(
                                thisDialog.frequencyField.getText().toString().substring(
                                        1, thisDialog.frequencyField.getText().toString().length()));
                    } else {
                        thisDialog.frequencyField.setText("-" + thisDialog.frequencyField.getText().toString());
                    }
                } else if (thisDialog.frequencyField.getText().toString().endsWith("E")) {
                    thisDialog.frequencyField.setText(
                            thisDialog.frequencyField.getText().toString() + "-");
                }
            } else if (view.equals(thisDialog.deleteButton)) {
                // The guard skips delete on an empty field.
                if (thisDialog.frequencyField.getText().toString().length() != 0)
                    thisDialog.frequencyField.setText(
                            thisDialog.frequencyField.getText().toString().subSequence(
                                    0, (thisDialog.frequencyField.getText().toString().length() - 1))
                    );
            }
        }
    }
}
