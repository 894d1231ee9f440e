/*
 * Shows a numeric keypad in a dialog and commits the typed number to a Colone2parties cell.
 * onCreate inflates the keypad layout and attaches a CalculatorKeyListener to each of the fourteen
 * key buttons and a DialogOkListener to Done, each bound to this dialog. commitText parses
 * mantissa-and-exponent text into a double, shows it in owner.valueView and then passes it to
 * owner.setVariable. Unparseable text becomes blank text and NaN.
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
 * Keypad dialog for entering the value of a Colone2parties cell.
 */

public class TwoPartiesKeypadDialog extends Dialog {

	/**
	 * Entry field read when the value is committed. It stays null until onCreate has run.
	 */
	EditText display;

	final Colone2parties owner;

	public TwoPartiesKeypadDialog(Colone2parties varOwner,
                       Context context, String text, FormulaListenerBase callback) {
		super(context);
		owner = varOwner;		
	}
	
	public void commitText(String text) {

		String val;
		double d;

		if (!(text.isEmpty())) {

			// For example 'E3' is read as '1E3', giving 1000.0.
			if(text.charAt(0)=='E')     //a leading E means a mantissa of 1
                text="1"+ text;

			// Trailing empty parts are dropped, so '7E' is a single part and commits as 7.0.
			String[] list = text.split("E");

			try {
				// More than two parts, as in '1E2E3', can only come from several E's and are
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
					// A zero mantissa with an exponent, such as '0E2', is rejected, while a plain
					// '0' commits as 0.0.
					if (d == 0) {
						val = "";
						d = Double.NaN;
					} else {
						// For example '2.5E3' gives 2.5 * 1000 = 2500.0, and a negative exponent
						// scales down, so '5E-1' gives 0.5.
						d = Math.pow(10, Double.parseDouble(list[1])) * d;
						val = "" + d;
					}
				}

			} catch (Exception e) {
				// A malformed part, such as a lone '-', lands here and yields blank text and NaN
				// rather than an exception.
				val = "";
				d = Double.NaN;
			}

			// Here the text is updated before setVariable, the reverse of the order used by the
			// weekly and twice-monthly keypads.
			owner.valueView.setText(val);
			owner.setVariable(d);
		} else {
			// Empty text only clears the shown value. setVariable is not called, so the cell keeps
			// its previous number.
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

        // Must run before setContentView, because Android refuses window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.activity_keyboard);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// All buttons are looked up before any listener can fire.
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
		
		// One listener instance is created per key, and each is tied to this dialog.
		oneButton.setOnClickListener(new CalculatorKeyListener(  this));
		twoButton.setOnClickListener(new CalculatorKeyListener(  this));
		threeButton.setOnClickListener(new CalculatorKeyListener(  this));
		fourButton.setOnClickListener(new CalculatorKeyListener(  this));
		fiveButton.setOnClickListener(new CalculatorKeyListener(  this));
		sixButton.setOnClickListener(new CalculatorKeyListener(  this));
		sevenButton.setOnClickListener(new CalculatorKeyListener(  this));
		eightButton.setOnClickListener(new CalculatorKeyListener(  this));
		nineButton.setOnClickListener(new CalculatorKeyListener(  this));
		zeroButton.setOnClickListener(new CalculatorKeyListener(  this));
		deleteButton.setOnClickListener(new CalculatorKeyListener(  this));
		pointButton.setOnClickListener(new CalculatorKeyListener(  this));
		minusButton.setOnClickListener(new CalculatorKeyListener(  this));
		exponentButton.setOnClickListener(new CalculatorKeyListener(  this));
		doneButton.setOnClickListener(new DialogOkListener(  this));

		// Assigning display after the listeners works because no tap can be handled until onCreate
		// has returned.
		display = (EditText) findViewById(R.id.textDialogNumber);
		display.setBackgroundColor(Color.parseColor("#87CEFA"));

	}




	
}
