/*
 * Builds a screen for the simple-interest formula FV = PV * (1 + n * r / 100), where the user
 * fills any three of the four value columns and Solve computes the fourth. The four ColoneFin
 * columns are created once in onCreate. onCreateView places them between OperationPhy operator
 * labels, registers them in colones and attaches the click listeners. solve and reset work on
 * those same column objects. onDestroyView detaches the columns so a later onCreateView can reuse
 * them, and the ad view is paused, resumed and destroyed along with the fragment.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

public class FutureValueWithSimpleInterestInYears extends Fragment {

	/**
	 * Root view returned by onCreateView; bindClickListeners searches this tree for the columns'
	 * text views by id.
	 */
	ScrollView scrollView;
	/**
	 * The hosting activity, cast to ValueConsumer in onAttach.
	 */
	ValueConsumer callback;
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * The column fields are built in onCreate rather than onCreateView, so they and their values
	 * survive when the view is recreated.
	 */
	ColoneFin fvColone;
	private OperationPhy equalsOp;
	ColoneFin pvColone;
	private OperationPhy timesOnePlusOp;
	ColoneFin yearsColone;
	private OperationPhy timesOp;
	ColoneFin rateColone;
	private OperationPhy closeParenOp;
	TextView legendText;
	private LinearLayout contentLayout;
	

	private AdView adView;

	
	private FragmentActivity activity;
	/**
	 * Both margins are zero, so the shared layout params add no offset.
	 */
	private int topMargin = 0;
	private int leftMargin = 0;
	/**
	 * Holds the columns in the order FV, PV, n, r, filled by onCreateView; isExactlyOneEmpty
	 * indexes it 0 to 3, so it must hold exactly those four.
	 */
	private LinkedList colones = new LinkedList();
	/**
	 * Minimum pixel sizes applied to the title, hint, button and content rows.
	 */
	int minWidth = 400;
	int minHeight = 800;
	

	/**
     * Give the four variable text fields their click listeners.
     */
	void bindClickListeners(ViewGroup theView){
		// These ids must equal the ones set on each column's valueView in onCreate; a mismatch
		// makes findViewById return null.
		TextView fvTextField = (TextView) theView.findViewById(11);
		TextView pvTextField = (TextView) theView.findViewById(111);
		TextView yearsTextField = (TextView) theView.findViewById(1111);
		TextView rateTextField = (TextView) theView.findViewById(11111);
		
		fvTextField.setOnClickListener(new FutureValueYearsFirstFieldClickListener(this));
		pvTextField.setOnClickListener(new FutureValueYearsSecondFieldClickListener(this));
		yearsTextField.setOnClickListener(new FutureValueYearsThirdFieldClickListener(this));
		rateTextField.setOnClickListener(new FutureValueYearsFourthFieldClickListener(this));
		
		// Let the parent fill the screen width.
		theView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	/**
     * Method that verifies whether exactly one variable has EMPTY value.
     */
	public boolean isExactlyOneEmpty() {
		
		// Counts the columns whose text is non-empty. With four columns, three filled gives true;
		// all four filled, or two or more empty, gives false. Must run after onCreateView has
		// filled colones.
		int filledCount = 0;
		int varCount = 4;
		for(int i = 0; i < varCount; i++){
			
			if(((ColoneFin)colones.get(i)).valueView.getText().toString().length() != 0){
				filledCount++;
			}
		}
		
		return (filledCount == varCount - 1);
	}
	
	public void solve() {
		// All four values are read up front, including the empty one, which is only ever
		// overwritten by its own branch below.
		double fv = fvColone.getVariable();
		double pv = pvColone.getVariable();
		double nyears = yearsColone.getVariable();
		double r = rateColone.getVariable();
		
		// This formula has four variables: fv , pv , nyears , r
		/*
		 *  fv = pv(1 + rn/100)
		 *  pv = fv / (1 + rn/100)
		 *  n = ( (fv/pv) - 1 ) * 100 / r
		 *  r = ( (fv/pv) - 1 ) * 100 / n
		 */
		
		if(isExactlyOneEmpty()){
			
			// Because exactly one field is empty, only one of the four branches below runs.
			// Example: PV=1000, r=5, n=3 gives FV = 1000 * (1 + 15/100) = 1150.
			if(fvColone.valueView.getText().toString().length() == 0){
				// Requires at least one whole year and a rate strictly between 0 and 1000 percent;
				// otherwise only the toast is shown and the field stays empty.
				if( pv > 0 && r > 0 && r < 1000 && nyears >= 1){
					fv = pv * (1 + (r*nyears)/100);
					fvColone.setVariable(fv);
				}
				else{
					showInvalidInputToast();
				}
			}
			
			if(pvColone.valueView.getText().toString().length() == 0){
				if( fv > 0 && r > 0 && r < 1000 && nyears >= 1){
					// Inverse of the same formula: FV=1150, r=5, n=3 gives PV = 1150 / 1.15 =
					// 1000.
					pv = fv / (1 + (r*nyears)/100);
					pvColone.setVariable(pv);
				}
				else{
					showInvalidInputToast();
				}
			}
			
			if(yearsColone.valueView.getText().toString().length() == 0){
				// fv > pv keeps the result positive: FV=1150, PV=1000, r=5 gives n = 0.15 * 100 /
				// 5 = 3.
				if( pv > 0 && fv > pv && r > 0 && r < 1000){
					nyears = ( (fv/pv) - 1 ) * 100 / r;
					yearsColone.setVariable(nyears);
				}
				else{
					showInvalidInputToast();
				}
			}
			
			if(rateColone.valueView.getText().toString().length() == 0){
				// Here the result is only guarded by fv > pv and n >= 1: FV=1150, PV=1000, n=3
				// gives r = 0.15 * 100 / 3 = 5.
				if( pv > 0 && fv > pv && nyears >= 1){
					r = ( (fv/pv) - 1 ) * 100 / nyears;
					rateColone.setVariable(r);
				}
				else{
					showInvalidInputToast();
				}
			}
			
		}else{
			// Reached when zero, two, three or four fields are empty; nothing is computed.
			Toast.makeText(getActivity()	, "Please leave one empty variable!", Toast.LENGTH_SHORT).show();
		}
	}
 
	/**
     * Clear all the colones and the text views inside them.
     */
	public void reset() {
		// Empties all four columns so the user can enter a new set of three values.
		fvColone.clearVariable();
		pvColone.clearVariable();
		yearsColone.clearVariable();
		rateColone.clearVariable();		
	}
 
	/**
     * Show a toast with wrong input message.
     */
	public void showInvalidInputToast() {
		CharSequence text = "Please check the variables!";
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(getActivity(), text, duration);
		toast.show();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
            // Fails early with a ClassCastException if the host activity does not implement
            // ValueConsumer.
            callback = (ValueConsumer) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each column gets a distinct id here so bindClickListeners can find it again after the
		// view tree is built.
		fvColone = new ColoneFin(getActivity());
		fvColone.valueView.setId(11);
		
		pvColone = new ColoneFin(getActivity());
		pvColone.valueView.setId(111);
		
		yearsColone = new ColoneFin(getActivity());
		yearsColone.valueView.setId(1111);

		rateColone = new ColoneFin(getActivity());
		rateColone.valueView.setId(11111);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds the whole view tree in code: a vertical content layout with the title, hint,
		// scrollable formula row, buttons, scrollable legend and ad layout, wrapped in a vertical
		// ScrollView.
		scrollView = new ScrollView(getActivity());

		activity = super.getActivity();
		// Force landscape orientation
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		
		//=============================================================
		//Header & Hint
		TextView header = new TextView(getActivity()); //title
		header.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView hint1 = new TextView(getActivity());
		hint1.setText("Touch the variables to change their values" + "(scroll for small screens).");
		hint1.setTextSize(15f);
		
		header.setTextSize(20f);
		header.setText("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)");
		header.setClickable(false);
		LinearLayout titleLayout = new LinearLayout(getActivity());
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setMinimumWidth(minWidth);
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.addView(header);
		LinearLayout hintLayout = new LinearLayout(getActivity());
		hintLayout.setMinimumWidth(minWidth);
		hintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		hintLayout.addView(hint1);
		// Reset/Calculate buttons
		Button resetButton = new Button(getActivity());
		Button computeButton = new Button(getActivity());
		resetButton.setText("Reset");
		computeButton.setText("Solve");
		
		LinearLayout buttonsLayout = new LinearLayout(getActivity());
		buttonsLayout.setMinimumWidth(minWidth);
		buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonsLayout.addView(resetButton);
		buttonsLayout.addView(computeButton);
		
		LinearLayout legendLayout = new LinearLayout(getActivity());
		
		HorizontalScrollView horizontalScrollView2 = new HorizontalScrollView(getActivity());
		horizontalScrollView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		horizontalScrollView2.addView(legendLayout);
		
		legendLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		legendText = new TextView(getActivity());
		legendText.setBackgroundColor(Color.rgb(255, 210, 179));
		// The legend has a fixed width of 1200 pixels, wider than minWidth, which is why it sits
		// inside its own HorizontalScrollView.
		legendText.setMinimumWidth(1200);
		legendText.setMaxWidth(1200);
		
		legendLayout.addView(legendText);
		
		resetButton.setOnClickListener( new FutureValueYearsResetClickListener(this));
		computeButton.setOnClickListener( new FutureValueYearsCalculateClickListener(this));
		//=============================================================
		
		contentLayout = new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);
		
		HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());
		horizontalScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		LinearLayout formulaLayout = new LinearLayout(getActivity());		
		
		horizontalScrollView.addView(formulaLayout);
		
		formulaLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		// The order of these adds sets both the formula's left-to-right display and the indices
		// that isExactlyOneEmpty reads.
		colones.add(fvColone);
		fvColone.setName("FV");
		fvColone.setUnite("currency");
		formulaLayout.addView(fvColone);
		fvColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));

		equalsOp = new OperationPhy(getActivity());
		equalsOp.setName("=");
		formulaLayout.addView(equalsOp);

		colones.add(pvColone);
		pvColone.setName("PV");
		pvColone.setUnite("currency");
		formulaLayout.addView(pvColone);
		pvColone.setColoneBackgroundColor(Color.rgb(255, 255, 151));

		timesOnePlusOp = new OperationPhy(getActivity());
		timesOnePlusOp.setName("*(1+");
		formulaLayout.addView(timesOnePlusOp);
		
		colones.add(yearsColone);
		yearsColone.setName("n");
		yearsColone.setUnite("years");
		formulaLayout.addView(yearsColone);
		yearsColone.setColoneBackgroundColor(Color.rgb(144, 238, 144));
		
		timesOp = new OperationPhy(getActivity());
		timesOp.setName("*");
		formulaLayout.addView(timesOp);

		colones.add(rateColone);
		rateColone.setName("r");
		rateColone.setUnite("%");
		formulaLayout.addView(rateColone);
		rateColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));

		closeParenOp = new OperationPhy(getActivity());
		closeParenOp.setName(")");
		formulaLayout.addView(closeParenOp);
		
		legendText.setTextSize(18f);
		legendText.setText("FV:Future value  PV:Present value  n:Number of years  r:Nominal annual interest rate");
		
		// The rows are added in the order they appear top to bottom.
		contentLayout.addView(titleLayout);
		contentLayout.addView(hintLayout);
		contentLayout.addView(horizontalScrollView);
		contentLayout.addView(buttonsLayout);
		contentLayout.addView(horizontalScrollView2);
		
		// Get the view from admob_layout.xml
		LinearLayout adLayout = (LinearLayout)((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)) .inflate(R.layout.admob_layout, null);
		// Add the view to the hierarchy
		contentLayout.addView(adLayout);

		// Lookup your AdView in the layout
		adView = (AdView) adLayout.findViewById(R.id.adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder()
		  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		  .addTestDevice("TEST_DEVICE_ID")
		  .build();
		// Loads an ad into the AdView; onPause, onResume and onDestroy forward the fragment
		// lifecycle to it.
		adView.loadAd(adRequest);
		
		
		// The content has to be inside scrollView before bindClickListeners runs, or findViewById
		// cannot reach the columns.
		scrollView.addView(contentLayout);
		
		// Give each colone the right click listeners
		bindClickListeners(scrollView);
		
		return scrollView;
	}
	
	 @Override
	 public void onDestroyView() {
	 	// The columns built in onCreate outlive this view: they leave its rows here, and
	 	// onCreateView adds them to colones again.
	 	for (Object column : colones)
	 		((ViewGroup) ((View) column).getParent()).removeView((View) column);
	 	// Emptied so the next onCreateView adds each column once rather than appending duplicates
	 	// after the first four.
	 	colones.clear();
	 	super.onDestroyView();
	 }

	@Override
	 public void onDestroy() {
		 // Destroy the AdView.
		 if (adView != null) {
			 // adView is only assigned in onCreateView, so it can be null if the view was never
			 // created.
			 adView.destroy();
		 }
		 super.onDestroy();
	}
	
	 /** Called when the fragment is paused. */
	 @Override
	 public void onPause() {
		 // Pauses the ad before the fragment's own pause handling.
		 if (adView != null) {
			 adView.pause();
	 }
	 super.onPause();
	}
	
	 /** Called when the fragment is resumed. */
	 @Override
	 public void onResume() {
		 super.onResume();
		 // Resumes the ad only after the fragment itself has resumed.
		 if (adView != null) {
			 adView.resume();
	  }

	}	
}
