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
 * One operand of the formula, with a value text, a name button and a scrollable unit label stacked
 * vertically. outer is the fragment, called on each setVariable to keep the two rate columns
 * equal.
 */
public class InvestmentFinaleValueEvery2WeeksPayments$ColoneFin extends LinearLayout {
	private int marginTop=0,marginLeft=0;
	int index=0;
	Context context;
	double variable=0;
	private LinearLayout.LayoutParams params;
	TextViewFontFit valueText;
	TextViewFontFit unitText;
	Button button;
	ScrollView scrollView;
	String label=new String();
	String linkKey=new String();
	boolean constant=false;
	final InvestmentFinaleValueEvery2WeeksPayments outer;
	public InvestmentFinaleValueEvery2WeeksPayments$ColoneFin(InvestmentFinaleValueEvery2WeeksPayments annuity,Context context) {
		super(context);
		outer=annuity;
		this.context = context;
		valueText=new TextViewFontFit(context);
		scrollView=new ScrollView(context);
		unitText=new TextViewFontFit(context);
		scrollView.addView(unitText);
		unitText.setGravity(Gravity.CENTER);
		unitText.setMaxHeight(70);
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(marginLeft, marginTop, 0, 0);
		LayoutInflater mInflater = (LayoutInflater)
				context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		button = (Button)mInflater.inflate(R.layout.colone_button_style, null);
		button.setOnClickListener(new ColoneFinInfoClickListener(this));
		valueText.setHeight(100);
		valueText.setTypeface(null, Typeface.BOLD);
		valueText.setWidth(50);
		valueText.setGravity(Gravity.CENTER);
		scrollView.setMinimumHeight(50);
		scrollView.setMinimumWidth(50);

		scrollView.setForegroundGravity(Gravity.CENTER);
		scrollView.setBackgroundColor(Color.BLUE);



		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int densityDpi = displayMetrics.densityDpi;
		int i50;
		double ki=0.53;
		// base size in pixels derived from the screen density
		i50=(int)(densityDpi*ki/2.5);
		unitText.setMaxHeight((int)(i50*1.4));
		unitText.setMinHeight((int)(i50*1.4));
		unitText.setMinWidth((int)(i50*3));
		unitText.setTypeface(null, Typeface.BOLD);
		valueText.setHeight(i50*2);
		valueText.setWidth((int)(i50*3));
		scrollView.setMinimumHeight(i50);
		scrollView.setMinimumWidth((int)(i50*3));
		button.setMinimumWidth((int)(i50*3));
		LinearLayout linearLayout=new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(valueText);
		linearLayout.addView(button);
		linearLayout.addView(scrollView);
		addView(linearLayout);
	}
	/**
	 * Constant columns keep their value. Other columns become +infinity with empty text, which
	 * marks them unknown.
	 */
	public void clearIfNotConstant(){
		if(!constant){
			variable=Double.POSITIVE_INFINITY;
			valueText.setText("");
		}
	}
	public String getUnite(){
		return unitText.getText().toString();
	}
	public double getVariable(){
		return variable;
	}
	public void setColoneBackgroundColor(int color){
		valueText.setBackgroundColor(color);
		scrollView.setBackgroundColor(color);
	}
	/**
	 * Passing false does not make the button clickable again.
	 */
	public void setConstant(boolean c,double v){
		constant=c;
		if(c){
			button.setClickable(false);
		}
		setVariable(v);
	}
	public void setConstant(boolean c,double v,String u){
		constant=c;
		if(c){
			button.setClickable(false);
		}
		setVariable(v);
		setUnite(u);
	}
	public void setName(CharSequence s){
		button.setText(s);
	}
	public void setUnite(String s){
		unitText.setText(s);
	}
	/**
	 * The text comes from Double.toString, such as "2633.0", "NaN" or "Infinity". Each of these is
	 * non-empty, so the column counts as filled. This also syncs the linked rate column.
	 */
	public void setVariable(double v){
		variable=v;
		valueText.setText(v+"");
		outer.syncRateColumns(linkKey);
	}
	/**
	 * Same as setVariable but without the rate sync. syncRateColumns uses it so the two rate
	 * columns do not call each other without end.
	 */
	public void setVariable2(double v){
		variable=v;
		valueText.setText(v+"");
	}

}
