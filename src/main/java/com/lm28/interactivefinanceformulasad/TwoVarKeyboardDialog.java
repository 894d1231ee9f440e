/*
 * Builds the two-variable keypad dialog. onCreate inflates the layout, binds the keys and prefills
 * x, y and frequency from the owner. On Done, applyVariables and applyFrequency parse the texts
 * and write both the owner's views and its setters. x and y follow the same parse rules as the
 * one-variable value, except that empty text means 0 rather than keeping the old value.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * Keypad dialog for an x/y pair and its frequency. The keys go to TwoVarKeyListener and
 * Done goes to TwoVarDoneListener. The constructor stores only owner.
 */
public class TwoVarKeyboardDialog extends Dialog{//dialog for entering an x/y pair and its frequency

    /**
     * The owner supplies variableX, variableY and freq to prefill the fields, and also holds the
     * views and setters that the apply methods write.
     */
    final ColoneStatsTwoVar owner;

    Button oneButton, twoButton, threeButton, fourButton, fiveButton,
            sixButton, sevenButton,eightButton, nineButton, zeroButton,
            deleteButton,minusButton, pointButton, expButton, doneButton;
    /**
     * Assigned in onCreate, so these fields are null until the dialog is first shown.
     */
    EditText xField, yField, frequencyField;

    public TwoVarKeyboardDialog(ColoneStatsTwoVar owner, Context context, String currentInput, FormulaMarker OnFormulaMarkerListener) {
        super(context);
        this.owner = owner;
    }

    /**
     * Same rule as the one-variable dialog: "12" gives 12, while "", "1.5" or "-" give 1.
     */
    public void applyFrequency(String frequencyText){
        if (!frequencyText.isEmpty()) {
            int new_freq;
            String freqText = "1";
            try {
                new_freq = Integer.parseInt(frequencyText);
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

    /**
     * Parses x and then y with identical steps; a bad x text does not affect y. Empty text writes
     * "0" and 0, which matches onCreate leaving a field blank when its value is 0.
     */
    public void applyVariables(String xText, String yText) {
        if (!xText.isEmpty()) {
            // A leading E means a mantissa of 1: "E2" is read as 1 times 10 to the 2, which is
            // 100.0.
            if (xText.charAt(0)=='E') {
                xText = "1"+xText;
            }
            // Plain numbers give one part and exponent form gives two. split drops the trailing
            // empty part, so "4E" is read as 4.0.
            String[] valueSegments = xText.split("E");
            String valueText2 = "";
            double newValue;
            try {
                if (valueSegments.length == 2) {
                    double dbl = Double.parseDouble(valueSegments[0]);
                    // A zero mantissa such as "0E3" gives NaN and an empty view, not 0.
                    if (dbl == 0) {
                        newValue = Double.NaN;
                    } else {
                        // The exponent may be negative or fractional: "5E-1" gives 5 times 10 to
                        // the -1, which is 0.5.
                        newValue = dbl * Math.pow(10, Double.parseDouble(valueSegments[1]));
                        valueText2 = String.valueOf(newValue);
                    }
                } else if (valueSegments.length == 1) {
                    newValue = Double.parseDouble(valueSegments[0]);
                    valueText2 = String.valueOf(newValue);
                } else {
                    newValue = Double.NaN;
                }
            } catch (Exception e) {
                // Unparsable text such as "." or "-" ends here as NaN, and the view text stays
                // empty.
                newValue = Double.NaN;
            }
            owner.variableXView.setText(valueText2);
            owner.setVariableX(newValue);
        } else {
            // Empty x becomes 0 in both the view and the owner.
            owner.variableXView.setText("0");
            owner.setVariableX(0);
        }

        // y goes through the same steps as x.
        if (!yText.isEmpty()) {
            if (yText.charAt(0)=='E') {
                yText = "1"+yText;
            }
            String[] valueSegments = yText.split("E");
            String valueText2 = "";
            double newValue;
            try {
                if (valueSegments.length == 2) {
                    double dbl = Double.parseDouble(valueSegments[0]);
                    if (dbl == 0) {
                        newValue = Double.NaN;
                    } else {
                        newValue = dbl * Math.pow(10, Double.parseDouble(valueSegments[1]));
                        valueText2 = String.valueOf(newValue);
                    }
                } else if (valueSegments.length == 1) {
                    newValue = Double.parseDouble(valueSegments[0]);
                    valueText2 = String.valueOf(newValue);
                } else {
                    newValue = Double.NaN;
                }
            } catch (Exception e) {
                newValue = Double.NaN;
            }
            owner.variableYView.setText(valueText2);
            owner.setVariableY(newValue);
        } else {
            owner.variableYView.setText("0");
            owner.setVariableY(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Feature requests must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.activity_keyboard_stats_2var);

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
        oneButton.setOnClickListener(new TwoVarKeyListener(this));
        twoButton.setOnClickListener(new TwoVarKeyListener(this));
        threeButton.setOnClickListener(new TwoVarKeyListener(this));
        fourButton.setOnClickListener(new TwoVarKeyListener(this));
        fiveButton.setOnClickListener(new TwoVarKeyListener(this));
        sixButton.setOnClickListener(new TwoVarKeyListener(this));
        sevenButton.setOnClickListener(new TwoVarKeyListener(this));
        eightButton.setOnClickListener(new TwoVarKeyListener(this));
        nineButton.setOnClickListener(new TwoVarKeyListener(this));
        zeroButton.setOnClickListener(new TwoVarKeyListener(this));
        deleteButton.setOnClickListener(new TwoVarKeyListener(this));
        pointButton.setOnClickListener(new TwoVarKeyListener(this));
        minusButton.setOnClickListener(new TwoVarKeyListener(this));
        expButton.setOnClickListener(new TwoVarKeyListener(this));
        doneButton.setOnClickListener(new TwoVarDoneListener(this));//custom listener
        xField = findViewById(R.id.textDialogNumber);

        // A zero x leaves the field blank, and Done turns that empty text back into 0, so zero
        // survives an untouched round trip. A nonzero value such as 2.5 is shown as "2.5".
        if(owner.variableX!=0){
            xField.setText(""+owner.variableX);
        }

        xField.setTextIsSelectable(true);

        yField = findViewById(R.id.textDialogNumber2);

        // Same blank-for-zero rule for y.
        if(owner.variableY!=0) {
            yField.setText("" + owner.variableY);
        }

        yField.setTextIsSelectable(true);

        frequencyField = findViewById(R.id.editText1);
        // The frequency is always prefilled, so an untouched Done keeps the owner's frequency.
        frequencyField.setText(""+owner.freq);
        frequencyField.setTextIsSelectable(true);
    }
}
