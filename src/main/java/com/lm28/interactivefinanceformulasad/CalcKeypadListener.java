/*
 * Handles clicks on the scientific calculator keypad by editing the functionField of the
 * ScientificCalc passed in. Each click is compared by equals with the calculator's button fields
 * in a fixed if-else order, and the first match wins. Digit, operator, point and zero-group keys
 * pick text that is inserted at the cursor. The clear key empties the field, and the delete key
 * removes the character just before the cursor.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class CalcKeypadListener implements View.OnClickListener {
    /**
     * The clicked view is compared with this calculator's button fields, so they must be the same
     * View objects this listener is registered on.
     */
    final ScientificCalc calc;

    CalcKeypadListener(ScientificCalc scCalc) {
        this.calc = scCalc;
    }

    @Override
    public void onClick(View v) {
        // The clear and delete keys leave this empty, so the insert step below does nothing for
        // them.
        String insertionText = new String();
        if (v.equals(this.calc.num1Button)) {
            insertionText = "1";
        } else if (v.equals(this.calc.num2Button)) {
            insertionText = "2";
        } else if (v.equals(this.calc.num3Button)) {
            insertionText = "3";
        } else if (v.equals(this.calc.num4Button)) {
            insertionText = "4";
        } else if (v.equals(this.calc.num5Button)) {
            insertionText = "5";
        } else if (v.equals(this.calc.num6Button)) {
            insertionText = "6";
        } else if (v.equals(this.calc.num7Button)) {
            insertionText = "7";
        } else if (v.equals(this.calc.num8Button)) {
            insertionText = "8";
        } else if (v.equals(this.calc.num9Button)) {
            insertionText = "9";
        } else if (v.equals(this.calc.num0Button)) {
            insertionText = "0";
        } else if (v.equals(this.calc.clearButton)) {
            // insertionText stays empty here, so the insert step below adds nothing.
            this.calc.functionField.setText("");
        } else if (v.equals(this.calc.plusButton)) {
            insertionText = "+";
        } else if (v.equals(this.calc.minusButton)) {
            insertionText = "-";
        } else if (v.equals(this.calc.multiplyButton)) {
            insertionText = "*";
        } else if (v.equals(this.calc.divideButton)) {
            insertionText = "/";
        } else if (v.equals(this.calc.openParenButton)) {
            insertionText = "(";
        } else if (v.equals(this.calc.closeParenButton)) {
            insertionText = ")";
        } else if (v.equals(this.calc.powerButton)) {
            insertionText = "^";
        } else if (v.equals(this.calc.pointButton)) {
            insertionText = ".";
        } else if (v.equals(this.calc.doubleZeroButton)) {
            insertionText = "00";
        } else if (v.equals(this.calc.tripleZeroButton)) {
            insertionText = "000";
        } else if (v.equals(this.calc.minusButton)) {
            insertionText = "-";
        } else if (v.equals(this.calc.plusButton)) {
            insertionText = "+";
        } else if (v.equals(this.calc.multiplyButton)) {
            insertionText = "*";
        } else if (v.equals(this.calc.powerButton)) {
            insertionText = "^";
        } else if (v.equals(this.calc.divideButton)) {
            insertionText = "/";
        } else if (v.equals(this.calc.openParenButton)) {
            insertionText = "(";
        } else if (v.equals(this.calc.closeParenButton)) {
            insertionText = ")";
        } else if (v.equals(this.calc.deleteButton) && this.calc.functionField.getText().toString().length() != 0) {
            String formattedOutput = new String();
            int cursorPosition = this.calc.functionField.getSelectionStart();
            String contentBeforeDeletion = this.calc.functionField.getText().toString();
            // With the cursor at 0 there is no character before it, so the text is left as it is.
            if (cursorPosition != 0) {
                // Cursor at or past the end keeps everything up to the character before it: "123"
                // with the cursor at 3 gives "12".
                if (cursorPosition >= contentBeforeDeletion.length() || cursorPosition == 0) {
                    CharSequence contentAfter = contentBeforeDeletion.subSequence(0, cursorPosition - 1);
                    formattedOutput = contentAfter.toString();
                } else {
                    // Cursor inside the text joins the part before the removed character with the
                    // part from the cursor on: "123" with the cursor at 2 gives "1" + "3" = "13".
                    CharSequence contentAfter = contentBeforeDeletion.subSequence(0, cursorPosition - 1);
                    formattedOutput = contentAfter.toString();
                    CharSequence endingPart = contentBeforeDeletion.subSequence(cursorPosition, contentBeforeDeletion.length());
                    formattedOutput = formattedOutput + endingPart.toString();
                }
                this.calc.functionField.setText(formattedOutput);
                // Puts the cursor one place left of its old position, just after the character
                // that preceded the deleted one.
                this.calc.functionField.setSelection(cursorPosition - 1);
            }
        }
        // Read after any delete, so the insert uses the current cursor.
        int cursorPosition2 = this.calc.functionField.getSelectionStart();
        // matches("") is true only for the empty string, so clear, delete and unmatched views
        // insert nothing.
        if (!insertionText.matches("")) {
            // Inserting into the Editable keeps the surrounding text: "12" with the cursor at 1
            // and the plus key gives "1+2".
            this.calc.functionField.getText().insert(cursorPosition2, insertionText);
        }
    }
}
