/*
 * Builds a vertical column with a bold value text view above a button inflated from a layout
 * resource, and keeps a numeric value that the text view mirrors. The constructor attaches click
 * listeners to both views, each given this column, and sizes them from the screen density.
 * setVariable updates the stored value and its display together, and setConstant goes through it
 * after it may lock the button.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

public class Colone2parties extends LinearLayout{

	
private int marginTop = 0;
private int marginLeft = 0;

Context context;
private LinearLayout.LayoutParams layoutParams;
Button button;
TextViewFontFit valueView;
double variable = 0;
int freq = 1;
boolean constant = false;

    
    public Colone2parties(Context context) {
        super(context);
		this.context = context;	
		valueView = new TextViewFontFit(context);
	
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(marginLeft, marginTop, 0, 0); 
        
		
		//Retrieve the colone button style stored in colone_button_style
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        button = (Button)inflater.inflate(R.layout.colone_button_style, null);
        
        //Make sure there is no padding so that there's no extra space
        button.setPadding(0, 0, 0, 0);
        //Make the button start listening for user input
        button.setOnClickListener(new ColoneKeypadOpenListener(this));
        valueView.setOnClickListener(new CopyPasteClickListener(this));
        //Make the text view display with modified properties
        valueView.setHeight(120);
        // The height of 120 is replaced below once the density is known.
        valueView.setTypeface(null, Typeface.BOLD);
        valueView.setGravity(Gravity.CENTER);
       
        
		LinearLayout table = new LinearLayout(context);
		table.setOrientation(LinearLayout.VERTICAL);
		table.addView(valueView);
		table.addView(button);
		
		
		//Retrieve the current resolution of the Android device 
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int dpi = metrics.densityDpi;	
		double xdpi = 0.53*dpi;
		// With densityDpi 160: 0.53*160 = 84.8, /2.5 = 33.92, truncated to 33, so the text view
		// becomes 66 high and 99 wide.
		int partydpi = (int) (xdpi/2.5);

		
		int labelheight = partydpi;
		valueView.setHeight(labelheight*2);
		valueView.setWidth(partydpi*3);
		button.setMinimumWidth(partydpi*3);
	
		
		addView(table);
    }

    /**
     * Returns whether Double.parseDouble accepts the string, so inputs such as " 2.5 ", "NaN" or
     * "Infinity" count as numeric; a null argument throws NullPointerException instead of
     * returning false.
     */
    public static boolean isNumeric(String str)
	{
	  try
	  {
	    Double.parseDouble(str);
	  }
	  catch(NumberFormatException nfe)
	  {
	    return false;
	  }
	  return true;
	}
    
	public int getFreq() {
		return this.freq;
	}
	
	public double getVariable() {
		return this.variable;
	}
	
	public void setColoneBackgroundColor(int color){
		this.valueView.setBackgroundColor(color);

	}
	
	/**
	 * A false flag stores the value but leaves the button's clickability as it was.
	 */
	public void setConstant(boolean boo, double constant){
		this.constant = boo;
		if (boo) {
			this.button.setClickable(false);
		}
		setVariable(constant);
	}
	
	public void setName(String name) {
		this.button.setText(name);
	}
	
	public void setVariable(double variable) {
		// NaN is stored as positive infinity with a blank display; any other value, infinities
		// included, is shown through Double.toString, e.g. 2 shows as "2.0".
		if(!Double.isNaN(variable)){
			this.variable = variable;
			this.valueView.setText(""+ variable);
		}
		else{
			this.variable = Double.POSITIVE_INFINITY;
			this.valueView.setText("");
		}
	}
	
	
}
