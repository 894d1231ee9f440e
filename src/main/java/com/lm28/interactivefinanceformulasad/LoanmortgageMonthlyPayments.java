/*
 * A fragment that lays out the monthly loan formula P = LV*(r/12)/(1-(1+r/12)^-n) as a row of
 * tappable value columns and fills in whichever one is left blank. The five ColoneFin columns are
 * built once in onCreate. onCreateView places them in the equation row and in the columns list,
 * and onDestroyView detaches them again. computeMissing first checks that exactly one unknown
 * remains, with the two r columns counting as one, then computes it in closed form or, for the
 * rate, by Newton iteration. The two rate columns mirror each other through syncRates, which
 * setVariable calls and setVariable2 does not, so mirroring never recurses. An AdView sits at the
 * bottom and its pause, resume and destroy follow the fragment's own lifecycle.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.LinkedList;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;

public class LoanmortgageMonthlyPayments extends Fragment {

	/**
	 * Pixel minimums applied to the title, subtitle, button row and main layout; minHeight is
	 * applied only to the main layout.
	 */
	int minWidth = 400;
	int minHeight = 800;
	private LinearLayout mainLayout;
	
    private AdView adView;

	/**
	 * Raw list holding the columns in formula order P, LV, r, r (twin), n; hasSingleEmptyField
	 * reads exactly its first five entries.
	 */
	private LinkedList columns = new LinkedList();
	ColoneFin paymentColumn;
	ColoneFin loanValueColumn;
	ColoneFin rateColumn;
	TextView formulaText;
	ColoneFin rateBisColumn;
	ColoneFin termColumn;
	
	private OperationPhy equalsSign;
	private OperationPhy multiplyOpen;
	private OperationPhy divideBy12 ;
	private OperationPhy closeDivide ;
	private OperationPhy minusSign ;
	private OperationPhy closeParen ;
	private FragmentActivity activity;

	ScrollView scrollView;


    com.lm28.interactivefinanceformulasad.ValueConsumer listener;

	private int marginTop=0;
	private int marginLeft=0;
	private LinearLayout.LayoutParams marginParams;
	
	/**
	 * Shared by every branch of computeMissing whose inputs fail their range checks.
	 */
	public void showCheckError(){
		Toast.makeText(getActivity(),
				"Please check the variables!",
				   Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Payment implied by rate r minus the given payment, so a root is the wanted rate; r is an
	 * annual percentage, hence r/1200 as the monthly fraction.
	 */
	double rateResidual(double payment, double r, double n, double LV){
		return LV*r/1200/(1 - Math.pow(1 + r/1200, -n)) - payment;
	}

	// Newton iteration on the rate, using a forward-difference derivative
	public double solveRate (double payment, double n, double LV){
		
		// delta is both the finite-difference step and the convergence tolerance on successive
		// rate estimates; the search starts at a rate of 100 percent.
		double delta=1E-7;
		double maxRoots=500000;
		double x0=100;
		double res;
		double resp;
		double x=0;
		double dfx=1;
		int i=0;
		boolean  cont;
		
		try{
			
			cont=true;
			
			while(cont){
				    res = rateResidual(payment, x0, n, LV);
				    
				    resp = rateResidual(payment, x0 + delta, n, LV);
				    
				    // Forward-difference slope of the residual at x0, used in place of an analytic
				    // derivative.
				    dfx=(resp-res)/delta;
				    
					// A flat slope or too many iterations ends the search and marks the result NaN
					// (0/0.0).
					if((dfx==0)||(i>=maxRoots)){
						cont=false;
						x=0/0.0;
						Toast.makeText(getActivity(),
								"No convergence!",
								   Toast.LENGTH_SHORT).show();
					   }
				    else{
				    	x=x0-res/dfx;
				    	// Converged once a Newton step moves the estimate by less than delta;
				    	// otherwise the new estimate becomes the next starting point.
				    	if(Math.abs(x-x0)<delta){
				    		cont=false;
				    	}
				    	else{
				    		x0=x;
				    	}
				    }
				    
				    i++;
			}
			
			// Only a loop that ended on the step test reaches this return; both failure exits
			// leave dfx at zero or i above maxRoots, so they fall through to NaN.
			if((dfx!=0)&&(i<=maxRoots)) return x;
		   
			Toast.makeText(getActivity(),
					"No convergence!",
					   Toast.LENGTH_SHORT).show();
			return 0/0.0;
			
		}catch(Exception e){
		
				Toast.makeText(getActivity(),
						"No solution found!",
								   Toast.LENGTH_SHORT).show();
			return 0/0.0;
		}
		  		
		}
	
	/**
	 * Looks the five value views up by the numeric ids set in onCreate, so it must run after the
	 * columns are inside the given layout; each view gets its own listener class built with this
	 * fragment.
	 */
	@SuppressWarnings("deprecation")
	void bindColumnClicks(ViewGroup layout){

		TextView paymentView = (TextView) layout.findViewById(11);
		TextView loanValueView = (TextView) layout.findViewById(111);
		TextView rateView = (TextView) layout.findViewById(1111);
		TextView rateBisView = (TextView) layout.findViewById(11111);
		TextView termView = (TextView) layout.findViewById(111111);

		paymentView.setOnClickListener(
				new LoanMonthlyFirstFieldListener(this));
				
		loanValueView.setOnClickListener(
				new LoanMonthlySecondFieldListener(this));
				
		rateView.setOnClickListener(
				new LoanMonthlyThirdFieldListener(this));
				
		rateBisView.setOnClickListener(
				new LoanMonthlyFourthFieldListener(this));
		
		termView.setOnClickListener(
				new LoanMonthlyFifthFieldListener(this));
		
		
		
				
		layout.setLayoutParams(
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT)
					);
	}
	
	/**
	 * String.matches does a full regex match, so only the exact keys "r" and "rbis" copy a value;
	 * the empty syncKey of P, LV and n does nothing. Copying goes through setVariable2 so that it
	 * does not call back here.
	 */
	public void syncRates (String src){
		if(src.matches("r")){
			rateBisColumn.setVariable2(rateColumn.getVariable());
		}else if(src.matches("rbis")){
			rateColumn.setVariable2(rateBisColumn.getVariable());
		}
	}
	
	/**
	 * Counts non-blank value texts among the five columns. Four filled means one unknown. Three
	 * filled is also accepted when the blanks are both rate columns, e.g. P, LV and n given with
	 * both r columns empty.
	 */
	public boolean hasSingleEmptyField(){
		
		int counter = 0;
		
		for(int i=0;i<5;i++){
		
			// Needs columns to hold five entries, which is true only after onCreateView has added
			// them; otherwise get throws.
			if(((ColoneFin)columns.get(i)).valueView.getText().toString().length()!=0) counter++;
			
		}
		
		if(counter==4){
			return true;
		}else if((counter==3)&&
				(rateColumn.valueView.getText().toString().length()==0)&&
				(rateBisColumn.valueView.getText().toString().length()==0)
				){
			return true;
		}else{
			return false;
		}
		
	}
	
	/**
	 * Blanks every non-constant column, and ClearUnlessConstant sets the stored value to positive
	 * infinity.
	 */
	public void clearComputed(){		
		paymentColumn.clearUnlessConstant();
		loanValueColumn.clearUnlessConstant();
		rateColumn.clearUnlessConstant();
		rateBisColumn.clearUnlessConstant();
		termColumn.clearUnlessConstant();	
	}
	
	//Update the unkown value
	public void computeMissing(){
		
		//Amount of payments
		double P = 	paymentColumn.getVariable();
		
		//Loan value
		double LV = loanValueColumn.getVariable();
		
		//Rate, nominal annual
		double rbis =  rateColumn.getVariable();
		double r =  rateColumn.getVariable();
		
		//Periods
		double n = termColumn.getVariable();
		

		
		// Nothing is computed unless exactly one unknown remains.
		if(hasSingleEmptyField()){
			
			//Amount of payments
			if(paymentColumn.valueView.getText().toString().length()==0){
					// Closed-form payment. For LV=1200, r=12, n=12: i=0.01, 1-1.01^-12 ≈ 0.11255,
					// and 12/0.11255 ≈ 106.62.
					if(
							(r>0)&&
							(r<1000)&&
							(n>=1)&&
							(LV>0)
							){
					paymentColumn.setVariable(
							(
							LV*r/1200/(1-Math.pow((1+r/1200),-n))
							));	
					}else{
								showCheckError();
						}
	
			}
			
			
			//Loan value
			if(loanValueColumn.valueView.getText().toString().length()==0){
					if(
							(r>0)&&
							(r<1000)&&
							(n>=1)&&
							(P>0)
							){
					// Closed-form loan value, the payment formula solved for LV: (1-(1+i)^-n)*P/i.
					loanValueColumn.setVariable(
							(
							(1-Math.pow(1+r/1200,-n))*P/(r/1200)
							));
					}else{
								showCheckError();
						}
			
			}
			
			//Rate, nominal annual
			if((rateColumn.valueView.getText().toString().length()==0)&&
					(rateBisColumn.valueView.getText().toString().length()==0)){
					if(
							(n>=1)&&
							(LV>0)
							){
					double rtemp=solveRate(P,n,LV);
					rateColumn.setVariable(rtemp);
					
					rateBisColumn.setVariable(rtemp);
					
					}else{
								showCheckError();
						}
	
			}
			
			//Periods
			if(termColumn.valueView.getText().toString().length()==0){
					// P-LV*r/1200 must be positive, meaning the payment exceeds the first month's
					// interest, or the log argument would be non-positive.
					if(
							(LV>0)&&
							(P>0)&&(LV>P)&&(P-LV*r/1200>0)&&(r>0)
							){
					// n = ln(P/(P-LV*i))/ln(1+i). For P=106.62, LV=1200, i=0.01:
					// ln(106.62/94.62)/ln(1.01) ≈ 0.1194/0.00995 ≈ 12.
					double divisor=(1+r/1200);
					termColumn.setVariable(
							(
							Math.log(P/(P-LV*r/1200))/Math.log(divisor)
							));	
					}else{
								showCheckError();
						}
	
			}

		}else{
			
			Toast.makeText(getActivity(),
					"Please leave one empty variable!",
							   Toast.LENGTH_SHORT).show();
		}
	}



	

	/**
	 * The host activity must implement ValueConsumer; any other host fails here with a
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    try {
	        listener = (com.lm28.interactivefinanceformulasad.ValueConsumer) getActivity();
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
	    }
	}
	
	/**
	 * Columns are created here rather than in onCreateView, so their values survive view
	 * re-creation. The ids 11 to 111111 must match the lookups in bindColumnClicks.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		paymentColumn = new ColoneFin(this,getActivity());
		paymentColumn.valueView.setId(11);

		loanValueColumn = new ColoneFin(this,getActivity());
		loanValueColumn.valueView.setId(111);

		rateColumn = new ColoneFin(this,getActivity());
		rateColumn.valueView.setId(1111);
		
		rateBisColumn = new ColoneFin(this,getActivity());
		rateBisColumn.valueView.setId(11111);

		termColumn = new ColoneFin(this,getActivity());
		termColumn.valueView.setId(111111);


		}

		// Inflate the layout for this fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		scrollView = new ScrollView(getActivity());
		
		this.activity = this.getActivity();
		// Forces landscape for the host activity whenever the view is built, because the formula
		// row is wide.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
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
		
		TextView TitleView = new TextView(getActivity());
		TitleView.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView subtitleView = new TextView(getActivity());
		subtitleView.setText("Touch the variables to change their values(scroll for small screens).");
		subtitleView.setTextSize(15);
		TitleView.setTextSize(20);
		TitleView.setText("LOAN-MORTGAGE (MONTHLY PAYMENTS AND COMPOUNDING)");
		TitleView.setClickable(false);
		
		LinearLayout titleLayout = new LinearLayout(getActivity());
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setMinimumWidth(minWidth);
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.addView(TitleView);
		
		LinearLayout subtitle = new LinearLayout(getActivity());
		subtitle.setMinimumWidth(minWidth);
		subtitle.setGravity(Gravity.CENTER_HORIZONTAL);
		subtitle.addView(subtitleView);
				
		Button resetB = new Button (getActivity());
		Button solveB = new Button (getActivity());
		

		resetB.setText("Reset");
		solveB.setText("Solve");

		LinearLayout widgetsLayout = new LinearLayout(getActivity());
		widgetsLayout.setMinimumWidth(minWidth);
		widgetsLayout.setOrientation(LinearLayout.HORIZONTAL);
		widgetsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		widgetsLayout.addView(resetB);
		widgetsLayout.addView(solveB);
		
		LinearLayout formulaLayout = new LinearLayout(getActivity());
		
		HorizontalScrollView formScroll = new HorizontalScrollView(getActivity());
		formScroll.setLayoutParams(
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT)
					);
		formScroll.addView(formulaLayout);
		formulaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		formulaText = new TextView(getActivity());
		formulaText.setBackgroundColor(Color.rgb(255, 210, 179));
		// Fixed 1200-pixel legend width; the surrounding HorizontalScrollView lets narrower
		// screens scroll it.
		formulaText.setMinimumWidth(1200);
		formulaText.setMaxWidth(1200);
		formulaLayout.addView(formulaText);
		
		resetB.setOnClickListener(
			    new LoanMonthlyResetListener(
			    		this
			    		));
		solveB.setOnClickListener(
			    new LoanMonthlySolveListener(
			    		this
			    		));
		
		mainLayout = new LinearLayout(getActivity());
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setBackgroundColor(Color.rgb(200, 200, 200));
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setMinimumWidth(minWidth);
		mainLayout.setMinimumHeight(minHeight);
		
		
		HorizontalScrollView equationScroll = new HorizontalScrollView(getActivity());
		equationScroll.setLayoutParams(
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 
						ViewGroup.LayoutParams.WRAP_CONTENT)
					);
		LinearLayout functionLayout = new LinearLayout(getActivity());
		equationScroll.addView(functionLayout);
		functionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// Columns are appended to the list and the row in formula order, interleaved with
		// OperationPhy text pieces, so the row reads P = LV*( r /12)/(1-(1+ r /12)^-n ).
		columns.add(paymentColumn);
		paymentColumn.setName("P");
		paymentColumn.setUnite("currency");
		functionLayout.addView(paymentColumn);
		paymentColumn.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		
		equalsSign = new OperationPhy(getActivity());
		equalsSign.setName(
				"=");
		functionLayout.addView(equalsSign);
		
		columns.add(loanValueColumn);
		loanValueColumn.setName("LV");
		loanValueColumn.setUnite("currency");
		functionLayout.addView(loanValueColumn);
		loanValueColumn.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		

		multiplyOpen = new OperationPhy(getActivity());
		multiplyOpen.setName(
				"*(");
		functionLayout.addView(multiplyOpen);
		
		columns.add(rateColumn);
		rateColumn.setName(
				"r");
		// syncKey links this column to its twin through syncRates; the twin below uses "rbis".
		rateColumn.syncKey="r";
		rateColumn.setUnite("%");
		functionLayout.addView(rateColumn);
		rateColumn.setColoneBackgroundColor(Color.rgb(144, 238, 144));
		
		divideBy12 = new OperationPhy(getActivity());
		divideBy12.setName(
				"/12)/(1-(1+");
		functionLayout.addView(divideBy12);

		columns.add(rateBisColumn);
		rateBisColumn.setName(
				"r");
		rateBisColumn.syncKey="rbis";
		rateBisColumn.setUnite("%");
		functionLayout.addView(rateBisColumn);
		rateBisColumn.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		
		closeDivide = new OperationPhy(getActivity());
		closeDivide.setName(
				"/12)");
		functionLayout.addView(closeDivide);
		
		minusSign = new OperationPhy(getActivity());
		minusSign.setName(
				Html.fromHtml("<sup>-</sup>"));
		functionLayout.addView(minusSign);

		columns.add(termColumn);
		termColumn.setName(
				Html.fromHtml("<sup>n</sup>"));
		termColumn.setUnite("months");
		functionLayout.addView(termColumn);
		termColumn.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		
		closeParen = new OperationPhy(getActivity());
		closeParen.setName(
				")");
		functionLayout.addView(closeParen);
		

		formulaText.setTextSize(18);
		formulaText.setText(
				"P:Payment amount LV:Loan value  r:Nominal annual interest rate  n:Number of months");



		// Vertical stack: title, subtitle, equation row, Reset/Solve buttons, legend, then the ad.
		mainLayout.addView(titleLayout);
		mainLayout.addView(subtitle);
		mainLayout.addView(equationScroll);
		mainLayout.addView(widgetsLayout);
		mainLayout.addView(formScroll);
		
		// Create an ad.

	    LinearLayout adContainer = (LinearLayout)((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	  	 .inflate(R.layout.admob_layout, null);
	    
		mainLayout.addView(adContainer);

		// adView is assigned only here, which is why the lifecycle methods below check it for
		// null.
		this.adView = (AdView)adContainer.findViewById(R.id.adView);
		
	    // Initiate a generic request to load it with an ad.
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("TEST_DEVICE_ID");

	    AdRequest adRequest = adRequestBuilder.build();
	    adView.loadAd(adRequest);
		
		scrollView.addView(mainLayout);


	    // Runs after mainLayout is inside scrollView, so findViewById on scrollView reaches the
	    // column views.
	    bindColumnClicks(scrollView);


	    
	    
		return scrollView;
	}

@Override
public void onDestroyView() {
	// The columns built in onCreate outlive this view: they leave its rows here, and
	// onCreateView adds them to columns again.
	for (Object column : columns)
		((ViewGroup) ((View) column).getParent()).removeView((View) column);
	// Emptied so that the next onCreateView does not add the five columns a second time and break
	// the five-entry indexing.
	columns.clear();
	super.onDestroyView();
}

@Override
public void onDestroy() {
    // Releases the ad view; skipped when onCreateView never ran.
    if (adView != null) {
        adView.destroy();
    }
    super.onDestroy();
}

/** Called when returning to the activity */
@Override
public void onResume() {
    super.onResume();
    if (adView != null) {
        adView.resume();
    }
}

/** Called when leaving the activity */
@Override
public void onPause() {
    if (adView != null) {
        adView.pause();
    }
    super.onPause();
}

	/**
	 * One formula variable drawn as a vertical stack: value text on top, a name button that opens
	 * the keypad, and a scrolling unit label. It keeps the numeric value separately from its
	 * displayed text.
	 */
	public static class ColoneFin extends LinearLayout{
	

	
		private int marginTop=0;
		private int marginLeft=0;
	    private LinearLayout.LayoutParams marginParams;
		/**
		 * Starts at 0 and becomes positive infinity when cleared. computeMissing reads it as the
		 * column's number, even for a blank column.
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
	     * A constant column ignores clearUnlessConstant and has its name button made unclickable.
	     */
	    boolean constant=false;
	    final LoanmortgageMonthlyPayments owner;
	    Context context;

		public ColoneFin(LoanmortgageMonthlyPayments owner, Context context) {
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
			
				nameButton.setOnClickListener(new ShowKeypadClickListener(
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
			int densityDpi = metrics.densityDpi;
			double scaleFactor = 0.53;

			// Sizes scale with screen density. At 320 dpi: 320*0.53/2.5 = 67, giving unit height
			// 93, widths 201 and value height 134. These replace the fixed 100 and 50 set earlier.
			int columnScalableHeight = (int) (densityDpi*scaleFactor/2.5);
		
			unitView.setMaxHeight((int) (columnScalableHeight*1.4));
			unitView.setMinHeight((int) (columnScalableHeight*1.4));
			unitView.setMinWidth(columnScalableHeight*3);
			unitView.setTypeface(null, Typeface.BOLD);
		
		
			valueView.setHeight(columnScalableHeight*2);
			valueView.setWidth(columnScalableHeight*3);
		
			unitScroll.setMinimumHeight(columnScalableHeight);
			unitScroll.setMinimumWidth(columnScalableHeight*3);

			nameButton.setMinimumWidth(columnScalableHeight*3);
			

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
				nameButton.setClickable(false);
			}
			// setVariable runs after the flag is set, so a rate column made constant still mirrors
			// its value into its twin.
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
		 * Text is the plain double string, e.g. 106.62 shows every digit Double.toString gives.
		 * Then the twin rate, if any, is updated through the owner.
		 */
		public void setVariable(double value){
			this.value = value;
			valueView.setText(""+value);
			this.owner.syncRates (this.syncKey);
		}
	
		public void setVariable2(double value){
			this.value = value;
			// A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			// as a failed rate solve leaves both columns, keeps it.
			valueView.setText(Double.isNaN(value) && !"NaN".contentEquals(valueView.getText()) ? "" : ""+value);
		}

	}
}
