package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LoanmortgageWeeklyPayments$ColoneFin extends LinearLayout{
	final LoanmortgageWeeklyPayments parent;

	private int topMargin = 0;
	private int leftMargin = 0;
	Context context;
	private LinearLayout.LayoutParams layoutParams;

	Button nameButton; // Name button
	TextViewFontFit valueView; // Value field
	ScrollView scrollView; // Unit scroll view
	TextViewFontFit unitView; // Unit view
	
	double value = 0;
	int scale = 0;
	String unitLabel = new String();
	String variableKey = new String();
	boolean constant = false;

	/**
	 * Builds one column: the value field on top, the name button in the middle, and the unit text
	 * in a scroll view below.
	 */
	public LoanmortgageWeeklyPayments$ColoneFin(LoanmortgageWeeklyPayments parent,Context context){
		super(context);

		this.parent = parent;
		this.context = context;

		// Create value field and unit view
		this.valueView = new TextViewFontFit(context);
		this.scrollView = new ScrollView(context);
		this.unitView = new TextViewFontFit(context);
		this.scrollView.addView(unitView);
		this.unitView.setGravity(Gravity.CENTER);
		this.unitView.setMaxHeight(70);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin,topMargin,0,0);

		// Create button for name
		LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		nameButton = (Button) inflate.inflate(R.layout.colone_button_style, null);
		nameButton.setOnClickListener(new WeeklyDialogOpenClick(this));

		// Base size derived from the screen density
		double inches = getResources().getDisplayMetrics().densityDpi * 0.53;
		int scale = (int)(inches / 2.5);
		int height = scale;
		int width = scale;

		// Value field placed above the name button
		int unitHeightOffset = 100;
		valueView.setHeight(unitHeightOffset);
		valueView.setTypeface(null,Typeface.BOLD);
		valueView.setWidth(50);
		valueView.setGravity(Gravity.CENTER);

		// Unite scroll view definition
		this.scrollView.setMinimumHeight(50);
		this.scrollView.setMinimumWidth(50);
		this.scrollView.setForegroundGravity(Gravity.CENTER);
		this.scrollView.setBackgroundColor(Color.BLUE);

		int valueTextSize = (int) (1.4*height);
		unitView.setMaxHeight(valueTextSize);
		unitView.setMinHeight(valueTextSize);
		unitView.setMinWidth((int) (3*width));
		unitView.setTypeface(null,Typeface.BOLD);

		// Redefine sizes according to density
		valueView.setHeight(2*height);
		valueView.setWidth(3*width);
		this.scrollView.setMinimumHeight(height);
		this.scrollView.setMinimumWidth(3*width);
		nameButton.setMinimumWidth(3*width);
		
		// Add to LinearLayout value, name button and unit
		// All are defined within a linear
		// vertical view
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.addView(valueView);
		ll.addView(nameButton);
		ll.addView(this.scrollView);
		this.addView(ll);
	}

	public void clearIfNotConstant() {
		if (!constant) {
			// Positive infinity marks the value as cleared, and the empty text is what the screen
			// treats as unknown.
			value = Double.POSITIVE_INFINITY;
			valueView.setText("");
		}
	}

	public String getUnite(){
		return unitView.getText().toString();
	}

	public double getVariable(){
		return value;
	}

	public void setColoneBackgroundColor(int color) {
		valueView.setBackgroundColor(color);
		scrollView.setBackgroundColor(color);
	}

	public void setConstant(boolean constant,double value) {
		this.constant = constant;
		// A constant column can no longer open its dialog, but passing false does not make the
		// button clickable again.
		if (constant) 
			nameButton.setClickable(false);
		setVariable(value);
	}

	public void setConstant(boolean constant,double value,String unite) {
		this.constant = constant;
		if (constant) 
			nameButton.setClickable(false);
		setVariable(value);
		setUnite(unite);
	}

	public void setName(java.lang.CharSequence name) {
		nameButton.setText(name);
	}

	public void setUnite(String unite){
		unitView.setText(unite);
	}

	public void setVariable(double value){
		this.value = value;
		// The text is Double.toString of the value, so NaN and Infinity show as words. The parent
		// call keeps the two rate fields equal.
		valueView.setText("" + value);
		parent.syncRates(this.variableKey);
	}
	
	/**
	 * This sets the value without notifying the parent, so syncRates can mirror one rate field
	 * into the other without recursion.
	 */
	public void setVariable2(double value){
		this.value = value;
		valueView.setText("" + value);	
	}
}
