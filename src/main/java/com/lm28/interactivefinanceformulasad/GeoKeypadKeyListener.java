/*
 * Edits the keypad dialog's display text for every key except done, keeping the input in a form
 * applyText can parse. Digits are appended. The point, minus and exponent keys follow rules, so
 * keypad input has at most one E, at most one point on each side of it, and a sign only at the
 * start or right after the E. Delete removes the last character and does nothing on empty text.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class GeoKeypadKeyListener implements View.OnClickListener
{
    GeoKeypadKeyListener(GeoKeypadDialog geokeypaddialog)
    {
        dialog = geokeypaddialog;
    }

    @Override
    public void onClick(View v)
    {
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
            // Before an E, one point is allowed in the whole text. Once an E exists, only the part
            // from the E onward is checked, so "1.5E" accepts a second point and becomes "1.5E.".
            if(!dialog.display.getText().toString().contains("E"))
            {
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
            // Only one E is allowed, which matches applyText: it turns any text that splits into
            // more than two parts into NaN.
            if(!dialog.display.getText().toString().contains("E"))
                dialog.display.setText(dialog.display.getText() + "E");
        }
        else
        if(v.equals(dialog.minusButton))
        {
            // Without an exponent the key toggles a leading sign, so "12" becomes "-12" and then
            // "12" again. After an E it only adds a sign directly behind it: "3E" becomes "3E-",
            // while "3E5" is left unchanged.
            if(!dialog.display.getText().toString().contains("E"))
            {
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
    final GeoKeypadDialog dialog;
}
