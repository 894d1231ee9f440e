/*
 * Builds a vertical column of a bold value view, a button inflated from a layout resource, a
 * scroll view around a frequency view, and a toggle labelled Include or Ignore that starts
 * checked. It keeps a numeric value and an integer frequency, each mirrored into its own view by
 * setVariable and setFreq. The constructor sets fixed sizes first, then resizes every part from
 * the screen density. setConstant can lock the button before setting the value.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

public class ColoneStatsOneVar extends LinearLayout{

	private int marginTop = 0;
	private int marginLeft = 0;

	Context context;
	TextViewFontFit valueView;
	TextViewFontFit freqView;
	ScrollView scrollView;
	private LinearLayout.LayoutParams layoutParams;
	Button button;
	ToggleButton includeToggle;
	double variable = 0;
	/**
	 * Starts at 1 while freqView starts with empty text; setFreq is what puts a number on screen.
	 */
	int freq = 1;
	boolean constant = false;



	public ColoneStatsOneVar(Context context) {
		super(context);
		this.context = context;	
		valueView = new TextViewFontFit(context);
		scrollView = new ScrollView(context);
		freqView = new TextViewFontFit(context);
		// A ScrollView takes one direct child, so the frequency view is its only content.
		scrollView.addView(freqView);
		freqView.setGravity(Gravity.CENTER);
		freqView.setMaxHeight(70);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0); 


		//Retrieve the colone button style stored in colone_button_style
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		button = (Button)inflater.inflate(R.layout.colone_button_style, null);
		
		button.setPadding(0,0,0,0);



		//Make the button start listening for user input
		button.setOnClickListener(new ShowDialogClickListener(this));

		//Make the text view display with modified properties
		valueView.setHeight(100);
		valueView.setTypeface(null, Typeface.BOLD);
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
		
		includeToggle = new ToggleButton(context);
		table.addView(includeToggle);
		includeToggle.setPadding(0,0,0,0);
		includeToggle.setTextSize((float)13.0);
		includeToggle.setTextOn("Include");
		includeToggle.setTextOff("Ignore");
		// The toggle starts checked, so its first label is Include.
		includeToggle.setChecked(true);
		

		//Retrieve the current resolution of the Android device
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int dpi = metrics.densityDpi;	
		double xdpi = 0.53*dpi;
		// At densityDpi 320: 0.53*320 = 169.6, /2.5 = 67.84, truncated to 67, so the frequency
		// view is fixed at (int)(67*1.4) = 93 high and each part is 201 wide.
		int partydpi = (int) (xdpi/2.5);
		
		
		
		//Define new height and width for each element
		int freqheight = (int) (partydpi*1.4);
		freqView.setMaxHeight(freqheight);
		freqView.setMinHeight(freqheight);
		freqView.setMinWidth(partydpi*3);
		freqView.setTypeface(null, Typeface.BOLD);

		int labelheight = partydpi;
		valueView.setHeight(labelheight*2);
		valueView.setWidth(partydpi*3);

		scrollView.setMinimumHeight(labelheight);
		scrollView.setMinimumWidth(partydpi*3);

		button.setMinimumWidth(partydpi*3);
		
		includeToggle.setMinimumWidth(partydpi*3);


		this.addView(table);

	}

	
	public int getFreq() {
		return this.freq;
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
		// A false flag keeps the button's current clickability.
		if (boo) {
			this.button.setClickable(false);
		}
		setVariable(constant);
	}

	
	public void setFreq(int freq) {
		this.freq = freq;
		// Concatenating with "" shows the int in decimal, e.g. 3 as "3"; zero or negative counts
		// are stored and shown as given.
		this.freqView.setText(""+ this.freq);
	}
	
	public void setName(String name) {
		this.button.setText(name);
	}


	public void setVariable(double variable) {
		// Any double, NaN included, is stored and shown via Double.toString.
		this.variable = variable;
		this.valueView.setText(""+ variable);
	}
	
	
	
	
}
