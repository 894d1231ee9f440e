/*
 * Solves the twice-a-month loan formula P = LV·(r/2400)/(1−(1+r/2400)^−n) for whichever of
 * payment, loan value, annual percentage rate or number of half-month periods the user leaves
 * blank. Five ColoneFin columns are built once in onCreate and kept across view recreation.
 * onCreateView lays them in one row between operator labels so the row reads as the formula, and
 * adds them to colones in the order payment, loan, rate, rate twin, periods. The rate appears
 * twice in the formula, so setVariable calls linkRate to keep the two rate columns equal.
 * solveMissingVariable checks which cell is blank, then computes payment and loan in closed form,
 * periods with logarithms and the rate through solveRate's Newton iteration, reporting bad input
 * with toasts.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.content.pm.ActivityInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

public class LoanmortgageTwiceAMonthPayments extends Fragment {
	private LinearLayout contentLayout;
	private OperationPhy equalsOp;

	private int marginTop = 0;

	private int marginLeft = 0;

	private LayoutParams layoutParams;
	/**
	 * Holds the columns in formula order; hasAtMostOneEmpty reads indexes 0 to 4, so all five must
	 * be added before a solve runs.
	 */
	private LinkedList<ColoneFin> colones=new LinkedList<ColoneFin>();
	ColoneFin paymentCell; 
	ValueConsumer listener;
	ColoneFin loanCell;
	ScrollView scrollView;
	ColoneFin rateCell;
	ColoneFin rateBisCell;
	ColoneFin periodsCell;
	/**
	 * Minimum sizes in pixels for the title, button and content layouts.
	 */
	int minWidth=400;
	int minHeight=800;
	TextView descriptionView;
	private OperationPhy divideOp;
	private OperationPhy closeParenOp;
	private OperationPhy minusPowerOp;
	private OperationPhy closeOp;
	private OperationPhy multiplyOp;
	private FragmentActivity activity;
	private AdView adView;
	/**
	 * One formula variable shown as a vertical stack: value text on top, a name button that opens
	 * the edit dialog, and the unit text inside a small scroll view.
	 */
	public class ColoneFin extends LinearLayout{
		final LoanmortgageTwiceAMonthPayments owner;
		Button nameButton;
		TextViewFontFit valueView;
		TextViewFontFit unitView;
		private LayoutParams layoutParams;
		private int topMargin=0;
		private int leftMargin=0;
		/**
		 * Blank cells can still hold 0 or +Infinity here, so the solver judges blankness from
		 * valueView's text, not from this number.
		 */
		double value=0;
		int index=0;
		String nameText=new String();
		/**
		 * "r" or "rbis" on the two rate columns, telling linkRate which twin to update; other
		 * columns match neither key.
		 */
		String linkKey=new String();
		boolean constant=false;
		Context context;
		ScrollView scrollView;
		
		public ColoneFin(LoanmortgageTwiceAMonthPayments ownr, Context context) {
			super(context);
			this.owner = ownr;
			this.context = context;
			valueView= new TextViewFontFit(context);
			
			scrollView = new ScrollView(context);
			unitView= new TextViewFontFit(context);
			scrollView.addView(unitView);
			unitView.setGravity(Gravity.CENTER);
			unitView.setMaxHeight(70);
			
			layoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(leftMargin, topMargin, 0, 0);
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent; the layout's root view must be a Button for this cast to
			// succeed.
			View v = layoutInflater.inflate(R.layout.colone_button_style, null);
			nameButton=(Button) v;
			nameButton.setOnClickListener(new TwiceMonthDialogOpenClick(this));
			
			valueView.setHeight(100);
			
			valueView.setTypeface(null, Typeface.BOLD);
			valueView.setWidth(50);
			valueView.setGravity(Gravity.CENTER);
			scrollView.setMinimumHeight(50);
			scrollView.setMinimumWidth(50);
			scrollView.setForegroundGravity(Gravity.CENTER);
			
			scrollView.setBackgroundColor(Color.BLUE);
			
			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			int dpi =displayMetrics.densityDpi;
			double sizeCorrectionFactor=0.53;
			// Scales the column size with screen density; at 320 dpi it gives 320·0.53/2.5 = 67
			// px, so unit text is 93 px high and columns 201 px wide.
			int sizePreczise=(int) (dpi*sizeCorrectionFactor/2.5);
			
			// These density-based sizes replace the fixed heights and widths set above.
			unitView.setMaxHeight((int) (sizePreczise*1.4));
			unitView.setMinHeight((int) (sizePreczise*1.4));
			unitView.setMinWidth(sizePreczise*3);
			unitView.setTypeface(null, Typeface.BOLD);
			valueView.setHeight(sizePreczise*2);
			valueView.setWidth(sizePreczise*3);
			scrollView.setMinimumHeight(sizePreczise);
			scrollView.setMinimumWidth(sizePreczise*3);
			nameButton.setMinimumWidth(sizePreczise*3);

			LinearLayout linearLayout=new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			
			linearLayout.addView(valueView);
			linearLayout.addView(nameButton);
			linearLayout.addView(scrollView);
			this.addView(linearLayout);
		}
		/**
		 * Blanks the text so the solver treats this cell as the unknown; constant columns keep
		 * their value.
		 */
		public void resetIfEditable() {
			if (this.constant==false)
			{
				value=Double.POSITIVE_INFINITY;
				valueView.setText("");
			}
		}
		public String getUnite()
		{return unitView.getText().toString();}
		public double getVariable()
		{return value;}
		public void setColoneBackgroundColor(int color)
		{
			valueView.setBackgroundColor(color);
			scrollView.setBackgroundColor(color);
		}
		/**
		 * A constant column's name button stops responding to taps, so its value can't be edited.
		 */
		public void setConstant(boolean constant,double newValue)
		{
			this.constant=constant;
			if (constant)
				nameButton.setClickable(false);
			setVariable(newValue);
		}
		public void setConstant(boolean constant,double newValue,String unite)
		{
			this.constant=constant;
			if (constant)
				nameButton.setClickable(false);
			setVariable(newValue);
			setUnite(unite);
		}
		public void setName(CharSequence text)
		{nameButton.setText(text);}
		
		public void setUnite(String text)
		{
			unitView.setText(text);}
		
		/**
		 * Every value set through here is mirrored to the other rate column by linkRate; that is
		 * how one rate entry fills both rate cells.
		 */
		public void setVariable(double newValue)
		{
			this.value=newValue;
			valueView.setText(""+value);
			owner.linkRate(linkKey);
		}
		/**
		 * Skips linkRate, so a twin update does not call back into the first column and loop
		 * between the two.
		 */
		public void setVariable2(double newValue)
		{
			this.value=newValue;
			// A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			// as a failed rate solve leaves both columns, keeps it.
			valueView.setText(Double.isNaN(value) && !"NaN".contentEquals(valueView.getText()) ? "" : ""+value);
		}
	}
	/**
	 * Finds the value views by the ids given in onCreate, so it must run after the columns are
	 * inside this view; otherwise findViewById returns null and the listener call throws.
	 */
	void bindClickListeners(ViewGroup view) {
		TextView paymentView;
		paymentView = (TextView) view.findViewById(11);
		TextView loanView = (TextView) view.findViewById(111);
		TextView rateView = (TextView) view.findViewById(1111);
		TextView rateBisView = (TextView) view.findViewById(11111);
		TextView periodsView = (TextView) view.findViewById(111111);
		paymentView.setOnClickListener(new TwiceMonthFirstFieldClick(this));
		loanView.setOnClickListener(new TwiceMonthSecondFieldClick(this));
		rateView.setOnClickListener(new TwiceMonthThirdFieldClick(this));
		rateBisView.setOnClickListener(new TwiceMonthFourthFieldClick(this));
		periodsView.setOnClickListener(new TwiceMonthFifthFieldClick(this));
		view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
	

	// Newton iteration with a numeric derivative to find the annual rate
	public double solveRate(double valOfPayment, double valOfPeriods, double valOfPrincipal) {
		// Starts from 100 percent; h serves both as the finite-difference step and as the stopping
		// tolerance on the change between guesses.
		double guessedRate = 100;
		boolean notReached = true;
		double initialDerivative = 1;
		int counter = 0;
		double h = 0.0000001;
		try{
			do {
				double initialValue = residual(valOfPayment, guessedRate, valOfPeriods, valOfPrincipal);
				double finalValue = residual(valOfPayment, guessedRate + h,valOfPeriods, valOfPrincipal);
				double actualDerivative = (finalValue - initialValue) / h;
				initialDerivative = actualDerivative;
				// Stops on a flat residual, where the Newton step would divide by zero, or after
				// 500000 iterations.
				if (actualDerivative == 0 || counter >= 5E5) {
					String message = "No convergence!";
					notReached = false;
					Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
				} else {
					// actualDerivative is reused here to hold the next guess, guess minus residual
					// over slope.
					actualDerivative = guessedRate - (initialValue / actualDerivative);
					if (Math.abs(actualDerivative - guessedRate) < h) {
						notReached = false;
					}
					guessedRate = actualDerivative;
				}
				counter++;
			} while (notReached);
			// counter is incremented after the limit branch, so stopping at 500000 leaves it at
			// 500001 and this returns NaN; a zero slope also returns NaN.
			if (initialDerivative == 0 || counter > 5E5) {
				String message = "No convergence!";
				guessedRate = Double.NaN;
				Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
			}
		}catch (Exception e){
			String message = "No solution found!";
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
			guessedRate = Double.NaN;
		}
		return guessedRate;
	}

	/**
	 * Formula payment minus the given payment; with LV 10000, rate 12 and n 24, i = 0.005,
	 * (1.005)^−24 ≈ 0.8872, and the formula gives 50/0.1128 ≈ 443.21, so a payment of 443.21 makes
	 * the residual about 0.
	 */
	double residual(double valOfPayment, double rate, double valOfPeriods,
			double valOfPrinc) {
		double result;
		result = valOfPrinc * rate / 2400
				/ (1 - Math.pow(1 + rate / 2400, -valOfPeriods)) - valOfPayment;
		return result;
	}
	
	// keeps the two rate cells showing the same value
	public void linkRate(String callerKey){
		// String.matches needs the whole key to match, so only "r" or "rbis" act, each copying its
		// value to the other rate column.
		if (callerKey.matches("r"))
			rateBisCell.setVariable2(rateCell.getVariable());
		else if (callerKey.matches("rbis"))
			rateCell.setVariable2(rateBisCell.getVariable());
	}
	/**
	 * True with exactly four filled cells, or with three filled when both blanks are the rate
	 * pair; five filled cells return false, so solving needs a blank.
	 */
	public boolean hasAtMostOneEmpty()
	{
		int filledCount=0;
		for (int index=0;index <5;index++)
			if (colones.get(index).valueView.getText().toString().length()!=0)
				filledCount++;
		if (filledCount==4||(filledCount==3&&rateCell.valueView.getText().toString().length()==0&&rateBisCell.valueView.getText().toString().length()==0))
			return true;
		else
			return false;
	}
	public void solveMissingVariable(){
		// All four inputs are read once before any branch; the rate comes from rateCell only,
		// which linkRate keeps equal to its twin.
		double valOfPayment=paymentCell.getVariable(),valOfPrincipal=loanCell.getVariable(),valOfRate=rateCell.getVariable(),valOfPeriods=periodsCell.getVariable();
		if(hasAtMostOneEmpty())
		{
			// Each branch fills its own cell, so with one unknown at most one branch finds a blank
			// and runs.
			if(paymentCell.valueView.getText().toString().length()==0){
				// Requires a rate between 0 and 1000 percent, at least one period and a positive
				// loan; LV 10000, r 12, n 24 gives a payment of about 443.21.
				if(valOfRate>0&&valOfRate<1000&&valOfPeriods>=1&&valOfPrincipal>0)
					paymentCell.setVariable(valOfPrincipal*valOfRate/2400/(1-Math.pow(1+valOfRate/2400, -valOfPeriods)));
				else
					showError();
			}
			if(loanCell.valueView.getText().toString().length()==0){
				if(valOfRate>0&&valOfRate<1000&&valOfPeriods>=1&&valOfPayment>0)
					loanCell.setVariable(valOfPayment*(1-Math.pow(1+valOfRate/2400, -valOfPeriods))/(valOfRate/2400));
				else
					showError();
			}
			if(rateCell.valueView.getText().toString().length()==0&&rateBisCell.valueView.getText().toString().length()==0){
				// The payment is not range-checked here; solveRate returns NaN when the iteration
				// fails, and both rate columns then show NaN.
				if(valOfPeriods>=1&&valOfPrincipal>0){
					valOfRate=solveRate(valOfPayment,valOfPeriods,valOfPrincipal);
					rateCell.setVariable(valOfRate);
					rateBisCell.setVariable(valOfRate);
				}
				else
					showError();
			}
			if(periodsCell.valueView.getText().toString().length()==0){
				// P − LV·i > 0 keeps the log argument above 1, so n comes out positive; P 443.21,
				// LV 10000, r 12 give ln(443.21/393.21)/ln(1.005) ≈ 0.1197/0.004988 ≈ 24.
				if(valOfPrincipal>0&&valOfPayment>0&&valOfPrincipal>valOfPayment&&valOfPayment-valOfPrincipal*valOfRate/2400>0&&valOfRate>0)
					periodsCell.setVariable(Math.log(valOfPayment/(valOfPayment-valOfPrincipal*valOfRate/2400))/Math.log(1+valOfRate/2400));
				else
					showError();
			}
		}
		else
		{
			String message = "Please leave one empty variable!";
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Blanks every editable column, the rate pair included, so any one of them can then be left as
	 * the unknown.
	 */
	public void resetAll(){
		paymentCell.resetIfEditable();
		loanCell.resetIfEditable();
		rateCell.resetIfEditable();
		rateBisCell.resetIfEditable();
		periodsCell.resetIfEditable();
	}
	public void showError(){
		String message= "Please check the variables!";
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Requires the host activity to implement ValueConsumer; otherwise attaching fails
			// with a ClassCastException naming the activity.
			listener=(ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onButtonPressed");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Columns are created here, once per fragment instance, so their values survive a rebuilt
		// view; the ids set here let bindClickListeners find each value view.
		paymentCell=new ColoneFin(this,getActivity());
		paymentCell.valueView.setId(11);
		loanCell=new ColoneFin(this,getActivity());
		loanCell.valueView.setId(111);

		rateCell=new ColoneFin(this,getActivity());
		rateCell.valueView.setId(1111);
		rateBisCell=new ColoneFin(this,getActivity());
		rateBisCell.valueView.setId(11111);

		periodsCell=new ColoneFin(this,getActivity());
		periodsCell.valueView.setId(111111);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
	
		scrollView = new ScrollView(getActivity());
		activity=super.getActivity();
		// Forces landscape so the wide formula row has room.
		this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);
		
		
		TextView title= new TextView(getActivity());
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView mainDescription=new TextView(getActivity());
		mainDescription.setText("Touch the variables to change their values(scroll for small screens).");
		mainDescription.setTextSize(15);
		title.setTextSize(20);
		title.setText("LOAN-MORTGAGE (TWICE A MONTH PAYMENTS AND COMPOUNDING)");
		title.setClickable(false);
		LinearLayout linearLayout =new LinearLayout(getActivity());
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setMinimumWidth(minWidth);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.addView(title);
		LinearLayout linearLayoutDescription=new LinearLayout(getActivity());
		linearLayoutDescription.setMinimumWidth(minWidth);
		linearLayoutDescription.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutDescription.addView(mainDescription);
		
		Button reset=new Button(getActivity());
		Button solve=new Button(getActivity());
		reset.setText("Reset");
		solve.setText("Solve");
		LinearLayout linearLayoutIntAct=new LinearLayout(getActivity());
		linearLayoutIntAct.setMinimumWidth(minWidth);
		linearLayoutIntAct.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutIntAct.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutIntAct.addView(reset);
		linearLayoutIntAct.addView(solve);
		
		LinearLayout descriptionLayout=new LinearLayout(getActivity());
		HorizontalScrollView hsv=new HorizontalScrollView(getActivity());
		hsv.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		hsv.addView(descriptionLayout);
		descriptionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        descriptionView=new TextView(getActivity());
        descriptionView.setBackgroundColor(Color.rgb(255, 210, 179));
        // Fixed 1200 px width; the surrounding HorizontalScrollView lets narrower screens scroll
        // it.
        descriptionView.setMinimumWidth(1200);
        descriptionView.setMaxWidth(1200);
        descriptionLayout.addView(descriptionView);
		
		// Both buttons' listeners receive this fragment.
		reset.setOnClickListener(new LoanTwiceAMonthResetListener(this));
		solve.setOnClickListener(new LoanTwiceAMonthSolveListener(this));
		
		contentLayout = new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);
		
		HorizontalScrollView scrollViewWithAllVariables=new HorizontalScrollView(getActivity());
		scrollViewWithAllVariables.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout linearLayoutForVariables=new LinearLayout(getActivity());
		scrollViewWithAllVariables.addView(linearLayoutForVariables);
		linearLayoutForVariables.setGravity(Gravity.CENTER_HORIZONTAL);

		// Add order fixes colones indexes 0 to 4, which hasAtMostOneEmpty relies on.
		colones.add(paymentCell);
		paymentCell.setName("P");
		paymentCell.setUnite("currency");
		linearLayoutForVariables.addView(paymentCell);
		paymentCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		// Operator labels sit between the columns so the row reads P = LV *( r /24)/(1-(1+ r
		// /24)^- n ).
		equalsOp = new OperationPhy(getActivity());
		equalsOp.setName("=");
		linearLayoutForVariables.addView(equalsOp);
		

		colones.add(loanCell);
		loanCell.setName("LV");
		loanCell.setUnite("currency");
		linearLayoutForVariables.addView(loanCell);
		loanCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

		multiplyOp = new OperationPhy(getActivity());
		multiplyOp.setName("*(");
		linearLayoutForVariables.addView(multiplyOp);
		

		colones.add(rateCell);
		rateCell.setName("r");
		// Links this column to rateBisCell through linkRate.
		rateCell.linkKey="r";
		rateCell.setUnite("%");
		linearLayoutForVariables.addView(rateCell);
		rateCell.setColoneBackgroundColor(Color.rgb(144, 238, 144));

		divideOp=new OperationPhy(getActivity());
		divideOp.setName("/24)/(1-(1+");
		linearLayoutForVariables.addView(divideOp);
		
		colones.add(rateBisCell);
		rateBisCell.setName("r");
		rateBisCell.linkKey="rbis";
		rateBisCell.setUnite("%");
		linearLayoutForVariables.addView(rateBisCell);
		rateBisCell.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		

		closeParenOp=new OperationPhy(getActivity());
		closeParenOp.setName("/24)");
		linearLayoutForVariables.addView(closeParenOp);

		minusPowerOp=new OperationPhy(getActivity());
		minusPowerOp.setName(Html.fromHtml("<sup>-</sup>"));
		linearLayoutForVariables.addView(minusPowerOp);

		colones.add(periodsCell);
		periodsCell.setName(Html.fromHtml("<sup>n</sup>"));
		periodsCell.setUnite("bim-periods");
		linearLayoutForVariables.addView(periodsCell);
		periodsCell.setColoneBackgroundColor(Color.rgb(255, 255, 151));

		closeOp=new OperationPhy(getActivity());
		closeOp.setName(")");
		linearLayoutForVariables.addView(closeOp);
		
		descriptionView.setTextSize(18);
        descriptionView.setText("P:Payment amount  LV:Loan value  r:Nominal annual interest rate  n:Number of bimonthly periods(twice a month)");

		contentLayout.addView(linearLayout);
		contentLayout.addView(linearLayoutDescription);
		contentLayout.addView(scrollViewWithAllVariables);
		contentLayout.addView(linearLayoutIntAct);
		contentLayout.addView(hsv);
		
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout linLay=(LinearLayout) layoutInflater.inflate( R.layout.admob_layout, null);
		
		contentLayout.addView(linLay);
		adView=(AdView) linLay.findViewById(R.id.adView);
		// Requests test ads on the emulator and on the listed test device id.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

		// The tree must be complete before bindClickListeners searches it for the value-view ids.
		scrollView.addView(contentLayout);
		
		
		bindClickListeners(scrollView);
		
		return scrollView;
	}
	
	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to colones again.
		for (Object column : colones)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		// Without this, the next onCreateView would append the same five columns again, and index
		// lookups would see stale entries first.
		colones.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// adView is assigned only in onCreateView, so it can still be null if no view was built.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
