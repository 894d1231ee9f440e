package com.lm28.interactivefinanceformulasad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

// Class to create dialog , which will be used to create the number or modity, and share it with the button.
public class LoanKeypadDialog extends Dialog
{

	final LoanmortgageEvery2WeeksPayments.ColoneFin owner;
	// attributes of our dialog,  which correspond to the different buttons of the dialog.
	EditText display;
	Button button1, button2, button3, button4, button5, button6, button7, button8, button9;
	Button button0;
	Button deleteButton, minusButton, pointButton, expButton, doneButton;

	/**
	 * Only the owning column is stored; the name and callback arguments are dropped.
	 */
	public LoanKeypadDialog(LoanmortgageEvery2WeeksPayments.ColoneFin owner, Context context, String name, LoanKeypadCallback mCallback)
	{
		super(context);
		// keep the column whose value this keypad edits.
		this.owner = owner;
	}

	/**
	 * Turns keypad text with at most one E into a number for the owner. Empty input blanks
	 * the shown value and, as a rejected entry does, stores NaN.
	 */
	public void applyText(String input)
	{
		if(!input.isEmpty())
		{
			double val;
			String txtView;
			String str;
			// A leading E means a mantissa of 1: "E2" becomes "1E2", which is 100.0.
			if(input.charAt(0) == 'E')
			{
				str = "1" + input;
			}
			else
			{
				str = input;
			}
			// Split drops trailing empty parts, so "5E" gives one part and is read as 5.0.
			String[] strings = str.split("E");
			// Parse failures such as "3E-" or a lone "-" blank the view and set NaN.
			try
			{
				if(strings.length==2)
				{
					double base = Double.parseDouble(strings[0]);
					// A zero mantissa is refused: "0E4" gives NaN and an empty view rather than 0.
					if(base == 0)
					{
						txtView = "";
						val = Double.NaN;
					}
					else
					{
						double exp = Double.parseDouble(strings[1]);
						// Example: "4E-2" gives 10^-2 * 4 = 0.04.
						val = Math.pow(10.,exp) * base;
						txtView = val + "";
					}
				}
				else if(strings.length==1)
				{
					val = Double.parseDouble(strings[0]);
					txtView = val + "";
				}
				else
				{
					txtView = "";
					val = Double.NaN;
				}
			}
			catch(Exception e)
			{
				txtView = "";
				val = Double.NaN;
			}
			// The shown text uses Double's formatting: 1000 appears as "1000.0" and 1E7 as
			// "1.0E7".
			owner.setVariable(val);
			owner.valueView.setText(txtView);
		}
		else
		{
			owner.setVariable(Double.NaN);
			owner.valueView.setText("");
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// We remove the title of the dialog
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// we set the transparency of the dialog box. There are 4 parametters, Alpha, Red, Green , Blue with values which can vary from 0 to 255 for each.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// The layout must be set before any findViewById lookup can find the keys.
		setContentView(R.layout.activity_keyboard);

		// Setting the Buttons of the layout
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

		// All keys except Done share one listener type that distinguishes keys by the clicked
		// view.
		button1.setOnClickListener(new LoanKeypadButtonListener(this));
		button2.setOnClickListener(new LoanKeypadButtonListener(this));
		button3.setOnClickListener(new LoanKeypadButtonListener(this));
		button4.setOnClickListener(new LoanKeypadButtonListener(this));
		button5.setOnClickListener(new LoanKeypadButtonListener(this));
		button6.setOnClickListener(new LoanKeypadButtonListener(this));
		button7.setOnClickListener(new LoanKeypadButtonListener(this));
		button8.setOnClickListener(new LoanKeypadButtonListener(this));
		button9.setOnClickListener(new LoanKeypadButtonListener(this));
		button0.setOnClickListener(new LoanKeypadButtonListener(this));
		deleteButton.setOnClickListener(new LoanKeypadButtonListener(this));
		pointButton.setOnClickListener(new LoanKeypadButtonListener(this));
		minusButton.setOnClickListener(new LoanKeypadButtonListener(this));
		expButton.setOnClickListener(new LoanKeypadButtonListener(this));
		doneButton.setOnClickListener(new LoanKeypadDoneListener(this));

		display = findViewById(R.id.textDialogNumber);
		// highlight the entry field of the keypad
		display.setBackgroundColor(Color.parseColor("#87CEFA"));
	}
}
