/*
 * Builds a vertical column with a bold value text view, a button inflated from a layout resource
 * whose clicks go to a listener given this column, and a scroll view around a unit text view. It
 * holds a numeric value mirrored in the value view and a unit string kept only as the unit view's
 * text. The constructor first sets fixed sizes, then replaces them with sizes derived from the
 * screen density. setConstant locks the button when flagged and then goes through setVariable and
 * setUnite.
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

public class ColoneGeo extends LinearLayout{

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



	public ColoneGeo(Context context) {
		super(context);
		this.context = context;	
		valueView = new TextView(context);
		scrollView = new ScrollView(context);
		uniteView = new TextView(context);
		// The unit view must be the scroll view's sole child, as a ScrollView takes one direct
		// child.
		scrollView.addView(uniteView);
		uniteView.setGravity(Gravity.CENTER);
		uniteView.setMaxHeight(70);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0); 


		//Retrieve the colone button style stored in colone_button_style
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		button = (Button)inflater.inflate(R.layout.colone_button_style, null);

		//Make the button start listening for user input
		
		button.setOnClickListener(new GeoKeypadOpenListener(this));
		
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
		// Example at densityDpi 240: 0.53*240 = 127.2, /2.5 = 50.88, truncated to 50, so the
		// widths become 150 and the value view 100 high.
		int partydpi = (int) (xdpi/2.5);
		
		
		//Define new height and width for each element
		int uniteheight = (int) (partydpi*1.4);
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

	public String getUnite() {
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
	 * A false flag leaves the button's clickable state unchanged rather than re-enabling it.
	 */
	public void setConstant(boolean boo, double constant, String unity){
		this.constant = boo;
		if (boo) {
			this.button.setClickable(false);
		}
		setVariable(constant);
		setUnite(unity);
	}

	public void setName(String name) {
		this.button.setText(name);
	}

	public void setName2(Spanned name) {
		this.button.setText(name);
	}

	public void setUnite(String unite) {
		this.uniteView.setText(unite);
	}

	public void setVariable(double variable) {
		// Double.toString formats the display, e.g. 0.1 as "0.1" and ten million as "1.0E7"; NaN
		// is stored and shown as "NaN".
		this.variable = variable;
		this.valueView.setText(""+ variable);
	}

}
