/*
 * Shows a custom number keypad and turns the typed text into a value for one column of the
 * every-two-weeks screen. onCreate inflates the layout and wires fourteen edit keys to
 * Every2WeeksKeyListener and the done key to Every2WeeksDoneListener. The key listener edits
 * entryField; on done, applyText parses the text and writes the number and its display text into
 * fin.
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

public class Every2WeeksKeypadDialog extends Dialog {
    /**
     * Column that receives the parsed number and text; set once in the constructor.
     */
    final InvestmentFinaleValueEvery2WeeksPayments.ColoneFin fin;
    public Every2WeeksKeypadDialog(InvestmentFinaleValueEvery2WeeksPayments.ColoneFin column, Context context, String str, Every2WeeksInputCallback dialogListener) {
        super(context);
        fin = column;
    }

    /**
     * Parses the typed text and writes both the shown text and the number to fin. Empty text
     * blanks the shown text and, as a rejected entry does, stores NaN.
     */
    public void applyText(String strNumber) {
        if (!strNumber.isEmpty()) {
            double real;
            String strCorrect;
            // A leading E gets an implied mantissa of 1, so "E3" is read as 1E3 = 1000.0.
            if(strNumber.charAt(0)=='E'){
                strNumber="1"+strNumber;
            }
            // split drops trailing empty strings, so "5E" yields one part and reads as 5.0, while
            // "2E-" yields two and fails to parse.
            String [] exponList = strNumber.split("E");
            try{
                if(exponList.length==2){
                    real =Double.parseDouble(exponList[0]);
                    // A zero mantissa with an exponent, as in "0E4", stores NaN and blank text
                    // rather than 0.
                    if(real==0) {
                        strCorrect = "";
                        real = Double.NaN;
                    }
                    else {
                        // Worked case: "2.5E3" gives 2.5 * 10^3 = 2500.0, shown as "2500.0".
                        real *= Math.pow(10, Double.valueOf(Double.parseDouble(exponList[1])));
                        // Java's double formatting is used, so magnitudes of 10^7 or more come
                        // back in E form, such as "1.0E7".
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
            fin.valueText.setText(strCorrect);
        } else {
            fin.setVariable(Double.NaN);
            fin.valueText.setText("");
        }
    }

    /**
     * Filled in onCreate; the key listener identifies the pressed key by comparing against these.
     */
    Button button1,button2,button3,button4,button5,button6,button7,button8,button9,button0,doneButton,deleteButton,pointButton,minusButton,expButton;
    EditText entryField;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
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
        button1.setOnClickListener(new Every2WeeksKeyListener(this));
        button2.setOnClickListener(new Every2WeeksKeyListener(this));
        button3.setOnClickListener(new Every2WeeksKeyListener(this));
        button4.setOnClickListener(new Every2WeeksKeyListener(this));
        button5.setOnClickListener(new Every2WeeksKeyListener(this));
        button6.setOnClickListener(new Every2WeeksKeyListener(this));
        button7.setOnClickListener(new Every2WeeksKeyListener(this));
        button8.setOnClickListener(new Every2WeeksKeyListener(this));
        button9.setOnClickListener(new Every2WeeksKeyListener(this));
        button0.setOnClickListener(new Every2WeeksKeyListener(this));
        deleteButton.setOnClickListener(new Every2WeeksKeyListener(this));
        pointButton.setOnClickListener(new Every2WeeksKeyListener(this));
        minusButton.setOnClickListener(new Every2WeeksKeyListener(this));
        expButton.setOnClickListener(new Every2WeeksKeyListener(this));
        doneButton.setOnClickListener(new Every2WeeksDoneListener(this));
        // Looked up after the listeners are set; that is enough because they only read it on a
        // click, after onCreate returns.
        entryField = findViewById(R.id.textDialogNumber);
        entryField.setBackgroundColor(Color.parseColor("#87CEFA"));
    }
}
