/*
 * Shows a numeric keypad in a dialog and commits the result to a ColoneFin cell of
 * LoanmortgageWeeklyPayments. onCreate inflates the keypad and wires the key buttons to
 * WeeklyKeypadKeyClick, which edits display, and Done to WeeklyKeypadDoneClick, which calls
 * commitText with display's text and then dismisses. commitText parses mantissa-and-exponent text,
 * stores the value through owner.setVariable and shows it in owner.valueView. Rejected or empty
 * input stores NaN.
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

/**
 * Keypad dialog for entering the value of a LoanmortgageWeeklyPayments cell.
 */

public class WeeklyKeypadDialog extends Dialog {

	/**
	 * Entry field that the key listeners edit. It stays null until onCreate runs, so the dialog
	 * must be shown before keys are handled.
	 */
	EditText display;

	final LoanmortgageWeeklyPayments.ColoneFin owner;

	public WeeklyKeypadDialog(LoanmortgageWeeklyPayments.ColoneFin varOwner,
			Context context, String text, WeeklyInputCallback callback) {
		super(context);

		owner = varOwner;
	}
	
	public void commitText(String text) {

		String val;
		double d;

		if (!(text.isEmpty())) {
			// For example 'E2' is read as '1E2', giving 100.0.
			if(text.charAt(0)=='E')     //a leading E means a mantissa of 1
				text="1"+ text;

			// split drops trailing empty strings, so '4E' gives one part and commits as 4.0.
			String[] list = text.split("E");

			try {
				// One part means no exponent. Three or more parts, as in '1E2E3', are rejected as
				// NaN.
				if (list.length != 2) {
					if(list.length==1){
						d = Double.parseDouble(list[0]);
						val = "" + d;
					}
					else{
						val = "";
						d = Double.NaN;
					}
				}
				else {
					d = Double.parseDouble(list[0]);
					// A zero mantissa with an exponent, such as '0E3', gives NaN and blank text,
					// while a plain '0' commits as 0.0.
					if (d == 0) {
						val = "";
						d = Double.NaN;
					} else {
						// For example '3E2' gives 3 * 100 = 300.0, and '2E-1' gives 0.2.
						d = Math.pow(10, Double.valueOf(Double.parseDouble(list[1]))) * d;
						val = "" + d;
					}
				}

			} catch (Exception e) {
				// Unparseable parts, such as a lone '-' or '2E-', end here with NaN and blank
				// text.
				val = "";
				d = Double.NaN;
			}

			// The value is stored before the text is shown. val is Double.toString output, such as
			// '300.0'.
			owner.setVariable(d);
			owner.valueView.setText(val);
		} else {
			// An empty entry blanks the cell and, as a rejected entry does, stores NaN.
			owner.setVariable(Double.NaN);
			owner.valueView.setText("");
		}
    }
	
	Button zeroButton, oneButton, twoButton, threeButton,
			fourButton, fiveButton, sixButton, sevenButton,
			eightButton, nineButton, deleteButton, minusButton,
			pointButton, exponentButton, doneButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Must precede setContentView, because Android rejects feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent background leaves only the keypad layout visible, without the default
        // dialog frame colour.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.activity_keyboard);

		// The button fields must be set before any click, because WeeklyKeypadKeyClick compares
		// the clicked view against them.
		zeroButton = (Button) findViewById(R.id.num0);
		oneButton = (Button) findViewById(R.id.num1);
		twoButton = (Button) findViewById(R.id.num2);
		threeButton = (Button) findViewById(R.id.num3);
		fourButton = (Button) findViewById(R.id.num4);
		fiveButton = (Button) findViewById(R.id.num5);
		sixButton = (Button) findViewById(R.id.num6);
		sevenButton = (Button) findViewById(R.id.num7);
		eightButton = (Button) findViewById(R.id.num8);
		nineButton = (Button) findViewById(R.id.num9);
		deleteButton = (Button) findViewById(R.id.idDel);
		pointButton = (Button) findViewById(R.id.idPoint);
		minusButton = (Button) findViewById(R.id.idMoins);
		exponentButton = (Button) findViewById(R.id.idExp);
		doneButton = (Button) findViewById(R.id.idDone);
		
		// Each key except Done gets a separate listener bound to this dialog. Done commits and
		// closes.
		oneButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		twoButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		threeButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		fourButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		fiveButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		sixButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		sevenButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		eightButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		nineButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		zeroButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		deleteButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		pointButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		minusButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		exponentButton.setOnClickListener(new WeeklyKeypadKeyClick(  this));
		doneButton.setOnClickListener(new WeeklyKeypadDoneClick(  this));

		// Assigning display here works because taps are handled only after onCreate returns.
		display = (EditText) findViewById(R.id.textDialogNumber);
		display.setBackgroundColor(Color.parseColor("#87CEFA"));
	}
	
}
