/*
 * Applies one formula keypad press to the dialog's field. The pressed view is resolved to a token
 * by comparing it with the dialog's button fields, and the branches are tried in order, so the
 * first match wins. Clear and delete rewrite the text; delete removes the character just before
 * the cursor and moves the cursor back one. Every other match inserts its token at the cursor.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class KeypadButtonListener implements View.OnClickListener {

    final FormulaKeypadDialog keypadDialog;

    KeypadButtonListener(FormulaKeypadDialog keypadDialog) {
        this.keypadDialog = keypadDialog;
    }

    @Override
    public void onClick(View v) {
        // An empty value means nothing to insert; clear, delete and unmatched views all leave it
        // empty.
        String value = new String();
        if(v.equals(keypadDialog.keyOne)) {
            value = "1";
        } else if(v.equals(keypadDialog.keyTwo)) {
            value = "2";
        } else if(v.equals(keypadDialog.keyThree)) {
            value = "3";
        } else if(v.equals(keypadDialog.keyFour)) {
            value = "4";
        } else if(v.equals(keypadDialog.keyFive)) {
            value = "5";
        } else if(v.equals(keypadDialog.keySix)) {
            value = "6";
        } else if(v.equals(keypadDialog.keySeven)) {
            value = "7";
        } else if(v.equals(keypadDialog.keyEight)) {
            value = "8";
        } else if(v.equals(keypadDialog.keyNine)) {
            value = "9";
        } else if(v.equals(keypadDialog.keyZero)) {
            value = "0";
        }else if (v.equals(keypadDialog.xKey)) {
            value = "x";
        } else if (v.equals(keypadDialog.plusKey)) {
            value = "+";
        } else if (v.equals(keypadDialog.minusKey)) {
            value = "-";
        } else if (v.equals(keypadDialog.multiplyKey)) {
            value = "*";
        } else if (v.equals(keypadDialog.divideKey)) {
            value = "/";
        } else if (v.equals(keypadDialog.openParenKey)) {
            value = "(";
        } else if (v.equals(keypadDialog.closeParenKey)) {
            value = ")";
        } else if (v.equals(keypadDialog.powerKey)) {
            value = "^";
        } else if (v.equals(keypadDialog.pointKey)) {
            value = ".";
        } else if (v.equals(keypadDialog.doubleZeroKey)) {
            value = "00";
        } else if (v.equals(keypadDialog.clearKey)) {
            // Clears the whole formula and leaves value empty, so nothing is inserted afterwards.
            keypadDialog.formulaField.setText("");
        } else if (v.equals(keypadDialog.minusKey)) {
            value = "-";
        } else if (v.equals(keypadDialog.plusKey)) {
            value = "+";
        } else if (v.equals(keypadDialog.multiplyKey)) {
            value = "*";
        } else if (v.equals(keypadDialog.powerKey)) {
            value = "^";
        } else if (v.equals(keypadDialog.divideKey)) {
            value = "/";
        }else if (v.equals(keypadDialog.openParenKey)) {
            value = "(";
        } else if (v.equals(keypadDialog.closeParenKey)) {
            value = ")";
        } else if (v.equals(keypadDialog.deleteKey)) {

            if(keypadDialog.formulaField.getText().toString().length() == 0){
                //do nothing
                value = "";
            } else {
                // Cursor index in the current text; 0 means nothing precedes the cursor, so the
                // text is left as it is.
                int pos = keypadDialog.formulaField.getSelectionStart(); //pos curseur
                String str = new String();
                str = String.valueOf(keypadDialog.formulaField.getText());
                String newStr = new String();
                if(pos != 0) {
                    // When the cursor is at the end, only the prefix before it is kept; e.g. "12+"
                    // with pos 3 gives "12".
                    if (pos >= str.length() || pos == 0) {
                        newStr = str.subSequence(0, pos - 1).toString();
                    } else {
                        // Otherwise the character at pos-1 is dropped and the rest rejoined; e.g.
                        // "12+3" with pos 2 gives "1" + "+3" = "1+3".
                        newStr = str.subSequence(0, pos - 1).toString() + str.subSequence(pos, str.length()).toString();
                    }
                    // The cursor is set explicitly after setText so it lands where the deleted
                    // character was; pos 2 becomes 1.
                    keypadDialog.formulaField.setText(newStr);
                    keypadDialog.formulaField.setSelection(pos - 1);
                }
                value = "";
            }
        }

        // Read after any delete or clear so inserts use the current cursor; e.g. field "3" with
        // cursor 1 and key + gives "3+".
        int mCursorPos = keypadDialog.formulaField.getSelectionStart();
        // matches("") is true only for the empty string, so this checks for emptiness.
        if(!value.matches("")) {
                keypadDialog.formulaField.getText().insert(mCursorPos, value);
        }
    }
}
