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

/**
 * One variable of the formula, stacked top to bottom as value text, name button and unit text.
 */
public class LoanmortgageMonthlyPayments$ColoneFin extends LinearLayout{
	

	
	private int marginTop=0;
	private int marginLeft=0;
    private LinearLayout.LayoutParams marginParams;
	/**
	 * Holds the number shown in valueView. After clearUnlessConstant it is POSITIVE_INFINITY.
	 * Emptiness is tested on the text, not on this value.
	 */
	double value=0;
	int counter=0;
	String rateKey = new String ();
	String syncKey = new String ();

	Button nameButton;
	TextViewFontFit valueView;
	TextViewFontFit unitView;
	ScrollView unitScroll;
    /**
     * A constant column keeps its value through clearUnlessConstant, and its name button stops
     * taking taps.
     */
    boolean constant=false;
    final LoanmortgageMonthlyPayments owner;
    Context context;

	public LoanmortgageMonthlyPayments$ColoneFin(LoanmortgageMonthlyPayments owner, Context context) {
		super(context);
		

		
		this.owner = owner;
		this.context=context;
		
		valueView = new TextViewFontFit(context);
		
		unitScroll = new ScrollView(context);
		
		unitView = new TextViewFontFit(context);
		
		unitScroll.addView(unitView);
		
		unitView.setGravity(Gravity.CENTER);
		unitView.setMaxHeight(70);
		
		marginParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		);
		marginParams.setMargins(
				this.marginLeft, 
				this.marginTop, 
				0, 
				0
				);
		
		LayoutInflater layoutInflater = 
        		(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);            
			nameButton = 
        		(Button)layoutInflater.inflate(
        				R.layout.colone_button_style, 
        				null);
			
			nameButton.setOnClickListener(new NumericPadListener(
					this
					));
		
		valueView.setHeight(100);
		valueView.setTypeface(null, Typeface.BOLD);
		valueView.setWidth(50);
		valueView.setGravity(Gravity.CENTER);
		
		unitScroll.setMinimumHeight(50);
		unitScroll.setMinimumWidth(50);
		unitScroll.setForegroundGravity(Gravity.CENTER);
		unitScroll.setBackgroundColor(Color.BLUE);
		

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int heightPixels = metrics.densityDpi;
		double scaleFactor = 0.53;

		// The size scales with densityDpi, not with actual pixel height. At 320 dpi this gives
		// 320*0.53/2.5, which truncates to 67.
		int columnScalableHeight = (int) (heightPixels*scaleFactor/2.5);
		
		unitView.setMaxHeight((int) (columnScalableHeight*1.4));
		unitView.setMinHeight((int) (columnScalableHeight*1.4));
		unitView.setMinWidth((int) (columnScalableHeight*3));
		unitView.setTypeface(null, Typeface.BOLD);
		
		
		valueView.setHeight(columnScalableHeight*2);
		valueView.setWidth((int) (columnScalableHeight*3));
		
		unitScroll.setMinimumHeight(columnScalableHeight);
		unitScroll.setMinimumWidth((int) (columnScalableHeight*3));

		nameButton.setMinimumWidth((int) (columnScalableHeight*3));
			

		LinearLayout layoutTest = new LinearLayout(context);
		layoutTest.setOrientation(LinearLayout.VERTICAL);
		
		layoutTest.addView(valueView);
		layoutTest.addView(nameButton);
		layoutTest.addView(unitScroll);
		
		
		this.addView(layoutTest);
		
		

	}
	
	public void clearUnlessConstant(){
		if(!this.constant){
			this.value=Double.POSITIVE_INFINITY;
			this.valueView.setText("");
		}
	}
	
	public String getUnite(){
		return unitView.getText().toString();
	}
	
	public double getVariable(){
		return this.value;
	}
	
	public void setColoneBackgroundColor(int background){
		valueView.setBackgroundColor(background);
		unitScroll.setBackgroundColor(background);
	}
	
	public void setConstant(boolean isCostant, double value){
		this.constant = isCostant;
		if(constant){
			// Passing false leaves the button's clickable state as it was.
			nameButton.setClickable(false);
		}
		setVariable(value);
	}
	
	public void setConstant(boolean isCostant, double value, String unite){
		this.constant = isCostant;
		if(constant){
			nameButton.setClickable(false);
		}
		setVariable(value);
		setUnite(unite);
	}
	
	public void setName(CharSequence name){
		nameButton.setText(name);
	}
	
	public void setUnite(String unite){
		unitView.setText(unite);
	}
	
	/**
	 * Also asks the owner to copy the value into the twin rate column. syncRates ignores any other
	 * syncKey.
	 */
	public void setVariable(double value){
		this.value = value;
		valueView.setText(""+value);
		this.owner.syncRates (this.syncKey);
	}
	
	/**
	 * Same as setVariable but does not notify the owner; syncRates uses it to avoid mutual
	 * recursion.
	 */
	public void setVariable2(double value){
		this.value = value;
		valueView.setText(""+value);
	}

}
