/*
 * Draws one operator symbol of a formula row as a vertical stack on a light gray background: an
 * upper spacer, a button whose text is the symbol, and a lower spacer. The constructor builds all
 * of it. setName is the only later change, and it takes a CharSequence so that styled text fits
 * too.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OperationPhy extends LinearLayout{
	private int topMargin=0;
	private int leftMargin=0;
	TextView upperView;
	TextView lowerView;
	Button nameButton;
	private LinearLayout.LayoutParams layoutParams;
	public OperationPhy(Context context) {
		super(context);
		upperView= new TextView(context);
		lowerView= new TextView(context);
		layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		nameButton=(Button)inflater.inflate(R.layout.operation_button_style, null);
		nameButton.setTextAppearance(context,R.style.ButtonFontStyle);
		// The button is not clickable, so it serves only as a label for the symbol.
		nameButton.setClickable(false);
		nameButton.setPadding(0, 0, 0, 0);
		nameButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		
		upperView.setMinHeight(100);
		upperView.setMaxHeight(100);
		lowerView.setMaxHeight(50);
		lowerView.setMinHeight(50);
		
		// This is a density-based spacer size: at densityDpi 480, 0.53*480/2.5 = 101.76, cut to
		// 101 pixels, so the upper spacer becomes 202 by 101 pixels.
		int pixels=(int) (0.53* getResources().getDisplayMetrics().densityDpi/2.5);
		upperView.setHeight(pixels*2);
		upperView.setWidth(pixels);
		lowerView.setMinimumHeight(pixels);
		lowerView.setMinimumWidth(pixels);
		
		
		LinearLayout operationPhyHolder=new LinearLayout(context);
		operationPhyHolder.setOrientation(VERTICAL);
		operationPhyHolder.addView(upperView);
		operationPhyHolder.addView(nameButton);
		operationPhyHolder.addView(lowerView);
		operationPhyHolder.setBackgroundColor(Color.LTGRAY);
		
		addView(operationPhyHolder);
	}
	
	
	
	public void setName(CharSequence name){
		nameButton.setText(name);
	}

}
