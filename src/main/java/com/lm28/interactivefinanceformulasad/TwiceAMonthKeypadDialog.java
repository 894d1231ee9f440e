/*
 * Shows a number keypad and converts the typed text into a value for one column of the
 * twice-a-month screen. onCreate inflates the keypad layout, attaches a KeypadDialogButtonListener
 * built with this dialog to the fourteen edit keys and a KeypadDialogDoneListener to the done key.
 * applyText parses a finished entry and writes the number and its display text into fin.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class TwiceAMonthKeypadDialog extends Dialog {
    /**
     * Column that receives the parsed number and text; set once in the constructor.
     */
    final InvestmentFinaleValueTwiceAMonthPayments.ColoneFin fin;
    public TwiceAMonthKeypadDialog(InvestmentFinaleValueTwiceAMonthPayments.ColoneFin column, Context context, String str, KeypadValueSink dialogListener) {
        super(context);
        fin = column;
    }

    /**
     * Parses the text and writes both valueView and the number. Empty text blanks valueView
     * and, as a rejected entry does, stores NaN.
     */
    public void applyText(String strNumber) {
        if (!strNumber.isEmpty()) {
            double real;
            String strCorrect;
            // A leading E gets an implied mantissa of 1, so "E4" is read as 1E4 = 10000.0.
            if(strNumber.charAt(0)=='E'){
                strNumber="1"+strNumber;
            }
            // split drops trailing empty strings, so "7E" yields one part and reads as 7.0; "-E2"
            // yields "-" and "2", and parsing "-" fails.
            String [] exponList = strNumber.split("E");
            try{
                if(exponList.length==2){
                    real =Double.parseDouble(exponList[0]);
                    // A zero mantissa with an exponent, such as "0E3", stores NaN and blank text
                    // instead of 0.
                    if(real==0) {
                        strCorrect = "";
                        real = Double.NaN;
                    }
                    else {
                        // Worked case: "2.5E3" gives 2.5 * 10^3 = 2500.0, shown as "2500.0".
                        real *= Math.pow(10, Double.valueOf(Double.parseDouble(exponList[1])));
                        // Java's double formatting is used, so magnitudes of 10^7 or more are
                        // shown in E form, as "1.0E7".
                        strCorrect=real+"";
                    }
                }
                else if(exponList.length==1) {
                    real = Double.parseDouble(exponList[0]);
                    strCorrect = real + "";
                }
                else{
                    real = Double.NaN;
                    strCorrect="";
                }
            } catch(Exception e) {
                real = Double.NaN;
                strCorrect="";
            }
            fin.setVariable(real);
            fin.valueView.setText(strCorrect);
        } else {
            fin.setVariable(Double.NaN);
            fin.valueView.setText("");
        }
    }

    /**
     * Filled in onCreate; the listeners attached there receive the clicked view, and these fields
     * hold the buttons it can be.
     */
    Button button1,button2,button3,button4,button5,button6,button7,button8,button9,button0,doneButton,deleteButton,pointButton,minusButton,expButton;
    EditText entryField;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color value 0 makes the window background fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        setContentView(R.layout.activity_keyboard);

        button0 = findViewById(R.id.num0);
        button1 = findViewById(R.id.num1);
        button2 = findViewById(R.id.num2);
        button3 = findViewById(R.id.num3);
        button4 = findViewById(R.id.num4);
        button5 = findViewById(R.id.num5);
        button6 = findViewById(R.id.num6);
        button7 = findViewById(R.id.num7);
        button8 = findViewById(R.id.num8);
        button9 = findViewById(R.id.num9);
        deleteButton = findViewById(R.id.idDel);
        pointButton = findViewById(R.id.idPoint);
        minusButton = findViewById(R.id.idMoins);
        expButton = findViewById(R.id.idExp);
        doneButton = findViewById(R.id.idDone);
        button1.setOnClickListener(new KeypadDialogButtonListener(this));
        button2.setOnClickListener(new KeypadDialogButtonListener(this));
        button3.setOnClickListener(new KeypadDialogButtonListener(this));
        button4.setOnClickListener(new KeypadDialogButtonListener(this));
        button5.setOnClickListener(new KeypadDialogButtonListener(this));
        button6.setOnClickListener(new KeypadDialogButtonListener(this));
        button7.setOnClickListener(new KeypadDialogButtonListener(this));
        button8.setOnClickListener(new KeypadDialogButtonListener(this));
        button9.setOnClickListener(new KeypadDialogButtonListener(this));
        button0.setOnClickListener(new KeypadDialogButtonListener(this));
        deleteButton.setOnClickListener(new KeypadDialogButtonListener(this));
        pointButton.setOnClickListener(new KeypadDialogButtonListener(this));
        minusButton.setOnClickListener(new KeypadDialogButtonListener(this));
        expButton.setOnClickListener(new KeypadDialogButtonListener(this));
        doneButton.setOnClickListener(new KeypadDialogDoneListener(this));
        // Looked up after the listeners are attached; no click can reach them before onCreate
        // returns.
        entryField = findViewById(R.id.textDialogNumber);
        entryField.setBackgroundColor(Color.parseColor("#87CEFA"));
    }
}
