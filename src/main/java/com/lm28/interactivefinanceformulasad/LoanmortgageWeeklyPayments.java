/*
 * Solves the weekly loan equation P = LV*(r/5200)/(1-(1+r/5200)^-n), with r as a yearly percent,
 * for whichever of payment, loan value, rate or number of weeks the user leaves blank. The formula
 * is laid out as a row of ColoneFin columns separated by operator labels. The rate appears twice,
 * as two columns kept equal through setVariable, syncRates and setVariable2. onCreate builds the
 * columns once, onCreateView places them and lists them in colones, and compute fills the blank
 * one. The rate has no closed form, so solveRate finds it by Newton iteration on residual.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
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
import android.graphics.Typeface;

/**
 * The host activity must implement ValueConsumer, or onAttach throws.
 */
public class LoanmortgageWeeklyPayments extends Fragment {
	private int topMargin = 0;
	private int leftMargin = 0;
	private LinearLayout.LayoutParams marginParams;
	private OperationPhy equalsOp;
	private OperationPhy multiplyOpen;
	private OperationPhy divideOpen;
	private OperationPhy divideClose;
	private OperationPhy closeParen;
	private OperationPhy exponentMinus;
	/**
	 * Holds the columns in the order payment, loanValue, rate, rateCopy, weeks. hasOneUnknown
	 * reads indexes 0 to 4, so it needs all five added by onCreateView.
	 */
	private LinkedList colones = new LinkedList(); 
	private AdView adView;

	private LinearLayout contentLayout;
	ColoneFin payment;  // Payment
	ColoneFin loanValue;   // Loan value
	ColoneFin rate;  // Rate
	ColoneFin rateCopy; // Second occurrence of the rate in the formula
	ColoneFin weeks;  // Number of weeks
	TextView legendView; // Legend
	private FragmentActivity activity;
	ScrollView scrollView;
	ValueConsumer listener;
	/**
	 * Minimum sizes in pixels for the title, help and button rows and for the content layout.
	 */
	int minWidth = 400;
	int minHeight = 800;

	// Newton iteration on the rate, starting from 100 %, with a numerical derivative
	public double solveRate(double payment,double weeks,double loanValue) {		
		// This value is returned. It holds the last Newton iterate on success, and NaN when the
		// loop gives up.
		double nextValue = 0.0;
		double derivative = 1.0;
		// The starting guess of 100 percent a year is about 0.0192 per week.
		double value = 100.0;
		int i = 0;
		boolean notConverged = true;

		try {
			while (notConverged) {
				double residualValue = residual(payment,value,weeks,loanValue);
				// A forward difference with a step of 1e-7 percent approximates the slope. It
				// costs one extra residual call per iteration.
				derivative = (residual(payment,value + 1.e-7,weeks,loanValue) - 
						residualValue) / 1.e-7;
				// A zero slope would divide by zero. The cap of 500000 iterations stops a sequence
				// that never settles.
				if (derivative != 0 && i < 500000) {
					nextValue = value - residualValue/derivative;
					// Convergence means the rate moved less than 1e-7 percent in one step; the
					// residual itself is not tested.
					if (Math.abs(nextValue - value) < 1.0e-7) {
						notConverged = false;
					}
					value = nextValue;
				} else {
					Toast.makeText(this.getActivity(),
							"No convergence!", Toast.LENGTH_SHORT).show();
					notConverged = false;
				}
				i++;
			}

			// When the cap is hit, the else branch runs once more and i becomes 500001, so this
			// test catches that case as well as a zero slope.
			if (derivative == 0 || i>500000) {
				Toast.makeText(this.getActivity(),
						"No convergence!", Toast.LENGTH_SHORT).show();
				nextValue = Double.NaN;
			}
		} catch (Exception e) {
			Toast.makeText(this.getActivity(),
					"No solution found!", Toast.LENGTH_SHORT).show();
			nextValue = Double.NaN;
		}

		return nextValue;
	}
	
	/**
	 * Returns the payment the formula gives for a trial rate minus the wanted payment, so its root
	 * is the rate. Dividing by 52*100 turns a yearly percent into a weekly fraction. For rate_
	 * 5.2, LV 10000 and weeks 520, the formula part is about 24.67. At rate_ 0, numerator and
	 * denominator are both 0 and the result is NaN.
	 */
	double residual(double payment,double rate_,double weeks,double loanValue) {
        return loanValue*(rate_)/(52*100)/(1.-
        		Math.pow((1+(rate_)/(52*100)),-weeks)) - payment;
	}

