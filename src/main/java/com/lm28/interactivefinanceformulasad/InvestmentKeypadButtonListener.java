package com.lm28.interactivefinanceformulasad;

import android.view.View;

// Button Listener; To detect any clicks on the buttons. and depending on button function, modify the text field accordingly.
class InvestmentKeypadButtonListener implements View.OnClickListener
{
    final InvestmentKeypadDialog dialog;
    InvestmentKeypadButtonListener(InvestmentKeypadDialog dialog){this.dialog=dialog;}

    @Override
    public void onClick(View v)
    {
        // The clicked view is compared with each key field in turn; a view that matches none of
        // them changes nothing.
        if (v.equals(dialog.button1)) {
            // Case, button 1 is pressed, add 1 to the display
            dialog.display.setText(dialog.display.getText()+"1");
        }
        else if (v.equals(dialog.button2)) {
            // Case, button 2 is pressed, add 2 to the display
            dialog.display.setText(dialog.display.getText()+"2");
        }
        else if (v.equals(dialog.button3)) {
            // Case, button 3 is pressed, add 3 to the display
            dialog.display.setText(dialog.display.getText()+"3");
        }
        else if (v.equals(dialog.button4)) {
            // Case, button 4 is pressed, add 4 to the display.
            dialog.display.setText(dialog.display.getText()+"4");
        }
        else if (v.equals(dialog.button5)) {
            // Case, button 5 is pressed, add 5 to the display.
            dialog.display.setText(dialog.display.getText()+"5");
        }
        else if (v.equals(dialog.button6)) {
            // Case, button 6 is pressed, add 6 to the display.
            dialog.display.setText(dialog.display.getText()+"6");
        }
        else if (v.equals(dialog.button7)) {
            // Case, button 7 is pressed, add 7 to the display.
            dialog.display.setText(dialog.display.getText()+"7");
        }
        else if (v.equals(dialog.button8)) {
            // Case, button 8 is pressed, add 8 to the display.
            dialog.display.setText(dialog.display.getText()+"8");
        }
        else if (v.equals(dialog.button9)) {
            // Case, button 9 is pressed, add 9 to the display.
            dialog.display.setText(dialog.display.getText()+"9");
        }
        else if (v.equals(dialog.button0)) {
            // Case, button 0 is pressed, add 0 to the display.
            dialog.display.setText(dialog.display.getText()+"0");
        }
        else if (v.equals(dialog.pointButton)) {
            // The expression of the button "." .
            if(!dialog.display.getText().toString().contains("E"))
            {// the display contains yet "." , we should not add the "." to the display again.
                // With no exponent, one point is allowed in the whole entry, so pressing it on
                // "1.5" again does nothing.
                if (!dialog.display.getText().toString().contains(".")) {dialog.display.setText(dialog.display.getText() + ".");}
            }
            else
            {
                // When an E exists, only the part from the E onward is checked, so "1.5E2" can
                // still take a point.
                if(!dialog.display.getText().toString().substring(dialog.display.getText().toString().indexOf("E"),dialog.display.getText().toString().length()).contains(".")) {dialog.display.setText(dialog.display.getText() + ".");}

            }
        }
        else if (v.equals(dialog.expButton)) {
            // The expression of the button "E" .
            if(!dialog.display.getText().toString().contains("E"))
            {
                // At most one E is accepted. Pressing it on an empty display leaves "E" with no
                // mantissa.
                dialog.display.setText(dialog.display.getText()+"E");
            }
        }
        else if (v.equals(dialog.minusButton)) {
            // The expression of the button "-" . Without an exponential, it toggles the minus at the beginning of the number.

            if(!dialog.display.getText().toString().contains("E"))
            {
                // Without an E, the minus toggles the leading sign: "-12" becomes "12" and back.
                // After an E, a minus is appended only when the text ends in E, as in "3E-".
                if(dialog.display.getText().toString().startsWith("-")  )
                {dialog.display.setText(dialog.display.getText().toString().substring(1,dialog.display.getText().toString().length()));}
                else {dialog.display.setText("-"+dialog.display.getText().toString());}
            }


            else
            {
                // this is the case where the display contains yet the E, we can add the "-" , just after the "E".
                if(dialog.display.getText().toString().endsWith("E"))
                {dialog.display.setText(dialog.display.getText().toString()+"-");}
            }
        }
        else if (v.equals(dialog.deleteButton))
        {
            // The option of the delete, if the length of the text !=0 , we remove 1 character of the text.
            if (dialog.display.getText().toString().length() != 0)
            {dialog.display.setText(dialog.display.getText().toString().subSequence(0,dialog.display.getText().toString().length() - 1));}
        }
    }
}
