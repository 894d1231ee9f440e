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
public class InvestmentKeypadDialog extends Dialog
{

	final InvestmentFinaleValueWeeklyPayments.ColoneFin owner;
	// attributes of our dialog,  which correspond to the different buttons of the dialog.
	EditText display;
	Button button1, button2, button3, button4, button5, button6, button7, button8, button9;
	Button button0;
	Button deleteButton, minusButton, pointButton, expButton, doneButton;

	/**
	 * Only the owning column is stored; the name and callback arguments are not kept.
	 */
	public InvestmentKeypadDialog(InvestmentFinaleValueWeeklyPayments.ColoneFin owner, Context context, String name, InvestmentKeypadCallback mCallback)
	{
		super(context);
		// keep the column whose value this keypad edits.
		this.owner = owner;
	}

	/**
	 * Parses keypad text as a number with at most one E exponent and writes it to the owner. Empty
	 * input blanks the shown value and, as a rejected entry does, stores NaN.
	 */
	public void applyText(String input)
	{
		if(!input.isEmpty())
		{
			double val;
			String txtView;
			String str;
			// A leading E stands for a mantissa of 1: "E3" becomes "1E3", which is 1000.0.
			if(input.charAt(0) == 'E')
			{
				str = "1" + input;
			}
			else
			{
				str = input;
			}
			// A trailing E gives a single part, because split drops trailing empty strings: "5E"
			// is read as 5.0.
			String[] strings = str.split("E");
			// Any parse failure, such as "3E-" or a lone "-", blanks the view and sets NaN.
			try
			{
				if(strings.length==2)
				{
					double base = Double.parseDouble(strings[0]);
					// A zero mantissa is rejected: "0E5" gives NaN and an empty view instead of 0.
					if(base == 0)
					{
						txtView = "";
						val = Double.NaN;
					}
					else
					{
						double exp = Double.parseDouble(strings[1]);
						// Example: "2.5E-3" gives 10^-3 * 2.5 = 0.0025.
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
			// The text comes from Double's own formatting, so 1000 shows as "1000.0" and 1E7 shows
			// as "1.0E7".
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

		// Views can be looked up only after setContentView; before that, findViewById finds
		// nothing.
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

		// Every key except Done shares one listener type, which tells keys apart by comparing the
		// clicked view.
		button1.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button2.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button3.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button4.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button5.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button6.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button7.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button8.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button9.setOnClickListener(new InvestmentKeypadButtonListener(this));
		button0.setOnClickListener(new InvestmentKeypadButtonListener(this));
		deleteButton.setOnClickListener(new InvestmentKeypadButtonListener(this));
		pointButton.setOnClickListener(new InvestmentKeypadButtonListener(this));
		minusButton.setOnClickListener(new InvestmentKeypadButtonListener(this));
		expButton.setOnClickListener(new InvestmentKeypadButtonListener(this));
		doneButton.setOnClickListener(new InvestmentKeypadDoneListener(this));

		display = findViewById(R.id.textDialogNumber);
		// highlight the entry field of the keypad
		display.setBackgroundColor(Color.parseColor("#87CEFA"));
	}
}
