/*
 * Builds one fixed column for a formula row: a spacer TextView above, a button that carries the
 * text, and a spacer below, stacked vertically on a light gray holder. The constructor does all
 * the layout, and setName then changes only the button text.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OperationGeo extends LinearLayout{
	private int topMargin=0;
	private int leftMargin=0;
	TextView upperView;
	TextView lowerView;
	Button nameButton;
	private LinearLayout.LayoutParams layoutParams;
	public OperationGeo(Context context) {
		super(context);
		upperView= new TextView(context);
		lowerView= new TextView(context);
		layoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The button is inflated from a layout with no parent and then made non-clickable, so it
		// works as a styled label.
		nameButton=(Button)inflater.inflate(R.layout.operation_button_style, null);
		nameButton.setTextAppearance(context,R.style.ButtonFontStyle);
		nameButton.setClickable(false);
		nameButton.setPadding(0, 0, 0, 0);
		nameButton.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		
		upperView.setMinHeight(100);
		upperView.setMaxHeight(100);
		lowerView.setMaxHeight(50);
		lowerView.setMinHeight(50);
		
		// The spacer size scales with screen density: at densityDpi 160 this is 0.53*160/2.5 =
		// 33.92, cut to 33 pixels, so the upper spacer is 66 tall and 33 wide.
		int pixels=(int) (0.53* getResources().getDisplayMetrics().densityDpi/2.5);
		// TextView.setHeight fixes the height exactly, which replaces the 100-pixel minimum and
		// maximum set above.
		upperView.setHeight(pixels*2);
		upperView.setWidth(pixels);
		// These are View-level minimums, separate from the 50-pixel TextView bounds set above.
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
	
	private void setColoneBackgroundColor(int color){
		upperView.setBackgroundColor(color);
		lowerView.setBackgroundColor(color);
		
	}
	
	public void setName(String name){
		nameButton.setText(name);
	}

}
