/*
 * Rewrites the monthly keypad's entryField for each key press. onClick compares the clicked view
 * with the dialog's digit, point, exponent, minus and delete buttons and applies the matching
 * edit. The text may hold one E, one point before it and one after it, and a minus either as a
 * toggled leading sign or straight after the E; turning that text into a number is applyText's
 * job.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class MonthlyKeyListener implements View.OnClickListener {
    final MonthlyKeypadDialog dialog;

    MonthlyKeyListener(MonthlyKeypadDialog m) {
        dialog = m;
    }

    @Override
    public void onClick(View v) {
        // Every digit key appends its digit, whatever the text already holds.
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
            // With no E yet, a point is added only when the text has no point, so "2.75" cannot
            // gain a second one.
            if (!dialog.entryField.getText().toString().contains("E")) {
                if (!dialog.entryField.getText().toString().contains(".")) {
                    dialog.entryField.setText(dialog.entryField.getText() + ".");
                }
            } else {
                // With an E present, only the exponent part from the E onward is searched, so
                // "4.2E1" may still become "4.2E1.".
                String subStr = dialog.entryField.getText().toString().substring(dialog.entryField.getText().toString().indexOf("E"), dialog.entryField.getText().toString().length());
                if (!subStr.contains(".")) {
                    dialog.entryField.setText(dialog.entryField.getText() + ".");
                }
            }
        } else if (v.equals(dialog.expButton)) {
            // Only one E is allowed; later presses are ignored.
            if (!dialog.entryField.getText().toString().contains("E")) {
                dialog.entryField.setText(dialog.entryField.getText() + "E");
            }
        } else if (v.equals(dialog.minusButton)) {
            // Before an E, minus toggles the leading sign, as "7" to "-7" and back to "7".
            if (!dialog.entryField.getText().toString().contains("E")) {
                if (dialog.entryField.getText().toString().startsWith("-")) {
                    dialog.entryField.setText(dialog.entryField.getText().toString().substring(1, dialog.entryField.getText().toString().length()));
                } else {
                    dialog.entryField.setText("-" + dialog.entryField.getText().toString());
                }
            } else {
                // After an E, minus is accepted only right behind the E, as "9E" to "9E-";
                // elsewhere it is ignored.
                if (dialog.entryField.getText().toString().endsWith("E")) {
                    dialog.entryField.setText(dialog.entryField.getText().toString() + "-");
                }
            }
        } else if (v.equals(dialog.deleteButton)) {
            // Removes the last character; empty text is left unchanged.
            if (dialog.entryField.getText().toString().length() != 0) {
                dialog.entryField.setText(dialog.entryField.getText().toString().subSequence(0, dialog.entryField.getText().toString().length() - 1));
            }
        }
    }
}
