/*
 * Shows a numeric keypad in a dialog and writes the parsed number into a ColoneFin cell of
 * LoanmortgageTwiceAMonthPayments. onCreate inflates the keypad layout and wires the key buttons
 * to TwiceMonthKeypadKeyClick, which edits display. Done is wired to TwiceMonthKeypadDoneClick,
 * which passes display's text to commitText and then dismisses. commitText turns
 * mantissa-and-exponent text into a double, stores it with owner.setVariable and shows it in
 * owner.valueView. Text that cannot be parsed stores NaN and leaves the cell blank.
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
 * Keypad dialog for entering the value of a LoanmortgageTwiceAMonthPayments cell.
 */

public class TwiceMonthKeypadDialog extends Dialog {

	/**
	 * Entry field that the key listeners edit. It is null until onCreate runs, so the dialog must
	 * be shown before any key or Done handling.
	 */
	EditText display;

	final LoanmortgageTwiceAMonthPayments.ColoneFin owner;

	public TwiceMonthKeypadDialog(LoanmortgageTwiceAMonthPayments.ColoneFin varOwner,
								   Context context, String text, TwiceMonthInputCallback callback) {
		super(context);

		owner = varOwner;
	}
	
	public void commitText(String text) {

		String val;
		double d;

		if (!(text.isEmpty())) {
			// For example 'E5' becomes '1E5', which commits as 100000.0.
			if(text.charAt(0)=='E')     //a leading E means a mantissa of 1
                text="1"+ text;

			// split drops trailing empty parts, so '5E' yields one part and commits as 5.0, while
			// '2E3' yields two parts.
			String[] list = text.split("E");

			try {
				// Three or more parts, as from '1E2E3' or '1EE3', fall to the else branch and are
				// rejected as NaN.
				if (list.length != 2) {     //if no exponent
					if(list.length==1){
						d = Double.parseDouble(list[0]);    //just parse normally
						val = "" + d;
					}
					else{
						val = "";
						d = Double.NaN;
					}
				}
				else {      //if only one exponent
					d = Double.parseDouble(list[0]);    //just parse normally
					// A zero mantissa with an exponent, such as '0E4', gives NaN and a blank cell,
					// while a plain '0' commits as 0.0.
					if (d == 0) {
						val = "";
						d = Double.NaN;
					} else {
						// The mantissa is scaled by ten to the exponent, so '1.5E2' gives 1.5 *
						// 100 = 150.0 and '2E-1' gives 0.2.
						d = Math.pow(10, Double.valueOf(Double.parseDouble(list[1]))) * d;
						val = "" + d;
					}
				}

			} catch (Exception e) {
				// Any parse failure, such as a lone '-' or '2E-', ends here with NaN and blank
				// text instead of throwing.
				val = "";
				d = Double.NaN;
			}

			// The value is stored before it is shown. val is Double.toString output, for example
			// '150.0'.
			owner.setVariable(d);
			owner.valueView.setText(val);
		} else {
			// Empty input blanks the cell text and, as a rejected entry does, stores NaN.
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

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background means only the inflated keypad layout is drawn, without
        // the default dialog frame colour.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.activity_keyboard);

		// All buttons must be looked up before a click arrives, because the key listener
		// identifies the key by comparing the clicked view with these fields.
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
		
		// Each key except Done gets its own listener bound to this dialog, and that listener edits
		// display. Done commits the text and closes the dialog.
		oneButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		twoButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		threeButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		fourButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		fiveButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		sixButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		sevenButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		eightButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		nineButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		zeroButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		deleteButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		pointButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		minusButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		exponentButton.setOnClickListener(new TwiceMonthKeypadKeyClick(  this));
		doneButton.setOnClickListener(new TwiceMonthKeypadDoneClick(  this));

		// Assigning display last works because no listener can run until a button is tapped after
		// onCreate returns.
		display = (EditText) findViewById(R.id.textDialogNumber);
		display.setBackgroundColor(Color.parseColor("#87CEFA"));
	}
	
}
