/*
 * Builds a vertical column of a bold value text view, a button inflated from a layout resource,
 * and a scroll view wrapping a unit text view. It keeps a numeric value mirrored in the value
 * view, plus a unit string held only as the unit view's text. The constructor sets fixed
 * placeholder sizes, then replaces them with sizes derived from the screen density. setVariable
 * updates value and display together, clearVariable blanks both unless the column is marked
 * constant, and setConstant sets that mark.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ColoneFin extends LinearLayout{

	
	private int marginTop = 0;
	private int marginLeft = 0;

	Context context;
	TextView valueView;
	TextView uniteView;
	ScrollView scrollView;
	private LinearLayout.LayoutParams layoutParams;
	Button button;
	double variable = 0;
	boolean constant = false;
	
	
	
	
	public ColoneFin(Context context) {
		super(context);
		this.context = context;	
		valueView = new TextView(context);
		scrollView = new ScrollView(context);
		uniteView = new TextView(context);
		// A ScrollView accepts a single direct child, so the unit view is its only content.
		scrollView.addView(uniteView);
		uniteView.setGravity(Gravity.CENTER);
		uniteView.setMaxHeight(70);
		
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0); 
		
		
		//Retrieve the colone button style stored in colone_button_style
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		button = (Button)inflater.inflate(R.layout.colone_button_style, null);
		
		//Make the button start listening for user input
		button.setOnClickListener(new ShowEditDialogListener(this));
		
		//Make the text view display with modified properties
		valueView.setHeight(100);
		valueView.setTypeface(null, Typeface.BOLD);
		valueView.setWidth(50);
		valueView.setGravity(Gravity.CENTER);
	
		
		//Make the scroll view display with modified properties
		scrollView.setMinimumHeight(50);
		scrollView.setMinimumWidth(50);
		scrollView.setForegroundGravity(Gravity.CENTER);
		scrollView.setBackgroundColor(Color.BLUE);

		

		LinearLayout table = new LinearLayout(context);
		table.setOrientation(LinearLayout.VERTICAL);
		table.addView(valueView);
		table.addView(button);
		table.addView(scrollView);
		
		
		//Retrieve the current resolution of the Android device
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int dpi = metrics.densityDpi;	
		double xdpi = 0.53*dpi;
		int partydpi = (int) (xdpi/2.5);

		//Define new height and width for each element
		int uniteheight = (int) (partydpi*1.4);
		// The placeholder maximum of 70 is overwritten here; with densityDpi 160, partydpi is 33
		// and the unit view is fixed at (int)(33*1.4) = 46 high.
		uniteView.setMaxHeight(uniteheight);
		uniteView.setMinHeight(uniteheight);
		uniteView.setMinWidth(partydpi*3);
		uniteView.setTypeface(null, Typeface.BOLD);
		
		int labelheight = partydpi;
		valueView.setHeight(labelheight*2);
		valueView.setWidth(partydpi*3);
		
		scrollView.setMinimumHeight(labelheight);
		scrollView.setMinimumWidth(partydpi*3);
		
		button.setMinimumWidth(partydpi*3);
		
		addView(table);
	}
	
	public void clearVariable() {
		//If the colone is not constant, make the text field empty 
		if(!this.constant){
		// The cleared state is positive infinity alongside blank text, not zero.
		this.variable = Double.POSITIVE_INFINITY;
		this.valueView.setText("");
		}
	}
	
	public String getUnite() {
		// Returns the text as displayed, so it is empty until setUnite or the three-argument
		// setConstant sets it.
		return this.uniteView.getText().toString();
	}
	
	public double getVariable() {
		return this.variable;
	}
	
	public void setColoneBackgroundColor(int color){
		this.valueView.setBackgroundColor(color);
		this.scrollView.setBackgroundColor(color);
	}
	
	public void setConstant(boolean boo, double constant){
		this.constant = boo;
		if (boo) {
			this.button.setClickable(false);
		}
		setVariable(constant);
	}
	
	/**
	 * Same as the two-argument form, then also replaces the unit text.
	 */
	public void setConstant(boolean boo, double constant, String unity){
		this.constant = boo;
		if (boo) {
			this.button.setClickable(false);
		}
		setVariable(constant);
		setUnite(unity);
	}
	
	public void setName(CharSequence name) {
		this.button.setText(name);
	}
	
	public void setName2(Spanned name) {
		this.button.setText(name);
	}
	
	public void setUnite(String unite) {
		this.uniteView.setText(unite);
	}
	
	public void setVariable(double variable) {
		// Any double is stored as given; NaN displays as "NaN" and positive infinity as
		// "Infinity".
		this.variable = variable;
		this.valueView.setText(""+ variable);
	}
	
}
