/*
 * Shows a numeric keypad as a dialog and turns the entered text into a number for its owner.
 * onCreate loads the layout, binds the buttons and the display, and gives each key a
 * KeypadKeyListener that edits the display. The done key's KeypadDoneListener calls parseAndCommit
 * and then dismisses the dialog. parseAndCommit sets both the owner's value, through setVariable,
 * and the owner's valueView text in one call.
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

public class NumericKeypadDialog extends Dialog {
    /**
     * The button fields are assigned in onCreate and read by KeypadKeyListener to tell which key
     * was pressed.
     */
    Button button0,button1,button2,button3,button4,button5;
    Button button6,button7,button8,button9,deleteButton;
    Button pointButton,minusButton,expButton,doneButton;
    EditText display;
   /**
    * The object whose value and valueView parseAndCommit updates.
    */
   final LoanmortgageMonthlyPayments.ColoneFin owner;
    public NumericKeypadDialog(LoanmortgageMonthlyPayments.ColoneFin owner, Context context, String title, NumericKeypadCallback callback) {
        super(context);
        this.owner=owner;
    }
    /**
     * Turns keypad text into a number and writes the text and the value to owner. Empty input
     * blanks the text and, as a rejected entry does, stores NaN.
     */
    public void parseAndCommit(String input)
    {
        // NaN and empty text are the defaults for a rejected input; each branch below sets both
        // together.
        double variableFin=Double.NaN;
        String result="";
        if(!(input.isEmpty()))
        {
            if(input.charAt(0)=='E')
            {
                // A leading E gets an implied mantissa of 1: "E3" becomes "1E3", which gives
                // 1000.0.
                input="1"+input;
            }
            // split drops a trailing empty piece, so "5E" yields one part and commits 5.0, while a
            // second E gives three parts and NaN.
            String[] variableAndExp=input.split("E");
            try
            {
                if (variableAndExp.length == 2) {
                    double first = Double.parseDouble(variableAndExp[0]);
                    double exponent = Double.parseDouble(variableAndExp[1]);
                    // A zero mantissa is rejected rather than giving 0.0, so "0E5" stores NaN and
                    // blanks the text.
                    if (first == 0.0) {
                        result="";
                        variableFin=Double.NaN;
                    }
                    else
                        {
                            // The exponent may be fractional or negative: "2.5E-2" gives 2.5 *
                            // 10^-2 = 0.025.
                            variableFin = first * Math.pow(10,exponent);
                            // The shown text is Double.toString of the value, so it can differ
                            // from what was typed, for example "1000.0" or "1.0E7".
                            result=""+variableFin;
                        }
                }
                else
                if(variableAndExp.length==1)
                {  variableFin=Double.parseDouble(variableAndExp[0]);
                    result=""+variableFin;

                }
                else
                {
                    result="";
                    variableFin=Double.NaN;
                }
            }
            catch(Exception e)
            {
                // parseDouble throws NumberFormatException on fragments such as "-" or ".", and
                // these end here as NaN.
                result="";
                variableFin=Double.NaN;
            }

            owner.setVariable(variableFin);
            owner.valueView.setText(result);
        }
        else
        {
            owner.setVariable(Double.NaN);
            owner.valueView.setText("");
        }
    }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must run before setContentView; Android throws if the feature
            // is requested after the content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

            // Each key gets its own listener instance, but all of them share this dialog, so the
            // listener tells keys apart by view.
            button1.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button2.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button3.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button4.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button5.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button6.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button7.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button8.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button9.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            button0.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            deleteButton.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            pointButton.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            minusButton.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            expButton.setOnClickListener(new KeypadKeyListener(NumericKeypadDialog.this));
            doneButton.setOnClickListener(new KeypadDoneListener(NumericKeypadDialog.this));

            // display is looked up after the listeners are attached, which works because they read
            // it only at click time, after onCreate has finished.
            display = findViewById(R.id.textDialogNumber);
            display.setBackgroundColor(Color.parseColor("#87CEFA"));
        }
    }
