package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * Numeric keypad for one ColoneFin value that accepts a coefficient with an optional power of ten
 * written as 'E'.
 */
public class ColoneFinKeypadDialog extends Dialog {

    EditText valueField;
    Button keyOne, keyTwo, keyThree, keyFour, keyFive, keySix, keySeven, keyEight, keyNine, keyZero;
    Button deleteKey, minusKey, pointKey, expKey, doneKey;
        
    final RateOfReturnArithmetic.ColoneFin owner;

    public ColoneFinKeypadDialog(RateOfReturnArithmetic.ColoneFin owner, Context context, String count, ActionCallback onCallin) {
        super(context);
        this.owner = owner;
    }

    /**
     * Updates both the display and the variable. Empty input blanks the display and,
     * as a rejected entry does, stores NaN.
     */
    public void applyEnteredValue(String enteredValue){
        if(!enteredValue.isEmpty()) {
            double result = 0;
            // For example, "E3" becomes "1E3", which is 1000.0.
            if (enteredValue.charAt(0) == 'E') {//case where only power of the number is input without a coefficient (ie 1E) - coefficient is assumed 1
                enteredValue = "1" + enteredValue;
            }
            // "2.5E2" splits into ["2.5","2"], giving 250.0. split drops trailing empty parts, so
            // "5E" leaves one part and reads as 5.0.
            String[] values = enteredValue.split("E");
            String resultString = "";
            try {
                if (values.length != 2) {//no power of to input
                    if (values.length == 1) {
                        result = Double.parseDouble(values[0]);
                        resultString = result + "";
                    } else {//trying to input more than 1 power of 10
                        // Input with more than one E becomes NaN, and resultString stays "", so
                        // the display is cleared.
                        result = Double.NaN;
                    }
                } else {//power input
                    double coefficient = Double.parseDouble(values[0]);
                    // A zero coefficient is rejected as NaN with an empty display, even when a
                    // power is given.
                    if (coefficient == 0) {//zero coefficient is rejected
                    resultString = "";
                        result = Double.NaN;
                    } else {
                        double power = Double.parseDouble(values[1]);
                        result = Math.pow(10, power)*coefficient;
                        resultString = result + "";
                    }
                }
            } catch (Exception e) {//input could not be handled for some reason
                // Unparsable parts such as "1.2.3" or a lone "-" end up here as NaN with an empty
                // display.
                result = Double.NaN;
                resultString = "";
            }

            // The display shows Java's double formatting, such as "1000.0", rather than the typed
            // text; every rejected input passes NaN to setVariable. setVariable also writes the
            // text, so resultString is set after it: a rejected input shows blank, not "NaN".
            this.owner.setVariable(result);
            this.owner.valueView.setText(resultString);
        }
        else{
            this.owner.setVariable(Double.NaN);
            this.owner.valueView.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_keyboard);

        keyZero = (Button)findViewById(R.id.num0);
        keyOne = (Button)findViewById(R.id.num1);
        keyTwo = (Button)findViewById(R.id.num2);
        keyThree = (Button)findViewById(R.id.num3);
        keyFour = (Button)findViewById(R.id.num4);
        keyFive = (Button)findViewById(R.id.num5);
        keySix = (Button)findViewById(R.id.num6);
        keySeven = (Button)findViewById(R.id.num7);
        keyEight = (Button)findViewById(R.id.num8);
        keyNine = (Button)findViewById(R.id.num9);
        deleteKey = (Button)findViewById(R.id.idDel);
        pointKey = (Button)findViewById(R.id.idPoint);
        minusKey = (Button)findViewById(R.id.idMoins);
        expKey = (Button)findViewById(R.id.idExp);
        doneKey = (Button)findViewById(R.id.idDone);

        // All keys except done share KeypadClickListener; only done parses and applies the value.
        keyOne.setOnClickListener(new KeypadClickListener(this));
        keyTwo.setOnClickListener(new KeypadClickListener(this));
        keyThree.setOnClickListener(new KeypadClickListener(this));
        keyFour.setOnClickListener(new KeypadClickListener(this));
        keyFive.setOnClickListener(new KeypadClickListener(this));
        keySix.setOnClickListener(new KeypadClickListener(this));
        keySeven.setOnClickListener(new KeypadClickListener(this));
        keyEight.setOnClickListener(new KeypadClickListener(this));
        keyNine.setOnClickListener(new KeypadClickListener(this));
        keyZero.setOnClickListener(new KeypadClickListener(this));
        deleteKey.setOnClickListener(new KeypadClickListener(this));
        pointKey.setOnClickListener(new KeypadClickListener(this));
        minusKey.setOnClickListener(new KeypadClickListener(this));
        expKey.setOnClickListener(new KeypadClickListener(this));
        doneKey.setOnClickListener( new ApplyColoneFinValueListener(this));


        valueField = (EditText)findViewById(R.id.textDialogNumber);
        valueField.setBackgroundColor(Color.parseColor("#87CEFA"));
    }
}
