/*
 * Shows the future value of payments made every two weeks as an editable formula, FV =
 * P*((1+r/26)^n-1)/(r/26) with r in percent, and solves it for whichever one of FV, P, r or n is
 * left blank. Each term is a ColoneFin column. The columns are built once in onCreate, placed in a
 * horizontal row between OperationPhy pieces in onCreateView, and made tappable through listeners
 * found by view id. The rate appears twice, and the two rate columns mirror each other through
 * linkKey and syncRateColumns. solveMissingVariable computes the blank term in closed form, or by
 * Newton iteration for r, while clearVariables blanks every non-constant column.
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
import android.util.DisplayMetrics;

public class InvestmentFinaleValueEvery2WeeksPayments extends Fragment{
	private int marginTop=0,marginLeft=0;
	private FragmentActivity hostActivity ;
	private LinearLayout contentLayout;
	private AdView adView;
	/**
	 * Raw list of the ColoneFin columns in formula order. Indices 0 to 3 are FV, P, r and n, and
	 * index 4 is the second r. It is refilled on each onCreateView and emptied in onDestroyView.
	 */
	private LinkedList columns= new LinkedList();
	private LinearLayout.LayoutParams layoutParams;
	ValueConsumer listener;
	TextView resultText;
	int minWidth=400,minHeight=800;
	private OperationPhy equalsOperator,multiplyOperator,divideOperator,closeOperator,subtractOperator;
	ScrollView scrollView;
	/**
	 * Created in onCreate, so they exist before any view. Their value ids 11, 111, 1111, 11111 and
	 * 111111 are what bindColumnListeners looks up.
	 */
	ColoneFin fvColumn,paymentColumn,rateColumn,rateBisColumn,periodsColumn;

	// Newton iteration with a numerical derivative to find the rate
	public double solveRate(double payment,double numberOf2weeks,double fv) {

		boolean boucle=true;
		double result=0,fprime=1;
		// The start guess is 100 (percent). Each step takes the slope as a forward difference with
		// step 1e-7, and the loop ends once two successive guesses differ by less than 1e-7.
		double guess=100;
		int count=0;
		try{
			while(boucle){
				double y=futureValueResidual(payment,guess,numberOf2weeks,fv);
				fprime=(futureValueResidual(payment,guess+0.0000001,numberOf2weeks,fv)-y)/(0.0000001);
				// When count reaches 500000, control lands in the else branch. After count++ it is
				// 500001, so the check below the loop turns the result into NaN.
				if(fprime!=0 && count<500000){
					result=guess-y/fprime;

					if(Math.abs(result-guess)<0.0000001){
						boucle=false;
					}
					guess=result;
				} else {
					Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
					boucle=false;
				}
				count++;
			}
			if(fprime==0 || count>500000) {
				Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
				result=Double.NaN;
			}
		} catch(Exception e){
			Toast.makeText(getActivity(), "No solution found!", Toast.LENGTH_SHORT).show();
			result=Double.NaN;
		}
		return result;
	}
	/**
	 * Returns the formula's FV minus the target fv, so its root in r is the rate. Here 100/26
	 * percent per period becomes r/2600. Example: payment 100, r 2.6 and n 2 give
	 * 260000*(1.001^2-1)/2.6 = 200.1.
	 */
	double futureValueResidual(double payment, double r,double n,double fv) {
		double fvn=100*payment*26*(Math.pow(1+r/2600, n)-1)/r;
		return fvn-fv;
	}
	/**
	 * Finds each column's value view by the id set in onCreate and attaches the listener for that
	 * field. It is called with the outer scroll view once the whole tree is attached below it, so
	 * findViewById reaches the nested columns.
	 */
	public void bindColumnListeners(ViewGroup layout)
	{

		TextView fvView = (TextView) layout.findViewById(11);
		TextView paymentView = (TextView) layout.findViewById(111);
		TextView rateView = (TextView) layout.findViewById(1111);
		TextView periodsView = (TextView) layout.findViewById(11111);
		TextView rateBisView = (TextView) layout.findViewById(111111);
		fvView.setOnClickListener(new InvestmentEvery2WeeksFirstFieldListener(InvestmentFinaleValueEvery2WeeksPayments.this));
		paymentView.setOnClickListener(new InvestmentEvery2WeeksSecondFieldListener(InvestmentFinaleValueEvery2WeeksPayments.this));
		rateView.setOnClickListener(new InvestmentEvery2WeeksThirdFieldListener(InvestmentFinaleValueEvery2WeeksPayments.this));
		periodsView.setOnClickListener(new InvestmentEvery2WeeksFourthFieldListener(InvestmentFinaleValueEvery2WeeksPayments.this));
		rateBisView.setOnClickListener(new InvestmentEvery2WeeksFifthFieldListener(InvestmentFinaleValueEvery2WeeksPayments.this));

		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	/**
	 * Called by ColoneFin.setVariable with the column's linkKey. It copies through setVariable2,
	 * which does not call back here, so the copy does not bounce. The key "r" copies the rate to
	 * its twin and "rbis" copies it the other way. The empty key of the other columns matches
	 * neither branch.
	 */
	public void syncRateColumns(String s){
		if(s.matches("r")){
			rateBisColumn.setVariable2(rateColumn.getVariable());
		} else
		if(s.matches("rbis")){
			rateColumn.setVariable2(rateBisColumn.getVariable());
		}

	}
	/**
	 * Reads columns 0 to 3, which are FV, P, r and n in the order onCreateView adds them. The
	 * second r is left out. Returns true when exactly one of the four is empty. columns is only
	 * filled in onCreateView, and before that get throws.
	 */
	public boolean canSolve(){
		int l=0;
		for(int i=0;i<4;i++){
			if(((ColoneFin) columns.get(i)).valueText.getText().toString().length()!=0){
				l+=1;
			}
		}

		return (l==3);
	}
	/**
	 * All four inputs are read before the check. The branch for the blank column then ignores its
	 * own stale value. Each closed form needs the rate strictly between 0 and 1000 and the other
	 * inputs positive, with n at least 1; otherwise a toast appears and nothing is written.
	 */
	public void solveMissingVariable(){
		double fv=fvColumn.getVariable();
		double payment=paymentColumn.getVariable();

		double r=rateColumn.getVariable();
		double n=periodsColumn.getVariable();

		r=rateColumn.getVariable();
		if(canSolve()){
			if(fvColumn.valueText.getText().toString().length()==0){
				//fv
				double a=r,N=n;
				if(a>0 && a<1000 && N>=1 && payment>0) {

					// Example: payment 100, a 2.6 and N 2 give 260000*0.002001/2.6 = 200.1.
					fvColumn.setVariable((100 * payment * 26 * (Math.pow(1 + a / 2600, N) - 1)) / a);
				} else {
					showCheckError();
				}

			}
			if(paymentColumn.valueText.getText().toString().length()==0){
				//payment
				double a=r,N=n;
				if(a>0 && a<1000 && N>=1 && fv>0){

					// This inverts the FV formula. Example: fv 200.1, a 2.6 and N 2 give
					// 520.26/(2600*0.002001) = 100.
					paymentColumn.setVariable((a*fv)/(2600*(Math.pow(1+a/2600,N)-1)));
				} else {
					showCheckError();
				}

			}

			// The rate is solved only when both rate columns are blank. Clearing and keypad entry
			// normally keep the two in step.
			if(rateColumn.valueText.getText().toString().length()==0 && rateBisColumn.valueText.getText().toString().length()==0){
				//rate
				double N=n;
				if(N>=1 && fv>0){
					double rate=solveRate(payment,N,fv);
					// This setVariable already mirrors into the twin. The next call writes the
					// same value to the twin again, and it mirrors back. A NaN from solveRate
					// shows as "NaN" in both.
					rateColumn.setVariable(rate);
					rateBisColumn.setVariable(rate);
				} else {
					showCheckError();
				}

			}

			if(periodsColumn.valueText.getText().toString().length()==0){
				//periods
				double a=r,N=n;
				if(a>0 && a<1000 && fv>0 && payment>0) {
					// Logarithmic inverse of the FV formula. Example: fv 200.1, payment 100 and a
					// 2.6 give ln(1+520.26/260000)/ln(1.001) = ln(1.002001)/ln(1.001) = 2.
					N=Math.log(1+(a*fv)/(payment*100*26))/Math.log((1+a/2600));
					periodsColumn.setVariable(N);
				} else {
					showCheckError();
				}

			}



		} else {
			Toast.makeText(getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Constant columns keep their values. The others get +infinity and blank text, and canSolve
	 * goes by the text.
	 */
	public void clearVariables(){
		fvColumn.clearIfNotConstant();
		paymentColumn.clearIfNotConstant();
		rateColumn.clearIfNotConstant();
		periodsColumn.clearIfNotConstant();
		rateBisColumn.clearIfNotConstant();


	}
	public void showCheckError(){
		Toast.makeText(getActivity(), "Please check the variables!", Toast.LENGTH_SHORT).show();
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {

			// A host that is not a ValueConsumer fails here, and the
			// exception names the activity.
			listener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onButtonPressed");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built here rather than in onCreateView so that their values survive the view being
		// rebuilt.
		fvColumn=new ColoneFin(this, getActivity());
		fvColumn.valueText.setId(11);
		paymentColumn=new ColoneFin(this, getActivity());
		paymentColumn.valueText.setId(111);
		rateColumn=new ColoneFin(this, getActivity());
		rateColumn.valueText.setId(1111);
		periodsColumn=new ColoneFin(this, getActivity());
		periodsColumn.valueText.setId(11111);
		rateBisColumn=new ColoneFin(this, getActivity());
		rateBisColumn.valueText.setId(111111);


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		scrollView=new ScrollView(getActivity());
		hostActivity = super.getActivity();
		// Forces landscape so the wide formula row has more room.
		hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);


		TextView titleText=new TextView(getActivity());

		TextView instructionText= new TextView(getActivity());

		instructionText.setText("Touch the variables to change their values(scroll for small screens).");
		instructionText.setTextSize(15);
		titleText.setTextSize(20);

		titleText.setText("INVESTMENT FINAL VALUE (EVERY 2 WEEKS PAYMENTS)");
		titleText.setClickable(false);
		LinearLayout topTitleLayout=new LinearLayout(getActivity());
		topTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
		topTitleLayout.setMinimumWidth(minWidth);
		topTitleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		topTitleLayout.addView(titleText);

		LinearLayout instructionLayout=new LinearLayout(getActivity());
		instructionLayout.setMinimumWidth(minWidth);

		instructionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		instructionLayout.addView(instructionText);

		Button resetButton=new Button(getActivity());
		Button solveButton=new Button(getActivity());
		resetButton.setText("Reset");
		solveButton.setText("Solve");
		LinearLayout buttonLayout=new LinearLayout(getActivity());
		buttonLayout.setMinimumWidth(minWidth);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonLayout.addView(resetButton);
		buttonLayout.addView(solveButton);
		LinearLayout resultLayout=new LinearLayout(getActivity());
		HorizontalScrollView scrollViewResulat=new HorizontalScrollView(getActivity());
		scrollViewResulat.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		scrollViewResulat.addView(resultLayout);
		resultLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		resultText=new TextView(getActivity());
		resultText.setBackgroundColor(Color.rgb(255,210,179));
		// Fixed at 1200 pixels. It sits in its own horizontal scroll view, so on narrow screens
		// the legend scrolls instead of wrapping.
		resultText.setMinimumWidth(1200);
		resultText.setMaxWidth(1200);
		resultLayout.addView(resultText);


		resetButton.setOnClickListener(new InvestmentEvery2WeeksResetListener(InvestmentFinaleValueEvery2WeeksPayments.this));
		solveButton.setOnClickListener(new InvestmentEvery2WeeksSolveListener(InvestmentFinaleValueEvery2WeeksPayments.this));

		contentLayout=new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200,200,200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);



		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);

		HorizontalScrollView hsc=new HorizontalScrollView(getActivity());
		hsc.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout trunkLayout=new LinearLayout(getActivity());
		hsc.addView(trunkLayout);
		trunkLayout.setGravity(Gravity.CENTER_HORIZONTAL);




		// The order of columns.add calls fixes the indices that canSolve reads. Moving a column
		// changes which four it counts.
		ColoneFin coloneFin=fvColumn;
		columns.add(coloneFin);
		coloneFin.setName("FV");
		coloneFin.setUnite("currency");
		trunkLayout.addView(coloneFin);
		coloneFin.setColoneBackgroundColor(Color.rgb(100,125,250));


		equalsOperator=new OperationPhy(getActivity());
		equalsOperator.setName("=");
		trunkLayout.addView(equalsOperator);


		coloneFin=paymentColumn;
		columns.add(coloneFin);
		coloneFin.setName("P");
		coloneFin.setUnite("currency");
		trunkLayout.addView(coloneFin);
		coloneFin.setColoneBackgroundColor(Color.rgb(255,255,151));

		multiplyOperator=new OperationPhy(getActivity());
		multiplyOperator.setName("*((1+");
		trunkLayout.addView(multiplyOperator);


		coloneFin=rateColumn;
		columns.add(coloneFin);
		coloneFin.setName("r");
		// This key makes syncRateColumns copy this column into the second rate column whenever it
		// is set.
		coloneFin.linkKey="r";
		coloneFin.setUnite("%");
		trunkLayout.addView(coloneFin);
		coloneFin.setColoneBackgroundColor(Color.rgb(144,238,144));



		divideOperator=new OperationPhy(getActivity());
		divideOperator.setName("/26)");
		trunkLayout.addView(divideOperator);


		coloneFin=periodsColumn;
		columns.add(coloneFin);
		// Shown as a superscript, so n reads as the exponent of the bracket before it.
		coloneFin.setName(Html.fromHtml(  "<sup>n</sup>"));
		coloneFin.setUnite("2-weeks");
		trunkLayout.addView(coloneFin);
		coloneFin.setColoneBackgroundColor(Color.rgb(100,125,250));


		subtractOperator=new OperationPhy(getActivity());
		subtractOperator.setName("-1)/(");
		trunkLayout.addView(subtractOperator);


		coloneFin=rateBisColumn;
		columns.add(coloneFin);
		coloneFin.setName("r");
		// The reverse key: setting the second rate copies its value back into the first.
		coloneFin.linkKey="rbis";
		coloneFin.setUnite("%");
		trunkLayout.addView(coloneFin);
		coloneFin.setColoneBackgroundColor(Color.rgb(255,255,151));


		closeOperator=new OperationPhy(getActivity());
		closeOperator.setName("/26)");
		trunkLayout.addView(closeOperator);

		resultText.setTextSize(18);
		resultText.setText("FV:Future value" +" " +" P:Payment amount" +"  r:Nominal annual interest rate  n:Number of 2 weeks" +"  r:Nominal annual interest rate");
		contentLayout.addView(topTitleLayout);
		contentLayout.addView(instructionLayout);
		contentLayout.addView(hsc);
		contentLayout.addView(buttonLayout);
		contentLayout.addView(scrollViewResulat);


		// Inflates the ad layout, appends it under the result legend and starts loading an ad with
		// a test-device request.
		LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout lla = (LinearLayout) inflater2.inflate(R.layout.admob_layout, null);
		contentLayout.addView(lla);
		// Add the mAdView view to the view hierarchy
		adView = (AdView) lla.findViewById(R.id.adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest =
				new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();

		adView.loadAd(adRequest);

		scrollView.addView(contentLayout);
		// Must come after contentLayout is added to scrollView, because the lookup searches
		// scrollView's descendants.
		bindColumnListeners(scrollView);
		return scrollView;

	}
	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to columns again.
		for (Object column : columns)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		columns.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// adView is only assigned in onCreateView, so it is null until a view has been built.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	public void onPause() {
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

	/**
	 * One term of the formula: the value on top, a button carrying the term's name, and the unit
	 * in a small scroll view below. Sizes follow screen density, and setting a value can mirror it
	 * into a linked column through the fragment in outer.
	 */
	public static class ColoneFin extends LinearLayout {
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
		/**
		 * Used only by setVariable, to run the owning fragment's syncRateColumns.
		 */
		final InvestmentFinaleValueEvery2WeeksPayments outer;
		public ColoneFin(InvestmentFinaleValueEvery2WeeksPayments annuity,Context context) {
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
			// Example: at 160 dpi, i50 = (int)(160*0.53/2.5) = 33, so the unit box is 46 pixels
			// high and at least 99 wide.
			unitText.setMaxHeight((int)(i50*1.4));
			unitText.setMinHeight((int)(i50*1.4));
			unitText.setMinWidth(i50*3);
			unitText.setTypeface(null, Typeface.BOLD);
			// Replaces the fixed 100 by 50 size set earlier, giving 66 by 99 pixels at 160 dpi.
			valueText.setHeight(i50*2);
			valueText.setWidth(i50*3);
			scrollView.setMinimumHeight(i50);
			scrollView.setMinimumWidth(i50*3);
			button.setMinimumWidth(i50*3);
			LinearLayout linearLayout=new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.addView(valueText);
			linearLayout.addView(button);
			linearLayout.addView(scrollView);
			addView(linearLayout);
		}
		/**
		 * Leaves constant columns untouched. +infinity marks a cleared value, and the empty text
		 * is what canSolve and solveMissingVariable test.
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
		 * A constant column's name button stops taking clicks, and Reset skips it. The value still
		 * goes through setVariable, so a rate column also updates its twin.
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
		 * The value is shown with Java's default double text, so 200.1 shows as "200.1" and NaN as
		 * "NaN". The linked column is updated afterwards through syncRateColumns.
		 */
		public void setVariable(double v){
			variable=v;
			valueText.setText(v+"");
			outer.syncRateColumns(linkKey);
		}
		public void setVariable2(double v){
			variable=v;
			// A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			// as a failed rate solve leaves both columns, keeps it.
			valueText.setText(Double.isNaN(v) && !"NaN".contentEquals(valueText.getText()) ? "" : v+"");
		}

	}
}