	/**
	 * Finds each value field by the numeric id that onCreate gave it, and gives it its own click
	 * listener holding this fragment. The ids must match those set in onCreate. The columns must
	 * already be inside layout, or findViewById returns null.
	 */
	void setupVariableClicks(ViewGroup layout)
	{
		TextView paymentView = (TextView) layout.findViewById(11);
		TextView loanValueView = (TextView) layout.findViewById(111); 
		TextView rateView = (TextView) layout.findViewById(1111);
		TextView rateCopyView = (TextView) layout.findViewById(11111); 
		TextView weeksView = (TextView) layout.findViewById(111111); 
		
		paymentView.setOnClickListener(new WeeklyFirstFieldClick(this));
		loanValueView.setOnClickListener(new WeeklySecondFieldClick(this));
		rateView.setOnClickListener(new WeeklyThirdFieldClick(this));
		rateCopyView.setOnClickListener(new WeeklyFourthFieldClick(this));
		weeksView.setOnClickListener(new WeeklyFifthFieldClick(this));
		// The passed layout is then set to fill the width and wrap its height.
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	
	/**
	 * Copies one rate column into its twin after setVariable. Key "r" comes from rate and "rbis"
	 * from rateCopy. The other columns keep an empty key, which matches neither.
	 */
	public void syncRates(String key) {
		if (key.matches("r")) {
			rateCopy.setVariable2(rate.getVariable());
		} else if (key.matches("rbis")){
			rate.setVariable2(rateCopy.getVariable());			
		}
	}
	
	/**
	 * A column counts as known when its value text is not empty, whatever its stored value. Four
	 * known columns leave one blank. Three known is also accepted when both blanks are the rate
	 * columns, since together they are a single unknown. For example, P, LV and n filled with both
	 * r blank gives 3 and true; all five filled gives 5 and false.
	 */
	public boolean hasOneUnknown()
	{
		int nbDefined = 0;
		for (int  i = 0; i < 5; i++){
			if (((ColoneFin)(colones.get(i))).valueView.
					getText().toString().length() != 0)
				nbDefined += 1;
		}
		
		return (nbDefined == 4 || (nbDefined == 3 && rate.valueView.
				getText().toString().length() == 0 && rateCopy.valueView.
				getText().toString().length() == 0));
	}
		
	public void compute() {
		// Values are read before the check. A blank column holds 0 at first, or +Infinity after
		// clearUnknowns, but the branch that fills a column never reads that column's own value.
		double P = payment.getVariable();  
		double LV = loanValue.getVariable();
		double rbis = rate.getVariable();
		double r = rate.getVariable();
		double n = weeks.getVariable();
				
		if(hasOneUnknown())
		{
            // Compute payment if empty field and others are OK
            if (payment.valueView.getText().toString().length() == 0) {
                // r > 0 keeps the denominator from being 0. For example, LV 10000, r 5.2 and n
                // 520 give i = 0.001 and P = 10/(1-1.001^-520), about 24.67.
                if(r>0 && r<1000 && n >=1. && LV>0)
                payment.setVariable(LV*r/(100*52)/(1.-Math.pow((1.+r/(52*100)),-n)));
                else showCheckError();
            }

            // Compute loan value if empty field and others are OK
            if (loanValue.valueView.getText().toString().length() == 0){
                // This is the inverse of the payment formula, LV = P*(1-(1+i)^-n)/i with i =
                // r/5200. P of about 24.67, r 5.2 and n 520 give back about 10000.
                if(r>0 && r<1000 && n >=1. && P>0)
                loanValue.setVariable(P*(1.-Math.pow((1.+r/(52*100)),-n))/(r/(52*100)));
                else showCheckError();
            }
            
            // Compute rate if empty field and others are OK
            if (rate.valueView.getText().toString().length() == 0 && 
            		rateCopy.valueView.getText().toString().length() == 0){
                // Only the weeks and the loan value are checked. P is passed as is, and solveRate
                // reports its own failure.
                if(n>=1. && LV>0){
                	r = solveRate(P,n,LV);
                	// Setting rate and then rateCopy runs syncRates both ways. Both columns end
                	// with the solved rate, or both show NaN when solveRate fails.
                	rate.setVariable(r);
                	rateCopy.setVariable(r);
                }
                else showCheckError();
            }

            // Compute number of weeks if empty field and others are OK
            if (weeks.valueView.getText().toString().length() == 0){
                // The payment must exceed the weekly interest LV*r/5200, or the log argument is
                // not positive and the loan never pays off. For example, LV 10000 and r 5.2 give
                // interest 10; P 24.67 then gives ln(24.67/14.67)/ln(1.001), about 520 weeks.
                if (LV>0 && P>0 && LV>P && (P-LV*r/(100*52))>0 && r>0)
                weeks.setVariable(Math.log(P/(P-LV*r/(100*52)))/Math.log(1.+r/(100*52)));
                else showCheckError();
            }
		}
		else
			Toast.makeText(this.getActivity(),
				"Please leave one empty variable!", Toast.LENGTH_SHORT).show();
    }
	
	/**
	 * Blanks every column not marked constant. Values are set directly, so syncRates does not run.
	 */
	public void clearUnknowns() {
        // Cleanup fields with computed values
        payment.clearIfNotConstant();
        loanValue.clearIfNotConstant();
        rate.clearIfNotConstant();
        rateCopy.clearIfNotConstant();
        weeks.clearIfNotConstant();
	}
	
	public void showCheckError() {
		Toast.makeText(this.getActivity(),
				"Please check the variables!", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	
		try {
			// A failing cast is rethrown with a message that starts with the activity's
			// description.
			listener = (ValueConsumer) this.getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() +
					" must implement onButtonPressed");
		}
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	   
		// The columns are made once per fragment instance, before any view exists, so their values
		// outlive rebuilt views. The ids set here are what setupVariableClicks looks up.
		payment = new ColoneFin(this,this.getActivity());
		payment.valueView.setId(11);
		loanValue = new ColoneFin(this,this.getActivity());
		loanValue.valueView.setId(111);
		rate = new ColoneFin(this,this.getActivity());
		rate.valueView.setId(1111);
		rateCopy = new ColoneFin(this,this.getActivity());
		rateCopy.valueView.setId(11111);
		weeks = new ColoneFin(this,this.getActivity());
		weeks.valueView.setId(111111);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Builds, inside a vertical scroll view, from top to bottom: title, help text, the
		// scrolling formula row, the Reset and Solve buttons, a scrolling legend and an ad banner.
		scrollView = new ScrollView(this.getActivity());
		
		activity = super.getActivity();
		
		// Forces landscape each time the view is built.
		this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		marginParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		marginParams.setMargins(leftMargin,topMargin,0,0);

		// Define view to group several views
		TextView title = new TextView(this.getActivity());
		title.setGravity(Gravity.CENTER_HORIZONTAL); 		
		TextView help = new TextView(this.getActivity());
		help.setText("Touch the variables to change their values" + 
				"(scroll for small screens).");
		help.setTextSize(15);

		// Titre principal en petit
		title.setTextSize(20);
		title.setText("LOAN-MORTGAGE (WEEKLY PAYMENTS AND COMPOUNDING)");
		title.setClickable(false);
		LinearLayout titleLl = new LinearLayout(this.getActivity());
		titleLl.setOrientation(LinearLayout.HORIZONTAL);
		titleLl.setMinimumWidth(minWidth);
		titleLl.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLl.addView(title);

		LinearLayout helpll = new LinearLayout(this.getActivity());
		helpll.setMinimumWidth(minWidth);
		helpll.setGravity(Gravity.CENTER_HORIZONTAL);
		helpll.addView(help);

		// Add button for reset and solve
		Button resetButton = new Button(this.getActivity());
		Button calculateButton = new Button(this.getActivity());
		resetButton.setText("Reset");
		calculateButton.setText("Solve");
		LinearLayout buttonll = new LinearLayout(this.getActivity());
		buttonll.setMinimumWidth(minWidth);
		buttonll.setOrientation(LinearLayout.HORIZONTAL);
		buttonll.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonll.addView(resetButton);
		buttonll.addView(calculateButton);
		
		// Add Horizontal Scroll Legend view
		LinearLayout legendll = new LinearLayout(this.getActivity());
		HorizontalScrollView legendscr=new HorizontalScrollView(this.getActivity());
		legendscr.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));	
		legendscr.addView(legendll);
		legendll.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Legend
		legendView = new TextView(this.getActivity());
		legendView.setBackgroundColor
		(Color.rgb(0xFF,0xD2,0xB3)); 
		legendView.setMinimumWidth(1200);
		legendView.setMaxWidth(1200);
		legendll.addView(legendView);

