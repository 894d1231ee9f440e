package com.lm28.interactivefinanceformulasad;

import android.view.View;

// Button Listener; To detect any clicks on the buttons. and depending on button function, modify the text field accordingly.
class KeypadDialogButtonListener implements View.OnClickListener
{
    final TwiceAMonthKeypadDialog dialog;
    KeypadDialogButtonListener(TwiceAMonthKeypadDialog dialog){this.dialog=dialog;}

    @Override
    public void onClick(View v)
    {
        // The clicked view is matched against each key field in turn; a view that matches none of
        // them leaves the entry unchanged.
        if (v.equals(dialog.button1)) {
            // Case, button 1 is pressed, add 1 to the display
            dialog.entryField.setText(dialog.entryField.getText()+"1");
        }
        else if (v.equals(dialog.button2)) {
            // Case, button 2 is pressed, add 2 to the display
            dialog.entryField.setText(dialog.entryField.getText()+"2");
        }
        else if (v.equals(dialog.button3)) {
            // Case, button 3 is pressed, add 3 to the display
            dialog.entryField.setText(dialog.entryField.getText()+"3");
        }
        else if (v.equals(dialog.button4)) {
            // Case, button 4 is pressed, add 4 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"4");
        }
        else if (v.equals(dialog.button5)) {
            // Case, button 5 is pressed, add 5 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"5");
        }
        else if (v.equals(dialog.button6)) {
            // Case, button 6 is pressed, add 6 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"6");
        }
        else if (v.equals(dialog.button7)) {
            // Case, button 7 is pressed, add 7 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"7");
        }
        else if (v.equals(dialog.button8)) {
            // Case, button 8 is pressed, add 8 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"8");
        }
        else if (v.equals(dialog.button9)) {
            // Case, button 9 is pressed, add 9 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"9");
        }
        else if (v.equals(dialog.button0)) {
            // Case, button 0 is pressed, add 0 to the display.
            dialog.entryField.setText(dialog.entryField.getText()+"0");
        }
        else if (v.equals(dialog.pointButton)) {
            // The expression of the button "." .
            if(!dialog.entryField.getText().toString().contains("E"))
            {// the display contains yet "." , we should not add the "." to the display again.
                // With no exponent, only one point is allowed in the whole entry: "1.5" stays
                // "1.5" when the point is pressed again.
                if (!dialog.entryField.getText().toString().contains(".")) {dialog.entryField.setText(dialog.entryField.getText() + ".");}
            }
            else
            {
                // Once an E is present, only the text from the E onward is checked. So "1.5E2"
                // still accepts a point and becomes "1.5E2.".
                if(!dialog.entryField.getText().toString().substring(dialog.entryField.getText().toString().indexOf("E"),dialog.entryField.getText().toString().length()).contains(".")) {dialog.entryField.setText(dialog.entryField.getText() + ".");}

            }
        }
        else if (v.equals(dialog.expButton)) {
            // The expression of the button "E" .
            if(!dialog.entryField.getText().toString().contains("E"))
            {
                // Only one E per entry. On an empty field the entry becomes "E" alone, with no
                // mantissa typed.
                dialog.entryField.setText(dialog.entryField.getText()+"E");
            }
        }
        else if (v.equals(dialog.minusButton)) {
            // The expression of the button "-" . Without an exponential, it toggles the minus at the beginning of the number.

            if(!dialog.entryField.getText().toString().contains("E"))
            {
                // Without an E, the minus toggles the leading sign: "-12" becomes "12" and "12"
                // becomes "-12". With an E, a minus is added only right after it, as in "3E-", and
                // never toggled.
                if(dialog.entryField.getText().toString().startsWith("-")  )
                {dialog.entryField.setText(dialog.entryField.getText().toString().substring(1,dialog.entryField.getText().toString().length()));}
                else {dialog.entryField.setText("-"+dialog.entryField.getText().toString());}
            }


            else
            {
                // this is the case where the display contains yet the E, we can add the "-" , just after the "E".
                if(dialog.entryField.getText().toString().endsWith("E"))
                {dialog.entryField.setText(dialog.entryField.getText().toString()+"-");}
            }
        }
        else if (v.equals(dialog.deleteButton))
        {
            // The option of the delete, if the length of the text !=0 , we remove 1 character of the text.
            if (dialog.entryField.getText().toString().length() != 0)
            {dialog.entryField.setText(dialog.entryField.getText().toString().subSequence(0,dialog.entryField.getText().toString().length() - 1));}
        }
    }
}
