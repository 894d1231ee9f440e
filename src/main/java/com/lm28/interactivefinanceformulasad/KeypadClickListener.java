/*
 * Builds a number as text in the keypad dialog's valueField and always appends at the end, never
 * at a cursor. Digits are appended freely. The point, E, minus and delete keys each check the
 * current text first and may leave it unchanged.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class KeypadClickListener implements View.OnClickListener {
    /**
     * Dialog that owns the key views to match and the valueField to edit.
     */
    final ColoneFinKeypadDialog keypad;

    KeypadClickListener(ColoneFinKeypadDialog keypadDialog) {
        this.keypad = keypadDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.keypad.keyOne)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "1");
        } else if (v.equals(this.keypad.keyTwo)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "2");
        } else if (v.equals(this.keypad.keyThree)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "3");
        } else if (v.equals(this.keypad.keyFour)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "4");
        } else if (v.equals(this.keypad.keyFive)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "5");
        } else if (v.equals(this.keypad.keySix)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "6");
        } else if (v.equals(this.keypad.keySeven)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "7");
        } else if (v.equals(this.keypad.keyEight)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "8");
        } else if (v.equals(this.keypad.keyNine)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "9");
        } else if (v.equals(this.keypad.keyZero)) {
            this.keypad.valueField.setText(this.keypad.valueField.getText() + "0");
        } else if (v.equals(this.keypad.pointKey)) {
            // Before any E, a point is added only if the text has none: "12" becomes "12.", while
            // "1.2" stays as it is.
            if (!this.keypad.valueField.getText().toString().contains("E")) {
                if (!this.keypad.valueField.getText().toString().contains(".")) {
                    this.keypad.valueField.setText(this.keypad.valueField.getText() + ".");
                }
            } else if (!this.keypad.valueField.getText().toString().substring(this.keypad.valueField.getText().toString().indexOf("E"), this.keypad.valueField.getText().toString().length()).contains(".")) {
                this.keypad.valueField.setText(this.keypad.valueField.getText() + ".");
            }
        } else if (v.equals(this.keypad.expKey)) {
            // At most one E is allowed; a second press is ignored.
            if (!this.keypad.valueField.getText().toString().contains("E")) {
                this.keypad.valueField.setText(this.keypad.valueField.getText() + "E");
            }
        } else if (v.equals(this.keypad.minusKey)) {
            // Without an E, minus toggles a leading sign: "12" becomes "-12", and the next press
            // turns it back into "12".
            if (!this.keypad.valueField.getText().toString().contains("E")) {
                if (this.keypad.valueField.getText().toString().startsWith("-")) {
                    this.keypad.valueField.setText(this.keypad.valueField.getText().toString().substring(1, this.keypad.valueField.getText().toString().length()));
                } else {
                    this.keypad.valueField.setText("-" + this.keypad.valueField.getText().toString());
                }
            } else if (this.keypad.valueField.getText().toString().endsWith("E")) {
                this.keypad.valueField.setText(this.keypad.valueField.getText().toString() + "-");
            }
        } else if (v.equals(this.keypad.deleteKey) && this.keypad.valueField.getText().toString().length() != 0) {
            this.keypad.valueField.setText(this.keypad.valueField.getText().toString().subSequence(0, this.keypad.valueField.getText().toString().length() - 1));
        }
    }
}