		/**
		 * Button actions
		 */
		resetButton.setOnClickListener
		(new LoanWeeklyResetListener(this));
		calculateButton.setOnClickListener
		(new LoanWeeklySolveListener(this));

		contentLayout = new LinearLayout(this.getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(0xC8,0xC8,0xC8)); // Light gray
		contentLayout.setOrientation(LinearLayout.VERTICAL);		
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);
		
		HorizontalScrollView horScrollView = new 
				HorizontalScrollView(this.getActivity());
		horScrollView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// This is the formula row. Columns and operator labels are added in reading order, and
		// each column is also appended to colones in the order hasOneUnknown relies on.
		LinearLayout ll = new LinearLayout(this.getActivity());
		horScrollView.addView(ll);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);

		colones.add(payment);
		payment.setName("P");
		payment.setUnite("currency");
		ll.addView(payment);
		payment.setColoneBackgroundColor(Color.rgb(100,125,250));
		equalsOp = new OperationPhy(this.getActivity());
		equalsOp.setName("=");
		ll.addView(equalsOp);
		colones.add(loanValue);
		loanValue.setName("LV");
		loanValue.setUnite("currency");
		ll.addView(loanValue);
		loanValue.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		multiplyOpen = new OperationPhy(this.getActivity());
		multiplyOpen.setName("*(");
		ll.addView(multiplyOpen);
		colones.add(rate);
		rate.setName("r");
		// These keys link the two rate columns in syncRates.
		rate.variableKey = "r";
		rate.setUnite("%");
		ll.addView(rate);
		rate.setColoneBackgroundColor(Color.rgb(144,238,144));
		divideOpen = new OperationPhy(this.getActivity());
		divideOpen.setName("/52)/(1-(1+");
		ll.addView(divideOpen);
		colones.add(rateCopy);
		rateCopy.setName("r");
		rateCopy.variableKey = "rbis";
		rateCopy.setUnite("%");
		ll.addView(rateCopy);
		rateCopy.setColoneBackgroundColor(Color.rgb(100,125,250));
		divideClose = new OperationPhy(this.getActivity());
		divideClose.setName("/52)");
		ll.addView(divideClose);
		exponentMinus = new OperationPhy(this.getActivity());
		// This superscript minus, with the superscript n on the weeks button, renders the exponent
		// -n of (1+r/52).
		exponentMinus.setName(Html.fromHtml("<sup>-</sup>"));
		ll.addView(exponentMinus);
		colones.add(weeks);
		weeks.setName(Html.fromHtml("<sup>n</sup>"));
		weeks.setUnite("weeks");
		ll.addView(weeks);
		weeks.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		closeParen = new OperationPhy(this.getActivity());
		closeParen.setName(")");
		ll.addView(closeParen);

		// Legend
		legendView.setTextSize(18);
		legendView.setText("P" + ":Payment amount" + "  " +
				"LV" + ":Loan value" + "  " +
				"r" + ":Nominal annual interest rate" + "  " +
				"n" + ":Number of weeks");

		//contentLayout definition
		contentLayout.addView(titleLl);
		contentLayout.addView(helpll);
		contentLayout.addView(horScrollView);
		contentLayout.addView(buttonll);
		contentLayout.addView(legendscr);
		LayoutInflater inflate2 = (LayoutInflater)getActivity().
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout admobLayout = 
				(LinearLayout) inflate2.inflate(R.layout.admob_layout, null);
		contentLayout.addView(admobLayout);
		adView = (AdView) admobLayout.findViewById(R.id.adView);
		// Requests from the emulator and the listed test device are marked as test ads.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID")
		.build();
		adView.loadAd(adRequest);

		//Scroll view
		scrollView.addView(contentLayout);
		// This must run after contentLayout, which holds the columns, is inside scrollView, since
		// the lookup by id searches within it.
		setupVariableClicks(scrollView);		
		   
		return scrollView;
	}
	   
	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to colones again.
		for (Object column : colones)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		// Clearing keeps each column listed once. A repeated removal would find the column already
		// detached, with a null parent.
		colones.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// adView is set only in onCreateView, so it can still be null here.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}

	/**
	 * One formula column: a bold value field above a name button, with a unit label in a small
	 * scroll view below. The value field is the number used in computations. The value text is
	 * what hasOneUnknown treats as known or blank.
	 */
	public static class ColoneFin extends LinearLayout{
		final LoanmortgageWeeklyPayments parent;

		private int topMargin = 0;
		private int leftMargin = 0;
		Context context;
		private LinearLayout.LayoutParams layoutParams;

		Button nameButton; // Name button
		TextViewFontFit valueView; // Value field
		ScrollView scrollView; // Unit scroll view
		TextViewFontFit unitView; // Unit view
	
		double value = 0;
		int scale = 0;
		String unitLabel = new String();
		/**
		 * Empty except on the two rate columns, which get "r" and "rbis".
		 */
		String variableKey = new String();
		/**
		 * A constant column keeps its value through clearIfNotConstant, and its name button stops
		 * taking clicks.
		 */
		boolean constant = false;

		public ColoneFin(LoanmortgageWeeklyPayments parent,Context context){
			super(context);

			this.parent = parent;
			this.context = context;

			// Create value field and unit view
			this.valueView = new TextViewFontFit(context);
			this.scrollView = new ScrollView(context);
			this.unitView = new TextViewFontFit(context);
			this.scrollView.addView(unitView);
			this.unitView.setGravity(Gravity.CENTER);
			this.unitView.setMaxHeight(70);

			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(leftMargin,topMargin,0,0);

			// Create button for name
			LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			nameButton = (Button) inflate.inflate(R.layout.colone_button_style, null);
			nameButton.setOnClickListener(new WeeklyDialogOpenClick(this));

			// Base size derived from the screen density
			double scaledDpi = getResources().getDisplayMetrics().densityDpi * 0.53;
			// This local scale hides the field of the same name, which stays 0.
			int scale = (int)(scaledDpi / 2.5);
			int height = scale;
			int width = scale;

			// Value field placed above the name button
			valueView.setHeight(100);
			valueView.setTypeface(null,Typeface.BOLD);
			valueView.setWidth(50);
			valueView.setGravity(Gravity.CENTER);

			// Unite scroll view definition
			this.scrollView.setMinimumHeight(50);
			this.scrollView.setMinimumWidth(50);
			this.scrollView.setForegroundGravity(Gravity.CENTER);
			this.scrollView.setBackgroundColor(Color.BLUE);

			int unitHeight = (int) (1.4*height);
			unitView.setMaxHeight(unitHeight);
			unitView.setMinHeight(unitHeight);
			unitView.setMinWidth(3*width);
			unitView.setTypeface(null,Typeface.BOLD);

			// Redefine sizes according to density
			valueView.setHeight(2*height);
			valueView.setWidth(3*width);
			this.scrollView.setMinimumHeight(height);
			this.scrollView.setMinimumWidth(3*width);
			nameButton.setMinimumWidth(3*width);
		
			// Add to LinearLayout value, name button and unit
			// All are defined within a linear
			// vertical view
			LinearLayout ll = new LinearLayout(context);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.addView(valueView);
			ll.addView(nameButton);
			ll.addView(this.scrollView);
			this.addView(ll);
		}

		public void clearIfNotConstant() {
			if (!constant) {
				// +Infinity marks the value as unset. The blank text is what hasOneUnknown checks.
				value = Double.POSITIVE_INFINITY;
				valueView.setText("");
			}
		}

		public String getUnite(){
			return unitView.getText().toString();
		}

		public double getVariable(){
			return value;
		}

		public void setColoneBackgroundColor(int color) {
			valueView.setBackgroundColor(color);
			scrollView.setBackgroundColor(color);
		}

		public void setConstant(boolean constant,double value) {
			this.constant = constant;
			// Clicks are only disabled here, never enabled again when constant is false.
			if (constant) 
				nameButton.setClickable(false);
			setVariable(value);
		}

		public void setConstant(boolean constant,double value,String unite) {
			this.constant = constant;
			if (constant) 
				nameButton.setClickable(false);
			setVariable(value);
			setUnite(unite);
		}

		public void setName(java.lang.CharSequence name) {
			nameButton.setText(name);
		}

		public void setUnite(String unite){
			unitView.setText(unite);
		}

		public void setVariable(double value){
			this.value = value;
			// Shows the double as Java prints it. A NaN shown this way is non-empty text, so
			// hasOneUnknown counts that column as known until it is cleared.
			valueView.setText("" + value);
			parent.syncRates(this.variableKey);
		}
	
		public void setVariable2(double value){
			// Never calls syncRates, which stops the two rate columns from updating each other
			// without end.
			this.value = value;
			// A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			// as a failed rate solve leaves both columns, keeps it.
			valueView.setText(Double.isNaN(value) && !"NaN".contentEquals(valueView.getText()) ? "" : "" + value);	
		}
	}
}
