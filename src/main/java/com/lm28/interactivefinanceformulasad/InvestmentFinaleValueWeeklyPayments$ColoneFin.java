package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * One formula column, stacked vertically: a value display, a name button that opens the keypad,
 * and a scrolling unit label.
 */
public class InvestmentFinaleValueWeeklyPayments$ColoneFin extends LinearLayout {
	final InvestmentFinaleValueWeeklyPayments owner;
	TextViewFontFit valueView;
	Button nameButton;
	TextViewFontFit unitView;
	ScrollView scroll;

	private int marginTop = 0;
	private int marginLeft = 0;
	private LayoutParams layoutParams;
	double value = 0;
	int spareCount = 0;
	String label;
	String linkKey;
	boolean constant;
	Context context;

	public InvestmentFinaleValueWeeklyPayments$ColoneFin(InvestmentFinaleValueWeeklyPayments owner, Context context) {
		super(context);
		this.owner = owner;
		this.context = context;
		label = new String();
		linkKey = new String();
		constant = false;
		valueView = new TextViewFontFit(context);
		scroll = new ScrollView(context);
		unitView = new TextViewFontFit(context);
		scroll.addView(unitView);
		unitView.setGravity(Gravity.CENTER);
		unitView.setMaxHeight(70);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);

		final LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		nameButton = (Button) factory.inflate(R.layout.colone_button_style, null);
		nameButton.setOnClickListener(new KeypadOpenListener(this));
		valueView.setHeight(100);
		valueView.setTypeface(null, Typeface.BOLD);
		valueView.setWidth(50);
		valueView.setGravity(Gravity.CENTER);
		scroll.setMinimumHeight(50);
		scroll.setMinimumWidth(50);
		scroll.setForegroundGravity(Gravity.CENTER);
		scroll.setBackgroundColor(Color.BLUE);
		// Base size scaled to the screen density
		int buttonBase = (int) (getResources().getDisplayMetrics().densityDpi * 0.53 / 2.5);
		// Example: at 160 dpi, buttonBase is 33 (160*0.53/2.5 = 33.92, truncated). That gives a
		// unit height of 46, widths of 99 and a value height of 66, replacing the fixed sizes set
		// above.
		unitView.setMaxHeight((int) (buttonBase * 1.4));
		unitView.setMinHeight((int) (buttonBase * 1.4));
		unitView.setMinWidth((int) (buttonBase * 3));
		unitView.setTypeface(null, Typeface.BOLD);
		valueView.setHeight(buttonBase * 2);
		valueView.setWidth((int) (buttonBase * 3));
		scroll.setMinimumHeight(buttonBase);
		scroll.setMinimumWidth((int) (buttonBase * 3));
		nameButton.setMinimumWidth((int) (buttonBase * 3));
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		column.addView(valueView);
		column.addView(nameButton);
		column.addView(scroll);
		this.addView(column);
	}

	/**
	 * POSITIVE_INFINITY marks a cleared value. The owner checks the empty text, not this value.
	 */
	public void clearIfVariable() {
		if (!constant) {
			value = Double.POSITIVE_INFINITY;
			valueView.setText("");
		}
	}

	public String getUnite() {
		return unitView.getText().toString();
	}

	public double getVariable() {
		return value;
	}

	public void setColoneBackgroundColor(int color) {
		valueView.setBackgroundColor(color);
		scroll.setBackgroundColor(color);
	}

	/**
	 * A constant column cannot open the keypad and keeps its value through resetAll.
	 */
	public void setConstant(boolean isConstant, double value) {
		this.constant = isConstant;
		if (isConstant)
			nameButton.setClickable(false);
		setVariable(value);
	}

	public void setConstant(boolean isConstant, double value, String unite) {
		constant = isConstant;
		if (isConstant)
			nameButton.setClickable(false);
		setVariable(value);
		setUnite(unite);
	}

	public void setName(CharSequence name) {
		nameButton.setText(name);
	}

	public void setUnite(String unite) {
		unitView.setText(unite);
	}

	/**
	 * Always leaves non-empty text (NaN shows as "NaN"). It notifies the owner so that a linked r
	 * column follows.
	 */
	public void setVariable(double value) {
		this.value = value;
		valueView.setText(value + "");
		owner.syncLinkedVariable(linkKey);
	}

	/**
	 * Same as setVariable but without notifying the owner. Mirroring uses it, so the two r columns
	 * do not update each other endlessly.
	 */
	public void setVariable2(double value) {
		this.value = value;
		valueView.setText(value + "");
	}
}
