/*
 * A horizontal row pairing an "f(x)=" button with a bold value text, sized from the screen
 * density. setVariable stores the number and shows it, and both views get click listeners that are
 * given this row.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RangeeFonction extends LinearLayout {
	private int marginLeft = 0;
	private int marginTop = 0;
	Button functionButton;
	double variable = 0.0;
	boolean constant = false;
	Context context;
	TextView valueView;
	private android.widget.LinearLayout.LayoutParams layoutParams;
	public RangeeFonction(Context context) {
		super(context);
		this.context = context;
		layoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		functionButton = (Button) inflater.inflate(R.layout.colone_button_style_funct, null);
		valueView = (TextView) inflater.inflate(R.layout.colone2p_textview, null);
		functionButton.setOnClickListener(new OpenFormulaKeypadListener(this));
		valueView.setOnClickListener(new RangeFunctionMenuListener(this));
		functionButton.setMinimumWidth(100);
		functionButton.setMinimumHeight(100);
		functionButton.setText("f(x)=");
		valueView.setMinimumWidth(200);
		valueView.setMinimumHeight(100);
		valueView.setTypeface(null, Typeface.BOLD);
		// size unit derived from the screen density
		int unitSize = (int) (0.53 * getResources().getDisplayMetrics().densityDpi / 2.5);
		// At 160 dpi, 0.53 × 160 / 2.5 = 33.92, which is cast to 33, so the value view is 66 px
		// high. These calls override the fixed 100 and 200 px minimums set above.
		valueView.setHeight(2 * unitSize);
		valueView.setMinimumWidth(2 * unitSize);
		functionButton.setMinimumWidth(2 * unitSize);
		functionButton.setMinimumHeight(2 * unitSize);
		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setLayoutParams(layoutParams);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.addView(functionButton);
		rowLayout.addView(valueView);
		addView(rowLayout);
	}

	public double getVariable() {
		return variable;
	}

	public void setColoneBackgroundColor(int color) {
		valueView.setBackgroundColor(color);
	}

	/**
	 * A constant row makes its button unclickable, and the value is set either way. Passing false
	 * later does not make the button clickable again.
	 */
	public void setConstant(boolean isConstant, double value) {
		constant = isConstant;
		if (isConstant)
			functionButton.setClickable(false);
		setVariable(value);
	}

	public void setConstant(boolean isConstant, double value, String unit) {
		constant = isConstant;
		if (isConstant) {
			functionButton.setClickable(false);
		}
		setVariable(value);
	}

	public void setName(String name) {
		functionButton.setText(name);
	}

	public void setName2(Spanned spanned) {
		functionButton.setText(spanned);
	}

	/**
	 * The text is Java's double form, so 5 shows as 5.0 and large values switch to exponent form,
	 * such as 1.0E7.
	 */
	public void setVariable(double value) {
		variable = value;
		valueView.setText("" + value);
	}
}
