/*
 * Click handler shared by the keypad's digit, point, minus, E and delete keys: it finds which key
 * was pressed and edits the dialog's display text in place. It only shapes the text; turning it
 * into a number happens later in FinKeypadDialog.applyText when Done is pressed. The point, E and
 * minus rules keep the text close to forms applyText can read, though partial entries such as "-"
 * or "." can still reach it.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each key gets its own instance, but all instances behave the same, since the state they act on
 * lives in the dialog.
 */
class FinKeypadKeyListener implements View.OnClickListener
{
    FinKeypadKeyListener(FinKeypadDialog numerickeypaddialog)
    {
        dialog = numerickeypaddialog;
    }

    /**
     * Exactly one branch runs per click, and a view that matches none of the button fields changes
     * nothing. Digits are appended at the end with no length limit, even after "E" or "-".
     */
    @Override
    public void onClick(View v)
    {
        // Keys are identified by comparing the clicked view with the dialog's button fields.
        if(v.equals(dialog.button1))
            dialog.display.setText(dialog.display.getText() + "1");
        else
        if(v.equals(dialog.button2))
            dialog.display.setText(dialog.display.getText() + "2");
        else
        if(v.equals(dialog.button3))
            dialog.display.setText(dialog.display.getText() + "3");
        else
        if(v.equals(dialog.button4))
            dialog.display.setText(dialog.display.getText() + "4");
        else
        if(v.equals(dialog.button5))
            dialog.display.setText(dialog.display.getText() + "5");
        else
        if(v.equals(dialog.button6))
            dialog.display.setText(dialog.display.getText() + "6");
        else
        if(v.equals(dialog.button7))
            dialog.display.setText(dialog.display.getText() + "7");
        else
        if(v.equals(dialog.button8))
            dialog.display.setText(dialog.display.getText() + "8");
        else
        if(v.equals(dialog.button9))
            dialog.display.setText(dialog.display.getText() + "9");
        else
        if(v.equals(dialog.button0))
            dialog.display.setText(dialog.display.getText() + "0");
        else
        if(v.equals(dialog.pointButton))
        {
            // Allows at most one "." before the "E" and one after it. After "E", only the text
            // from "E" onward is checked.
            if(!dialog.display.getText().toString().contains("E"))
            {
                // Example: "12" becomes "12.", and a press on "12.5" changes nothing; for "1.5E2"
                // the checked part is "E2", so "1.5E2." is allowed, while "1.5E2.5" refuses
                // another point.
                if(!dialog.display.getText().toString().contains("."))
                    dialog.display.setText(dialog.display.getText() + ".");
            }
            else
            if(!dialog.display.getText().toString().substring(dialog.display.getText().toString().indexOf("E"), dialog.display.getText().toString().length()).contains("."))
                dialog.display.setText(dialog.display.getText() + ".");
        }
        else
        if(v.equals(dialog.expButton))
        {
            // Only one "E" is allowed, so applyText sees at most two parts.
            if(!dialog.display.getText().toString().contains("E"))
                dialog.display.setText(dialog.display.getText() + "E");
        }
        else
        if(v.equals(dialog.minusButton))
        {
            // Before an "E", minus toggles a leading sign: "12" becomes "-12", then "12" again.
            // After an "E", a "-" is appended only directly after it: "3E" becomes "3E-". Delete
            // removes the last character and does nothing on empty text; deleting the "E"
            // re-enables these rules.
            if(!dialog.display.getText().toString().contains("E"))
            {
                // A minus on "3.5" makes "-3.5"; on "3E-" a further press does nothing, since the
                // text no longer ends with "E".
                if(dialog.display.getText().toString().startsWith("-"))
                    dialog.display.setText(dialog.display.getText().toString().substring(1, dialog.display.getText().toString().length()));
                else
                    dialog.display.setText("-" + dialog.display.getText().toString());
            }
            else
            if(dialog.display.getText().toString().endsWith("E"))
                dialog.display.setText(dialog.display.getText().toString() + "-");
        }
        else
        if(v.equals(dialog.deleteButton) && dialog.display.getText().toString().length() != 0)
            dialog.display.setText(dialog.display.getText().toString().subSequence(0, dialog.display.getText().toString().length() - 1));
    }
    /**
     * The dialog whose button fields identify the key and whose display is edited.
     */
    final FinKeypadDialog dialog;
}
