/*
 * Shows a number keypad and converts the typed text into a value for one column of the
 * monthly-payments screen. onCreate inflates the keypad layout, attaches MonthlyKeyListener to the
 * fourteen edit keys and MonthlyDoneListener to the done key. Key presses edit entryField; done
 * calls applyText, which parses the text and writes the number and its display text into fin.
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

public class MonthlyKeypadDialog extends Dialog {
    /**
     * Column that receives the number and text; fixed at construction.
     */
    final InvestmentFinaleValueMonthlyPayments.ColoneFin fin;
    public MonthlyKeypadDialog(InvestmentFinaleValueMonthlyPayments.ColoneFin column, Context context, String str, MonthlyInputCallback dialogListener) {
        super(context);
        fin = column;
    }

    /**
     * Turns the typed text into a number for fin. Empty text blanks valueView and, as a rejected
     * entry does, stores NaN.
     */
    public void applyText(String strNumber) {
        if (!strNumber.isEmpty()) {
            double real;
            String strCorrect;
            // A text starting with E is given a mantissa of 1, so "E2" is read as 1E2 = 100.0.
            if(strNumber.charAt(0)=='E'){
                strNumber="1"+strNumber;
            }
            // Trailing empty parts are dropped by split: "6E" gives one part and parses as 6.0,
            // "3." parses as 3.0 and shows "3.0".
            String [] exponList = strNumber.split("E");
            try{
                if(exponList.length==2){
                    real =Double.parseDouble(exponList[0]);
                    // A zero mantissa with an exponent, such as "0E5", stores NaN and blank text
                    // instead of 0.
                    if(real==0) {
                        strCorrect = "";
                        real = Double.NaN;
                    }
                    else {
                        // Worked case: "1.5E2" gives 1.5 * 10^2 = 150.0, shown as "150.0".
                        real *= Math.pow(10, Double.valueOf(Double.parseDouble(exponList[1])));
                        // Java's double formatting switches to E form at 10^7 and above, as
                        // "1.0E7".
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
     * Assigned in onCreate; MonthlyKeyListener matches the clicked view against these.
     */
    Button button1,button2,button3,button4,button5,button6,button7,button8,button9,button0,doneButton,deleteButton,pointButton,minusButton,expButton;
    EditText entryField;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color value 0 gives a fully transparent window background.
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
        button1.setOnClickListener(new MonthlyKeyListener(this));
        button2.setOnClickListener(new MonthlyKeyListener(this));
        button3.setOnClickListener(new MonthlyKeyListener(this));
        button4.setOnClickListener(new MonthlyKeyListener(this));
        button5.setOnClickListener(new MonthlyKeyListener(this));
        button6.setOnClickListener(new MonthlyKeyListener(this));
        button7.setOnClickListener(new MonthlyKeyListener(this));
        button8.setOnClickListener(new MonthlyKeyListener(this));
        button9.setOnClickListener(new MonthlyKeyListener(this));
        button0.setOnClickListener(new MonthlyKeyListener(this));
        deleteButton.setOnClickListener(new MonthlyKeyListener(this));
        pointButton.setOnClickListener(new MonthlyKeyListener(this));
        minusButton.setOnClickListener(new MonthlyKeyListener(this));
        expButton.setOnClickListener(new MonthlyKeyListener(this));
        doneButton.setOnClickListener(new MonthlyDoneListener(this));
        // Fetched after the listeners are attached; they only read it on a click, which comes
        // after onCreate returns.
        entryField = findViewById(R.id.textDialogNumber);
        entryField.setBackgroundColor(Color.parseColor("#87CEFA"));
    }
}
