/*
 * Edits the keypad dialog's entry text one key press at a time. Each digit, point, minus, exponent
 * and delete key gets an instance; onClick tells keys apart by comparing the clicked view with the
 * dialog's button fields, then rewrites entryField. The rules allow one E, one point on each side
 * of it, and a minus either toggled at the front or placed right after the E.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class Every2WeeksKeyListener implements View.OnClickListener {
    final Every2WeeksKeypadDialog dialog;

    Every2WeeksKeyListener(Every2WeeksKeypadDialog m) {
        dialog = m;
    }

    @Override
    public void onClick(View v) {
        // Digits are appended at the end in every state, even after an E or a minus.
        if (v.equals(dialog.button1)) {
            dialog.entryField.setText(dialog.entryField.getText() + "1");
        } else if (v.equals(dialog.button2)) {
            dialog.entryField.setText(dialog.entryField.getText() + "2");
        } else if (v.equals(dialog.button3)) {
            dialog.entryField.setText(dialog.entryField.getText() + "3");
        } else if (v.equals(dialog.button4)) {
            dialog.entryField.setText(dialog.entryField.getText() + "4");
        } else if (v.equals(dialog.button5)) {
            dialog.entryField.setText(dialog.entryField.getText() + "5");
        } else if (v.equals(dialog.button6)) {
            dialog.entryField.setText(dialog.entryField.getText() + "6");
        } else if (v.equals(dialog.button7)) {
            dialog.entryField.setText(dialog.entryField.getText() + "7");
        } else if (v.equals(dialog.button8)) {
            dialog.entryField.setText(dialog.entryField.getText() + "8");
        } else if (v.equals(dialog.button9)) {
            dialog.entryField.setText(dialog.entryField.getText() + "9");
        } else if (v.equals(dialog.button0)) {
            dialog.entryField.setText(dialog.entryField.getText() + "0");
        } else if (v.equals(dialog.pointButton)) {
            // Before any E, a point is added only if the text has none yet, so a second press on
            // "1.5" changes nothing.
            if (!dialog.entryField.getText().toString().contains("E")) {
                if (!dialog.entryField.getText().toString().contains(".")) {
                    dialog.entryField.setText(dialog.entryField.getText() + ".");
                }
            } else {
                // Once an E exists, only the part from the E onward is checked, so the exponent
                // may take its own point: "1.5E2" becomes "1.5E2.".
                String subStr = dialog.entryField.getText().toString().substring(dialog.entryField.getText().toString().indexOf("E"), dialog.entryField.getText().toString().length());
                if (!subStr.contains(".")) {
                    dialog.entryField.setText(dialog.entryField.getText() + ".");
                }
            }
        } else if (v.equals(dialog.expButton)) {
            // A second E is ignored, which keeps applyText's split to at most two parts for typed
            // input.
            if (!dialog.entryField.getText().toString().contains("E")) {
                dialog.entryField.setText(dialog.entryField.getText() + "E");
            }
        } else if (v.equals(dialog.minusButton)) {
            // Without an E the minus toggles a leading sign: "12" becomes "-12" and back to "12".
            if (!dialog.entryField.getText().toString().contains("E")) {
                if (dialog.entryField.getText().toString().startsWith("-")) {
                    dialog.entryField.setText(dialog.entryField.getText().toString().substring(1, dialog.entryField.getText().toString().length()));
                } else {
                    dialog.entryField.setText("-" + dialog.entryField.getText().toString());
                }
            } else {
                // After an E the minus is appended only directly behind it, as "3E" to "3E-"; the
                // mantissa sign can no longer change.
                if (dialog.entryField.getText().toString().endsWith("E")) {
                    dialog.entryField.setText(dialog.entryField.getText().toString() + "-");
                }
            }
        } else if (v.equals(dialog.deleteButton)) {
            // Delete drops the last character and does nothing on empty text.
            if (dialog.entryField.getText().toString().length() != 0) {
                dialog.entryField.setText(dialog.entryField.getText().toString().subSequence(0, dialog.entryField.getText().toString().length() - 1));
            }
        }
    }
}
