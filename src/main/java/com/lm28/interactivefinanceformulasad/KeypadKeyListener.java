/*
 * Edits the keypad's display text as keys are pressed, with one handler class shared by the digit,
 * point, exponent, minus and delete keys. It finds the pressed key by comparing the view with the
 * dialog's button fields. It keeps the text close to a number: at most one E, at most one point
 * before E and one after it, and a minus sign only at the start or right after E. The text is
 * parsed only later, when done is pressed.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class KeypadKeyListener implements View.OnClickListener
{
    final NumericKeypadDialog dialog;
    KeypadKeyListener(NumericKeypadDialog dialog)
    {
        this.dialog=dialog;
    }
    /**
     * Each branch compares v with one button field and the first match wins; a view matching none
     * leaves the text unchanged.
     */
    @Override
    public void onClick(View v){
        if(v.equals(dialog.button1))
        {
            dialog.display.setText(dialog.display.getText()+"1");

        } else
        if(v.equals(dialog.button2))
        {
            dialog.display.setText(dialog.display.getText()+"2");

        } else
        if(v.equals(dialog.button3))
        {
            dialog.display.setText(dialog.display.getText()+"3");

        }
        else
        if(v.equals(dialog.button4))
        {
            dialog.display.setText(dialog.display.getText()+"4");
        }
        else
        if(v.equals(dialog.button5))
        {

            dialog.display.setText(dialog.display.getText()+"5");
        }
        else
        if(v.equals(dialog.button6))
        {

            dialog.display.setText(dialog.display.getText()+"6");
        }
        else
        if(v.equals(dialog.button7))
        {

            dialog.display.setText(dialog.display.getText()+"7");
        }
        else if(v.equals(dialog.button8))
            {

                dialog. display.setText(dialog.display.getText()+"8");
            }
        else if(v.equals(dialog.button9))
        {
            dialog.display.setText(dialog.display.getText()+"9");

        }
        else if(v.equals(dialog.button0))
        {

            dialog.display.setText(dialog.display.getText()+"0");
        }
        else if(v.equals(dialog.pointButton))
        {
            // only one decimal point in the mantissa and one in the exponent
            if(!(dialog.display.getText().toString().contains("E")))
            {
                if(!(dialog.display.getText().toString().contains(".")))
                {
                    dialog.display.setText(dialog.display.getText()+".");

                }
            }
            else if(!(dialog.display.getText().toString().substring(dialog.display.getText().toString().indexOf("E"),dialog.display.getText().toString().length()).contains(".")))
            {
                // The substring runs from E to the end, so a point typed before E does not block
                // one in the exponent: "1.5E2" becomes "1.5E2.".
                dialog.display.setText(dialog.display.getText()+".");

            }
        }
        else if(v.equals(dialog.expButton))
        {

            // Only one E is accepted, and E may come first, as in "E3", which parseAndCommit reads
            // as 1E3.
            if(!(dialog.display.getText().toString().contains("E")))
            {
                dialog.display.setText(dialog.display.getText()+"E");
            }
        }
        else
        if(v.equals(dialog.minusButton))
        {

            // toggles the sign of the mantissa, or starts a negative exponent right after "E"
            if(!(dialog.display.getText().toString().contains("E")))
            {
                // Without E, minus toggles a leading sign: "12" becomes "-12" and back, and on
                // empty text it yields "-".
                if (dialog.display.getText().toString().startsWith("-")) {
                    dialog.display.setText(dialog.display.getText().toString().substring(1, dialog.display.getText().toString().length()));
                } else {
                    dialog.display.setText("-" + dialog.display.getText().toString());

                }

            }
            else if(dialog.display.getText().toString().endsWith("E"))
            {
                // With E, minus is only added directly after it, as in "2E" to "2E-"; once
                // exponent digits follow, minus does nothing.
                dialog.display.setText(dialog.display.getText().toString()+"-");


            }
        }
        else if(v.equals(dialog.deleteButton))
        {
            // Delete drops the last character and does nothing on empty text, so the end index of
            // subSequence is never -1.
            if(!(dialog.display.getText().toString().length()==0)) {

                dialog. display.setText(dialog.display.getText().toString().subSequence(0,dialog.display.getText().toString().length()-1));
            }
        }

    }
}
