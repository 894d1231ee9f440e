/*
 * Builds the single-variable keypad dialog. onCreate inflates the layout, binds fifteen buttons
 * and prefills the frequency field from the owner. Fourteen keys go to OneVarKeyListener
 * instances, which edit the focused field. Done goes to OneVarDoneListener, which calls applyValue
 * and then applyFrequency before dismissing. Those two methods parse the typed text and push the
 * results into the owner's views and setters.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

public class OneVarKeyboardDialog extends Dialog {//dialog for entering a value and its frequency

    /**
     * The owner receives the parsed results. Its freq prefills the frequency field, and its
     * variable is re-applied when the value text is left empty.
     */
    final ColoneStatsOneVar owner;

    /**
     * Both fields are assigned in onCreate, which Dialog runs on the first show(), so they are
     * null until then.
     */
    EditText inputField, frequencyField;

    Button oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton,
            eightButton, nineButton, zeroButton, deleteButton, minusButton, pointButton, expButton, doneButton;

    /**
     * Only owner is kept. The context goes to the Dialog superclass, and the string and callback
     * arguments are not stored.
     */
    public OneVarKeyboardDialog(ColoneStatsOneVar owner, Context context, String s,
                                KeypadCallback keypadCallback) {
        super(context);
        this.owner = owner;
    }

    /**
     * Writes the parsed keypad text to owner.valueView and owner.setVariable. Empty text keeps the
     * owner's value. Any text that cannot be parsed gives NaN, and the view is set to "".
     */
    public void applyValue(String valueText) {
        if (!valueText.isEmpty()) {
            // A text that starts with E gets a mantissa of 1, so "E3" is read as 1 times 10 to the
            // 3, which is 1000.0.
            if (valueText.charAt(0)=='E') {
                valueText = "1"+valueText;
            }
            // Plain numbers give one part and exponent form gives two. split drops trailing empty
            // strings, so "2E" yields just ["2"] and is read as 2.0.
            String[] valueSegments = valueText.split("E");
            String valueText2 = "";
            double newValue;
            try {
                // Exponent form: "1.5E2" gives 1.5 times 10 to the 2, which is 150.0, and the view
                // shows "150.0". A zero mantissa such as "0E5" gives NaN and an empty view.
                if (valueSegments.length == 2) {
                    double dbl = Double.parseDouble(valueSegments[0]);
                    if (dbl == 0) {
                        newValue = Double.NaN;
                    } else {
                        newValue = dbl * Math.pow(10, Double.parseDouble(valueSegments[1]));
                        valueText2 = String.valueOf(newValue);
                    }
                } else if (valueSegments.length == 1) {
                    // A single part parses directly, sign included: "-7" gives -7.0. A lone "-" or
                    // "." throws and ends as NaN.
                    newValue = Double.parseDouble(valueSegments[0]);
                    valueText2 = String.valueOf(newValue);
                } else {
                    // Any other part count, such as three parts from "1E2E3", gives NaN.
                    newValue = Double.NaN;
                }
            } catch (Exception e) {
                newValue = Double.NaN;
            }
            owner.valueView.setText(valueText2);
            owner.setVariable(newValue);
        } else {
            // As the prefilled frequency keeps the frequency, an untouched value keeps the value.
            owner.setVariable(owner.variable);
        }
    }

    /**
     * Parses the frequency as a whole number and writes it to owner.freqView and owner.setFreq.
     * Empty or unparsable text, such as "2.5", "1E3" or "-", falls back to 1. A negative whole
     * number such as "-4" is passed through unchanged.
     */
    public void applyFrequency(String frequencyText){
        if (!frequencyText.isEmpty()) {
            int new_freq;
            String freqText = "1";
            try {
                new_freq = Integer.parseInt(frequencyText);
                // Printing the parsed int again normalizes the display: "007" is shown as "7".
                freqText = String.valueOf(new_freq);
            }
            catch(Exception e){new_freq = 1;}
            owner.freqView.setText(freqText);
            owner.setFreq(new_freq);
        }
        else{
            owner.freqView.setText("1");
            owner.setFreq(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView; Android rejects feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.activity_keyboard_stats_1var);

        // Each id must exist in this layout. A missing one leaves null, and the setOnClickListener
        // call below would then throw.
        zeroButton = findViewById(R.id.num0);
        oneButton = findViewById(R.id.num1);
        twoButton = findViewById(R.id.num2);
        threeButton = findViewById(R.id.num3);
        fourButton = findViewById(R.id.num4);
        fiveButton = findViewById(R.id.num5);
        sixButton = findViewById(R.id.num6);
        sevenButton = findViewById(R.id.num7);
        eightButton = findViewById(R.id.num8);
        nineButton = findViewById(R.id.num9);
        deleteButton = findViewById(R.id.idDel);
        pointButton = findViewById(R.id.idPoint);
        minusButton = findViewById(R.id.idMoins);
        expButton = findViewById(R.id.idExp);
        doneButton = findViewById(R.id.idDone);
        oneButton.setOnClickListener(new OneVarKeyListener(this));
        twoButton.setOnClickListener(new OneVarKeyListener(this));
        threeButton.setOnClickListener(new OneVarKeyListener(this));
        fourButton.setOnClickListener(new OneVarKeyListener(this));
        fiveButton.setOnClickListener(new OneVarKeyListener(this));
        sixButton.setOnClickListener(new OneVarKeyListener(this));
        sevenButton.setOnClickListener(new OneVarKeyListener(this));
        eightButton.setOnClickListener(new OneVarKeyListener(this));
        nineButton.setOnClickListener(new OneVarKeyListener(this));
        zeroButton.setOnClickListener(new OneVarKeyListener(this));
        deleteButton.setOnClickListener(new OneVarKeyListener(this));
        pointButton.setOnClickListener(new OneVarKeyListener(this));
        minusButton.setOnClickListener(new OneVarKeyListener(this));
        expButton.setOnClickListener(new OneVarKeyListener(this));
        doneButton.setOnClickListener(new OneVarDoneListener(this));//custom listener

        inputField = findViewById(R.id.textDialogNumber);
        inputField.setBackgroundColor(Color.parseColor("#87CEFA"));
        inputField.setTypeface(null, Typeface.BOLD);
        inputField.setTextIsSelectable(true);
        frequencyField = findViewById(R.id.editText1);
        // The field is prefilled with the owner's current frequency, so pressing Done without
        // editing it sets the same frequency again.
        frequencyField.setText(""+owner.freq);
        frequencyField.setTextIsSelectable(true);
    }//linking the buttons
}
