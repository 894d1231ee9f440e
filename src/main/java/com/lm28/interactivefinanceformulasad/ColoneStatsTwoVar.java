/*
 * A column widget for paired two-variable data. It holds an X cell and a Y cell side by side, then
 * a name button, a scrollable frequency cell and an Include/Ignore toggle. Each setter stores its
 * number in a field and then refreshes the matching cell, so the getters return the last value set
 * and never parse the displayed text. A tap on the name button goes to a TwoVarKeyboardOpener that
 * is given this column.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ToggleButton;

public class ColoneStatsTwoVar extends LinearLayout{

	Button nameButton;
	double variableX=0;
	double variableY=0;
	/**
	 * This is the pair's default count; getFreq returns 1 until setFreq replaces it.
	 */
	int freq=1;
	/**
	 * setConstantX and setConstantY both write this one flag, so the most recent call to either
	 * decides its value.
	 */
	boolean constant=false;
	
	TextViewFontFit variableXView;
	TextViewFontFit variableYView;
	TextViewFontFit freqView;
	ScrollView scrollView;
	Context context;
	ToggleButton includeToggle;
    private int marginTop = 0;
    private int marginLeft = 0;
    private LayoutParams layoutParams;

    public ColoneStatsTwoVar(Context context) {
    	super(context);
    	this.context=context;
    	variableXView=new TextViewFontFit(context);
    	variableYView=new TextViewFontFit(context);
    	scrollView=new ScrollView(context);
    	freqView=new TextViewFontFit(context);
    	// freqView sits inside scrollView, so text taller than the capped cell height set below
    	// can scroll within the cell.
    	scrollView.addView(freqView);
    	freqView.setGravity(Gravity.CENTER);
    	freqView.setMaxHeight(70);
        layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    layoutParams.setMargins(marginLeft, marginTop, 0, 0);
    	// The button is inflated from the colone_button_style layout without a parent and is added
    	// to jointVars further down.
    	this.nameButton=(Button) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
	            inflate(R.layout.colone_button_style,null);
    	this.nameButton.setPadding(0, 0, 0, 0);
        this.nameButton.setOnClickListener(new TwoVarKeyboardOpener(this));
        
        variableXView.setHeight(100);
        variableYView.setHeight(100);
        variableXView.setWidth(120);
        variableYView.setWidth(120);
        variableXView.setGravity(Gravity.CENTER);
        variableYView.setGravity(Gravity.CENTER);
        scrollView.setMinimumHeight(50);
        scrollView.setMinimumWidth(50);
        scrollView.setForegroundGravity(Gravity.CENTER);
        scrollView.setBackgroundColor(Color.BLUE);

        variableXView.setTypeface(null, Typeface.BOLD);
        variableYView.setTypeface(null, Typeface.BOLD);
        
        LinearLayout linear=new LinearLayout(context);
        
        LinearLayout jointVars=new LinearLayout(context);
    	jointVars.setOrientation(LinearLayout.VERTICAL);
        
        LinearLayout minimalist_x=new LinearLayout(context);
        LinearLayout minimalist_y=new LinearLayout(context);
        linear.addView(minimalist_x);
        linear.addView(minimalist_y);
    	minimalist_x.setOrientation(LinearLayout.VERTICAL);
    	minimalist_y.setOrientation(LinearLayout.VERTICAL);
        minimalist_x.addView(variableXView);
        minimalist_y.addView(variableYView);
        // jointVars stacks vertically: the X/Y row first, then the name button, the frequency area
        // and finally the toggle.
        jointVars.addView(linear);
        jointVars.addView(this.nameButton);
        jointVars.addView(scrollView);
        
        includeToggle=new ToggleButton(context);
        jointVars.addView(includeToggle);
        includeToggle.setPadding(0, 0, 0, 0);
        includeToggle.setTextSize(13);
        includeToggle.setTextOn("Include") ;
        includeToggle.setTextOff("Ignore");
        // Columns start as included, so the toggle shows Include until the user switches it to
        // Ignore.
        includeToggle.setChecked(true);
        
        /*Sizes below are proportional to the display density*/
        int scaleFactor=(int) (0.53*getResources().getDisplayMetrics().densityDpi/2.5);
        freqView.setMaxHeight((int)(scaleFactor*1.4));
        freqView.setMinHeight((int)(scaleFactor*1.4));
        freqView.setMinWidth(scaleFactor*3);
        freqView.setTypeface(null, Typeface.BOLD);
        variableXView.setHeight(scaleFactor*2);
        variableXView.setWidth(scaleFactor*3);
        variableYView.setHeight(scaleFactor*2);
        variableYView.setWidth(scaleFactor*3);
        scrollView.setMinimumHeight(scaleFactor);
        scrollView.setMinimumWidth(scaleFactor*3);
        // The button, the toggle and the scroll area get the same minimum width of three scale
        // units, which lines each part of the column up with the value cells.
        nameButton.setMinimumWidth(scaleFactor*3);
        includeToggle.setMinimumWidth(scaleFactor*3);
        
        this.addView(jointVars);
    }
    
    
    public int getFreq(){
    	return this.freq;
    }
    
    public double getVariableX(){
    	return this.variableX;
    }
    
    public double getVariableY(){
    	return this.variableY;
    }
 
    /**
     * Recolours the two value cells and the frequency area, replacing the blue set in the
     * constructor. The name button and the toggle keep their own look.
     */
    public void setColoneBackgroundColor(int color){
        this.variableXView.setBackgroundColor(color);
        this.variableYView.setBackgroundColor(color);
        scrollView.setBackgroundColor(color);
    }
    
    
    /**
     * With constant true, the name button stops reacting to taps. With false, the method only
     * clears the flag and leaves the button's clickability as it was. The value is stored as X in
     * either case.
     */
    public void setConstantX(boolean constant, double value){
    	this.constant=constant;
  	    if(constant){
    	    this.nameButton.setClickable(false);
    	}

    	setVariableX(value);
    }
    
    /**
     * Works like setConstantX but stores the value as Y. The flag it writes is shared with
     * setConstantX.
     */
    public void setConstantY(boolean constant, double value){
    	this.constant=constant;
    	if(constant){
    	    this.nameButton.setClickable(false);
    	}
    	setVariableY(value);
    	
    }
    
    public void setFreq(int freq){
    	this.freq=freq;
	    // String concatenation renders the int as is, for example 3 becomes "3".
	    freqView.setText(""+freq);
	
    }
    
    public void setNameXY(String s){
            this.nameButton.setText(s);
    }
    
    public void setVariableX(double variableX){
    	this.variableX=variableX;
        // The cell shows Java's default double text, so 2 appears as "2.0" and values of ten
        // million or more switch to exponent form such as "1.0E7".
        variableXView.setText(""+variableX);
    }
    
    public void setVariableY(double variableY){
    	this.variableY=variableY;
        variableYView.setText(""+variableY);
    }
    
  

}
