/*
 * Turns keypad clicks into edits of one of three number fields of a TwoVarKeyboardDialog, choosing
 * the field by which one has focus and the edit by which button was clicked. One instance can
 * serve every button, because onClick compares the clicked view against each button field of the
 * dialog. Each edit reads the field's current text, builds a new string and sets it back, so the
 * point, E and minus rules are always checked against what is already typed. The three field
 * branches repeat the same logic, so a rule change has to be made in all three.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Shared click handler for the keypad buttons of a TwoVarKeyboardDialog. It edits whichever of
 * xField, yField or frequencyField has focus.
 */
class TwoVarKeyListener implements View.OnClickListener{
    /**
     * The dialog whose fields and buttons this listener reads. It is fixed at construction.
     */
    final TwoVarKeyboardDialog keypad;
    /**
     * Only the dialog reference is kept. Buttons and fields are read from it on every click, so
     * they must be set on the dialog before the first press, or isFocused is called on null.
     */
    TwoVarKeyListener(TwoVarKeyboardDialog d){
        keypad = d;
    }

    /**
     * Only one branch runs per click, and each makes at most one setText call. A press therefore
     * changes at most one field, by adding or removing a single character.
     */
    @Override
    public void onClick(View v) {
        // Focus is tested in the order x, y, reference. With none focused, the click changes
        // nothing. Digits always go at the end of the text, not at the cursor.
        if(keypad.xField.isFocused()){
            // Buttons are matched by equals on the view. An unmatched view falls through with no
            // change.
            if(v.equals(keypad.oneButton)){
                // Digits are appended with no other check, so leading zeros stay ('0' then '7'
                // gives '07'). A digit after 'E-' completes the exponent, so '3E-' becomes '3E-2'.
                keypad.xField.setText(keypad.xField.getText() + "1");
            }else if(v.equals(keypad.twoButton)){
                keypad.xField.setText(keypad.xField.getText() + "2");
            }else if(v.equals(keypad.threeButton)){
                keypad.xField.setText(keypad.xField.getText() + "3");
            }else if(v.equals(keypad.fourButton)){
                keypad.xField.setText(keypad.xField.getText() + "4");
            }else if(v.equals(keypad.fiveButton)){
                keypad.xField.setText(keypad.xField.getText() + "5");
            }else if(v.equals(keypad.sixButton)){
                keypad.xField.setText(keypad.xField.getText() + "6");
            }else if(v.equals(keypad.sevenButton)){
                keypad.xField.setText(keypad.xField.getText() + "7");
            }else if(v.equals(keypad.eightButton)){
                keypad.xField.setText(keypad.xField.getText() + "8");
            }else if(v.equals(keypad.nineButton)){
                keypad.xField.setText(keypad.xField.getText() + "9");
            }else if(v.equals(keypad.zeroButton)){
                keypad.xField.setText(keypad.xField.getText() + "0");
            }else if(v.equals(keypad.pointButton)){
                // A point is allowed once before any E. Once an E exists, only the text from E
                // onward is checked, so '2.5E1' still takes one more point and becomes '2.5E1.'.
                if(!keypad.xField.getText().toString().contains("E")){
                    // Without an E, the whole text may hold only one point: '12' becomes '12.',
                    // and a second press on '12.' leaves it unchanged.
                    if(!keypad.xField.getText().toString().contains(".")){
                        keypad.xField.setText(keypad.xField.getText() + ".");
                    }
                }else if(!keypad.xField.getText().toString().substring(keypad.xField.getText().toString().indexOf("E"), keypad.xField.getText().toString().length()).contains(".")){
                    keypad.xField.setText(keypad.xField.getText() + ".");
                }
            }else if(v.equals(keypad.expButton)){
                // At most one E per field. Deleting the E enables this key again.
                if(!keypad.xField.getText().toString().contains("E")){
                    keypad.xField.setText(keypad.xField.getText() + "E");
                }
            }else if(v.equals(keypad.minusButton)) {
                // Before an E, the minus key toggles a leading sign: '12' becomes '-12', then '12'
                // again.
                if(!keypad.xField.getText().toString().contains("E")){
                    // substring(1, length) drops only the first character, the '-' just tested.
                    // Empty text takes the else branch and becomes '-'.
                    if(keypad.xField.getText().toString().startsWith("-")){
                        keypad.xField.setText(keypad.xField.getText().toString().substring(1,keypad.xField.getText().toString().length()));
                    }else{
                        // The sign goes in front of whatever is there, even a lone point: '.5'
                        // becomes '-.5'.
                        keypad.xField.setText("-"+keypad.xField.getText().toString());
                    }
                }else if(keypad.xField.getText().toString().endsWith("E")){
                    // After an E, a minus is accepted only directly after it: '3E' becomes '3E-'.
                    // With exponent digits, or with '3E-' already, the key does nothing, and the
                    // leading sign can no longer be toggled.
                    keypad.xField.setText(keypad.xField.getText().toString()+"-");
                }
            }else if(v.equals(keypad.deleteButton)){
                // Empty text is left alone. Otherwise the last character is removed, and the
                // point, E and minus rules read the shortened text on the next press.
                if(keypad.xField.getText().toString().length()!=0)
                    keypad.xField.setText(keypad.xField.getText().toString().subSequence(0,keypad.xField.getText().toString().length()-1));
            }
        }else if(keypad.yField.isFocused()){
            // Same rules as the xField branch, applied to yField.
            if(v.equals(keypad.oneButton)){
                // yField is read and written only in this branch, so an E or a sign typed in
                // xField has no effect on what the keys allow here.
                keypad.yField.setText(keypad.yField.getText() + "1");
            }else if(v.equals(keypad.twoButton)){
                keypad.yField.setText(keypad.yField.getText() + "2");
            }else if(v.equals(keypad.threeButton)){
                keypad.yField.setText(keypad.yField.getText() + "3");
            }else if(v.equals(keypad.fourButton)){
                keypad.yField.setText(keypad.yField.getText() + "4");
            }else if(v.equals(keypad.fiveButton)){
                keypad.yField.setText(keypad.yField.getText() + "5");
            }else if(v.equals(keypad.sixButton)){
                keypad.yField.setText(keypad.yField.getText() + "6");
            }else if(v.equals(keypad.sevenButton)){
                keypad.yField.setText(keypad.yField.getText() + "7");
            }else if(v.equals(keypad.eightButton)){
                keypad.yField.setText(keypad.yField.getText() + "8");
            }else if(v.equals(keypad.nineButton)){
                keypad.yField.setText(keypad.yField.getText() + "9");
            }else if(v.equals(keypad.zeroButton)){
                keypad.yField.setText(keypad.yField.getText() + "0");
            }else if(v.equals(keypad.pointButton)){
                if(!keypad.yField.getText().toString().contains("E")){
                    if(!keypad.yField.getText().toString().contains(".")){
                        keypad.yField.setText(keypad.yField.getText() + ".");
                    }
                }else if(!keypad.yField.getText().toString().substring(keypad.yField.getText().toString().indexOf("E"), keypad.yField.getText().toString().length()).contains(".")){
                    keypad.yField.setText(keypad.yField.getText() + ".");
                }
            }else if(v.equals(keypad.expButton)){
                if(!keypad.yField.getText().toString().contains("E")){
                    keypad.yField.setText(keypad.yField.getText() + "E");
                }
            }else if(v.equals(keypad.minusButton)) {
                // As in xField, once yField holds an E its leading sign is fixed. Only deleting
                // back past the E lets the minus key toggle it again.
                if(!keypad.yField.getText().toString().contains("E")){
                    if(keypad.yField.getText().toString().startsWith("-")){
                        keypad.yField.setText(keypad.yField.getText().toString().substring(1,keypad.yField.getText().toString().length()));
                    }else{
                        keypad.yField.setText("-"+keypad.yField.getText().toString());
                    }
                }else if(keypad.yField.getText().toString().endsWith("E")){
                    keypad.yField.setText(keypad.yField.getText().toString()+"-");
                }
            }else if(v.equals(keypad.deleteButton)){
                // The length check keeps subSequence from being called with an end of -1 on empty
                // text, which would throw.
                if(keypad.yField.getText().toString().length()!=0)
                    keypad.yField.setText(keypad.yField.getText().toString().subSequence(0,keypad.yField.getText().toString().length()-1));
            }
        }else if(keypad.frequencyField.isFocused()){
            // Same rules again, applied to frequencyField.
            if(v.equals(keypad.oneButton)){
                // frequencyField takes the same keys as the other two, so a point, E or minus can
                // be typed here as well. This listener does not limit it to whole numbers.
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "1");
            }else if(v.equals(keypad.twoButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "2");
            }else if(v.equals(keypad.threeButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "3");
            }else if(v.equals(keypad.fourButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "4");
            }else if(v.equals(keypad.fiveButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "5");
            }else if(v.equals(keypad.sixButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "6");
            }else if(v.equals(keypad.sevenButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "7");
            }else if(v.equals(keypad.eightButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "8");
            }else if(v.equals(keypad.nineButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "9");
            }else if(v.equals(keypad.zeroButton)){
                keypad.frequencyField.setText(keypad.frequencyField.getText() + "0");
            }else if(v.equals(keypad.pointButton)){
                if(!keypad.frequencyField.getText().toString().contains("E")){
                    // Without an E the whole text is scanned, so a point anywhere, even right
                    // after the sign, blocks another.
                    if(!keypad.frequencyField.getText().toString().contains(".")){
                        keypad.frequencyField.setText(keypad.frequencyField.getText() + ".");
                    }
                }else if(!keypad.frequencyField.getText().toString().substring(keypad.frequencyField.getText().toString().indexOf("E"), keypad.frequencyField.getText().toString().length()).contains(".")){
                    keypad.frequencyField.setText(keypad.frequencyField.getText() + ".");
                }
            }else if(v.equals(keypad.expButton)){
                if(!keypad.frequencyField.getText().toString().contains("E")){
                    keypad.frequencyField.setText(keypad.frequencyField.getText() + "E");
                }
            }else if(v.equals(keypad.minusButton)) {
                if(!keypad.frequencyField.getText().toString().contains("E")){
                    if(keypad.frequencyField.getText().toString().startsWith("-")){
                        keypad.frequencyField.setText(keypad.frequencyField.getText().toString().substring(1,keypad.frequencyField.getText().toString().length()));
                    }else{
                        keypad.frequencyField.setText("-"+keypad.frequencyField.getText().toString());
                    }
                }else if(keypad.frequencyField.getText().toString().endsWith("E")){
                    keypad.frequencyField.setText(keypad.frequencyField.getText().toString()+"-");
                }
            }else if(v.equals(keypad.deleteButton)){
                // Each press removes one character until the text is empty. After that, further
                // presses do nothing.
                if(keypad.frequencyField.getText().toString().length()!=0)
                    keypad.frequencyField.setText(keypad.frequencyField.getText().toString().subSequence(0,keypad.frequencyField.getText().toString().length()-1));
            }
        }
    }
}
