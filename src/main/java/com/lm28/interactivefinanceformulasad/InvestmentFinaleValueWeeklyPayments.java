/*
 * Shows an interactive formula for the future value of weekly deposits, FV =
 * P*((1+r/52)^n-1)/(r/52) with r in percent, and solves for whichever of FV, P, r or n the user
 * leaves blank. onCreate builds the five value columns once. onCreateView lays them out between
 * operator labels to spell out the formula and binds click listeners to them by view id. The Solve
 * button calls solve, which uses a closed form for FV, P and n and Newton's method (solveRate) for
 * r. The two r columns stay equal through syncLinkedVariable, and the ad view is paused, resumed
 * and destroyed with the fragment lifecycle.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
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
import android.content.Context;
import android.graphics.Typeface;

public class InvestmentFinaleValueWeeklyPayments extends Fragment { 
	/**
	 * Holds the columns in add order fv, p, r, n, rbis, so hasSingleEmptyVariable can read the
	 * first four by index; onDestroyView empties it and onCreateView refills it.
	 */
	private LinkedList colones;
	private int marginTop=0;
	private int marginLeft=0;
	int minWidth=400;
	int minHeight=800;
	
	private LinearLayout.LayoutParams layoutParams;
	TextView description;
	
	private LinearLayout contentLayout;
	
	private OperationPhy multiplyOperation;
	private OperationPhy divideOperation;
	private OperationPhy subtractOperation;
	private OperationPhy equalsOperation;
	private OperationPhy closeOperation;
	
	/**
	 * Built once in onCreate. rColone and rbisColone are the two places the rate appears in the
	 * formula and always carry the same value.
	 */
	ColoneFin fvColone;
	ColoneFin pColone;
	ColoneFin rColone;
	ColoneFin rbisColone;
	ColoneFin nColone;
	
	private FragmentActivity hostActivity;
	private AdView adView;
	/**
	 * Set in onAttach from the host activity, which must implement ValueConsumer.
	 */
	ValueConsumer listener;
	ScrollView scrollView;
	public InvestmentFinaleValueWeeklyPayments() {
	    colones = new LinkedList();
	}

	// Newton's method with a numerical derivative, solving for the rate
	public double solveRate(double P,double n,double fv) {
		double tolerance = 1e-7;
		// The guess is a rate in percent, the same unit that paymentResidual expects.
		double x0 = 100;
		double y,  x0_old, deltay, fx0dx,fvOfx0;
		y = Double.MAX_VALUE;
		deltay = 0;
		int maxiter = 500000;
		int iter = 0;
		int exit = 1;
		fx0dx = 1;
		double fx = Double.NaN;
		try{while (exit != 0) {
			x0_old = x0;
			y = paymentResidual(P,x0,n,fv);
			// Forward-difference derivative with step 1e-7; the next line scales the difference
			// back to a slope.
			fvOfx0 = paymentResidual(P,x0 + 1e-7,n,fv);
			deltay = (fvOfx0 - y)/1e-7;
			fx0dx = deltay;
			// A zero slope would divide by zero, and the iteration cap ends a run that never
			// settles; both stop the loop with a message.
			if (fx0dx != 0 && iter < maxiter)
				x0 = x0 - y / fx0dx;
			else {
				Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
				exit = 0;
			}
			// The loop ends normally once a Newton step moves the guess by less than the
			// tolerance.
			if (Math.abs(x0 - x0_old) < tolerance)
				exit = 0;
			iter = iter + 1;
		}
		fx = x0;
		// A zero slope or an exhausted iteration count turns the last guess into NaN, so callers
		// see NaN on failure rather than a wrong rate.
		if (fx0dx == 0 || iter > maxiter) {
			Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
			fx = Double.NaN;
		}
		}catch(Exception e){
			Toast.makeText(getActivity(), "No solution found!", Toast.LENGTH_SHORT).show();
			fx=Double.NaN;
		}
		return fx;
	}
	double paymentResidual(double P,double r,double n,double fv){
		// Future value for rate r in percent, minus fv; it is zero at the rate being sought.
		// Example: P=10, r=5.2, n=52 gives r/5200=0.001, 1.001^52-1≈0.05335, and
		// 10*52*100*0.05335/5.2≈533.5, so fv=533.5 yields about 0.
		return 100*P*52*(Math.pow((r/5200+1),n)-1)/r-fv;
	}
	
	void bindClickListeners(ViewGroup v){
		// These ids are the ones onCreate assigns to each column's valueView; findViewById can
		// only find them once the columns are inside v.
		TextView fvView=(TextView)v.findViewById(11);
		TextView pView=(TextView)v.findViewById(111);
		TextView rView=(TextView)v.findViewById(1111);
		TextView nView=(TextView)v.findViewById(11111);
		TextView rbisView=(TextView)v.findViewById(111111);
		fvView.setOnClickListener(new InvestmentFirstFieldListener(this));
		pView.setOnClickListener(new InvestmentSecondFieldListener(this));
		rView.setOnClickListener(new InvestmentThirdFieldListener(this));
		nView.setOnClickListener(new InvestmentFourthFieldListener(this));
		rbisView.setOnClickListener(new InvestmentFifthFieldListener(this));
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
  	
	}

	public void syncLinkedVariable(String key){
	  // matches needs the whole string to match, so only the exact keys r and rbis act. An empty
	  // linkKey does nothing. setVariable2 does not call back here, which stops the two rate
	  // columns from updating each other without end.
	  if(key.matches("r"))
		  rbisColone.setVariable2(rColone.getVariable());
	  else if(key.matches("rbis"))
		  rColone.setVariable2((rbisColone.getVariable()));
	}

	public boolean hasSingleEmptyVariable(){
	 int filledCount=0;
	 // Only fv, p, r and n are counted, and emptiness is judged by the displayed text, not by
	 // value. rbis is left out because it mirrors r.
	 for(int c=0;c<4;c++){
		if(((ColoneFin)colones.get(c)).valueView.getText().toString().length()!=0)
			filledCount++;
	 }
	 if(filledCount==3)
		 return true;
	 else
		 return false;
	}
	/**
	 * Each branch below is entered only when its own field is blank. After hasSingleEmptyVariable
	 * passes, that is one branch, unless r is blank and rbis still shows text.
	 */
	public void solve() {
		double P,fv,n;
		double r;
		fv=fvColone.getVariable();
		P=pColone.getVariable();
		n=rColone.getVariable();
		n=nColone.getVariable();
		r=rColone.getVariable();
		//Check if there is one empty variable
		if(hasSingleEmptyVariable()){
		//Solve for FV
		if(fvColone.valueView.getText().toString().length()==0){
		// The rate must lie in (0,1000) percent and n must be at least 1. Example: P=10, r=5.2,
		// n=52 gives FV≈533.5.
		if(!((r>0)&&(r<1000)&&(n>=1)&&(P>0)))
			showCheckError();
		else
			fvColone.setVariable(100*P*52*(Math.pow((1+r/5200),n)-1)/r);
		}
		//Solve for P
		if(pColone.valueView.getText().toString().length()==0){
		// Inverse of the FV formula. FV=533.5, r=5.2, n=52 gives 533.5*5.2/(5200*0.05335)≈10.
		if(!((r>0)&&(r<1000)&&(n>=1)&&(fv>0)))
			showCheckError();
		else
		pColone.setVariable((fv*r)/(5200*(Math.pow((1+r/5200),n)-1)));
		}
		//Solve for r
		if((rColone.valueView.getText().toString().length()==0&&rbisColone.valueView.getText().toString().length()==0)){
		// The rate has no closed form, so solveRate searches for it. Only n and fv are
		// range-checked here.
		if(!((n>=1)&&(fv>0)))
			showCheckError();
		else
		{
			// A NaN from a failed search is written to both rate columns, and setVariable2 then
			// keeps "NaN" on the twin.
			double rate=solveRate(P, n, fv);
			rColone.setVariable(rate);
			rbisColone.setVariable(rate);
		}
		}
		//Solve for n
		if(nColone.valueView.getText().toString().length()==0){
		// n = ln(FV*r/(5200*P)+1)/ln(1+r/5200). FV=533.5, P=10, r=5.2 gives
		// ln(1.05335)/ln(1.001)≈52 weeks.
		if(!((r>0)&&(r<1000)&&(fv>0)&&(P>0)))
			showCheckError();
		else
		nColone.setVariable(Math.log((fv*r/(P*100*52))+1)/(Math.log(1+r/5200)));
		}
		}
		else
			Toast.makeText(getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();
	}
	

	public void resetAll(){
		// Columns marked constant keep their values; the others are blanked, which is what solve
		// treats as empty.
		fvColone.clearIfVariable();
		pColone.clearIfVariable();
		rColone.clearIfVariable();
		nColone.clearIfVariable();
		rbisColone.clearIfVariable();
	}
	public void showCheckError(){
		Toast.makeText(getActivity(),"Please check the variables!", Toast.LENGTH_SHORT).show();
	}

	
	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		 try {
	           // The cast fails at attach time if the host does not implement ValueConsumer, and
	           // the exception is rethrown with a message.
	           listener = (ValueConsumer) getActivity();
	        } catch (ClassCastException e) {
	            throw new ClassCastException(activity.toString()
	                    + " must implement onButtonPressed");
	        }
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Columns are created here rather than in onCreateView, so their values survive a view
		// rebuild. Each valueView gets a distinct id for bindClickListeners.
		fvColone =new ColoneFin(this,getActivity());
		fvColone.valueView.setId(11);
		pColone=new ColoneFin(this,getActivity());
		pColone.valueView.setId(111);
	    rColone =new ColoneFin(this,getActivity());
	    rColone.valueView.setId(1111);
	    nColone=new ColoneFin(this,getActivity());
		nColone.valueView.setId(11111);
		rbisColone=new ColoneFin(this,getActivity());
		rbisColone.valueView.setId(111111);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		scrollView=new ScrollView(getActivity());
		hostActivity=super.getActivity();
		// Landscape orientation gives the wide formula row more horizontal room.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);
		TextView title=new TextView(getActivity());
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView hint=new TextView(getActivity());
		hint.setText("Touch the variables to change their values(scroll for small screens).");
		hint.setTextSize(15);
		title.setTextSize(20);
		title.setText("INVESTMENT FINAL VALUE (WEEKLY PAYMENTS)");
		title.setClickable(false);
		
			LinearLayout titleLayout=new LinearLayout(getActivity());
			titleLayout.setOrientation(LinearLayout.HORIZONTAL);
			titleLayout.setMinimumWidth(minWidth);
			titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			titleLayout.addView(title);
			
			LinearLayout hintLayout=new LinearLayout(getActivity());
			hintLayout.setMinimumWidth(minWidth);
			hintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			hintLayout.addView(hint);
			
				Button resetButton=new Button(getActivity());
				Button solveButton =new Button(getActivity());
				resetButton.setText("Reset");
				solveButton.setText("Solve");
					LinearLayout buttonLayout=new LinearLayout(getActivity());
					buttonLayout.setMinimumWidth(minWidth);
					buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
					buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					buttonLayout.addView(resetButton);
					buttonLayout.addView(solveButton);
					LinearLayout descriptionLayout =new LinearLayout(getActivity());
					// The description has a fixed 1200-pixel width and scrolls sideways inside
					// this view on narrow screens.
					HorizontalScrollView des=new HorizontalScrollView(getActivity());
					des.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					des.addView(descriptionLayout);
					descriptionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					description=new TextView(getActivity());
					description.setBackgroundColor(Color.rgb(255, 210, 179));
					description.setMinimumWidth(1200);
					description.setMaxWidth(1200);
					
					descriptionLayout.addView(description);
					
				resetButton.setOnClickListener(new InvestmentWeeklyResetListener(this));	
				solveButton.setOnClickListener(new InvestmentWeeklySolveListener(this));	
						
					
		contentLayout=new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);
				
				HorizontalScrollView horizontalScrollView=new HorizontalScrollView(getActivity());
				horizontalScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
					LinearLayout contentLayoutOneSub =new LinearLayout(getActivity());
					horizontalScrollView.addView(contentLayoutOneSub);
					contentLayoutOneSub.setGravity(Gravity.CENTER_HORIZONTAL);
						// Columns and operator labels alternate to read FV =
						// P*((1+r/52)^n-1)/(r/52). The order of the colones.add calls sets the
						// indexes that hasSingleEmptyVariable relies on.
						colones.add(fvColone);
							fvColone.setName("FV");
							fvColone.setUnite("currency");
							contentLayoutOneSub.addView(fvColone);
							fvColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));
						equalsOperation=new OperationPhy(getActivity());
							equalsOperation.setName("=");
							contentLayoutOneSub.addView(equalsOperation);
						colones.add(pColone);
							pColone.setName("P");
							pColone.setUnite("currency");
							contentLayoutOneSub.addView(pColone);
							pColone.setColoneBackgroundColor(Color.rgb(255, 255, 151));
						multiplyOperation=new OperationPhy(getActivity());
							multiplyOperation.setName("*((1+");
							contentLayoutOneSub.addView(multiplyOperation);
						colones.add(rColone);
							rColone.setName("r");
							// The link key is what syncLinkedVariable uses to copy this rate into
							// rbisColone whenever it is set.
							rColone.linkKey="r";
							rColone.setUnite("%");
							contentLayoutOneSub.addView(rColone);
							rColone.setColoneBackgroundColor(Color.rgb(144, 238, 144));
						divideOperation=new OperationPhy(getActivity());
							divideOperation.setName("/52)");
							contentLayoutOneSub.addView(divideOperation);
						colones.add(nColone);
							nColone.setName(Html.fromHtml("<sup>n</sup>"));
							nColone.setUnite("weeks");
							contentLayoutOneSub.addView(nColone);
							nColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));
						subtractOperation=new OperationPhy(getActivity());
							subtractOperation.setName("-1)/(");
							contentLayoutOneSub.addView(subtractOperation);
						colones.add(rbisColone);
							rbisColone.setName("r");
							rbisColone.linkKey="rbis";
							rbisColone.setUnite("%");
							contentLayoutOneSub.addView(rbisColone);
							rbisColone.setColoneBackgroundColor(Color.rgb(255, 255, 151));
						closeOperation=new OperationPhy(getActivity());
							closeOperation.setName("/52)");
							contentLayoutOneSub.addView(closeOperation);
					description.setTextSize(18);
					description.setText("FV:Future value  P:Payment amount  r:Nominal annual interest rate  n:Number of weeks");
					
		contentLayout.addView(titleLayout);
		contentLayout.addView(hintLayout);
		contentLayout.addView(horizontalScrollView);
		contentLayout.addView(buttonLayout);
		contentLayout.addView(des);
		// The banner comes from a layout resource and is loaded with an ad request that lists the
		// emulator and a named device as test devices.
		LinearLayout adLayout = (LinearLayout)((LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.admob_layout, null);
		contentLayout.addView(adLayout);
		this.adView = (AdView)adLayout.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		scrollView.addView(contentLayout);
		// This must run after contentLayout is inside scrollView, or the id lookups would find
		// nothing.
		bindClickListeners(scrollView);
		return scrollView;
	}
	
    @Override
    public void onDestroyView() {
        // The columns built in onCreate outlive this view: they leave its rows here, and
        // onCreateView adds them to colones again.
        for (Object column : colones)
            ((ViewGroup) ((View) column).getParent()).removeView((View) column);
        colones.clear();
        super.onDestroyView();
    }

	@Override		
    public void onDestroy() {
      // adView is only assigned in onCreateView, so these lifecycle hooks check for null.
      if (adView != null) {
        adView.destroy();
      }
      super.onDestroy();
    }
	@Override
	public void onPause() {
		if(adView!=null)
			adView.pause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		if(adView!=null)
			adView.resume();
	}

	/**
	 * One formula field, stacked top to bottom: the value text, a name button that opens the
	 * keypad, and the unit label in a small scroll view. The owner fragment is kept so that
	 * setting a value can update the linked rate column.
	 */
	public static class ColoneFin extends LinearLayout {
		final InvestmentFinaleValueWeeklyPayments owner;
		TextViewFontFit valueView;
		Button nameButton;
		TextViewFontFit unitView;
		ScrollView scroll;

		private int marginTop = 0;
		private int marginLeft = 0;
		private LayoutParams layoutParams;
		/**
		 * This is the number that solve reads. The displayed text is what decides whether a field
		 * counts as empty.
		 */
		double value = 0;
		int spareCount = 0;
		String label;
		/**
		 * Starts empty, so syncLinkedVariable ignores every column except the two rate columns,
		 * which get their keys in onCreateView.
		 */
		String linkKey;
		boolean constant;
		Context context;

		public ColoneFin(InvestmentFinaleValueWeeklyPayments owner, Context context) {
			super(context);
			this.owner = owner;
			this.context = context;
			label = new String();
			linkKey = new String();
			constant = false;
			valueView = new TextViewFontFit(context);
			scroll = new ScrollView(context);
			unitView = new TextViewFontFit(context);
			scroll.addView(unitView);
			unitView.setGravity(Gravity.CENTER);
			unitView.setMaxHeight(70);
			layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(marginLeft, marginTop, 0, 0);

			final LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			nameButton = (Button) factory.inflate(R.layout.colone_button_style, null);
			// The listener receives this column, so the keypad knows which field to fill.
			nameButton.setOnClickListener(new InvestmentKeypadOpenListener(this));
			valueView.setHeight(100);
			valueView.setTypeface(null, Typeface.BOLD);
			valueView.setWidth(50);
			valueView.setGravity(Gravity.CENTER);
			scroll.setMinimumHeight(50);
			scroll.setMinimumWidth(50);
			scroll.setForegroundGravity(Gravity.CENTER);
			scroll.setBackgroundColor(Color.BLUE);
			// Base size scaled to the screen density
			int buttonBase = (int) (getResources().getDisplayMetrics().densityDpi * 0.53 / 2.5);
			// Sizes follow the screen density. For example, densityDpi 480 gives buttonBase 101,
			// so the unit label is 141 high and 303 wide, and the value text is 202 high.
			unitView.setMaxHeight((int) (buttonBase * 1.4));
			unitView.setMinHeight((int) (buttonBase * 1.4));
			unitView.setMinWidth(buttonBase * 3);
			unitView.setTypeface(null, Typeface.BOLD);
			valueView.setHeight(buttonBase * 2);
			valueView.setWidth(buttonBase * 3);
			scroll.setMinimumHeight(buttonBase);
			scroll.setMinimumWidth(buttonBase * 3);
			nameButton.setMinimumWidth(buttonBase * 3);
			LinearLayout column = new LinearLayout(context);
			column.setOrientation(LinearLayout.VERTICAL);
			column.addView(valueView);
			column.addView(nameButton);
			column.addView(scroll);
			this.addView(column);
		}

		public void clearIfVariable() {
			// A constant column keeps its value. Any other column gets infinity as its value and
			// blank text, and the blank text is what solve looks for.
			if (!constant) {
				value = Double.POSITIVE_INFINITY;
				valueView.setText("");
			}
		}

		public String getUnite() {
			return unitView.getText().toString();
		}

		public double getVariable() {
			return value;
		}

		public void setColoneBackgroundColor(int color) {
			valueView.setBackgroundColor(color);
			scroll.setBackgroundColor(color);
		}

		/**
		 * Disabling the name button stops the keypad from opening for a fixed value. setVariable
		 * still runs, so a linked rate column picks up the value too.
		 */
		public void setConstant(boolean isConstant, double value) {
			this.constant = isConstant;
			if (isConstant)
				nameButton.setClickable(false);
			setVariable(value);
		}

		public void setConstant(boolean isConstant, double value, String unite) {
			constant = isConstant;
			if (isConstant)
				nameButton.setClickable(false);
			setVariable(value);
			setUnite(unite);
		}

		public void setName(CharSequence name) {
			nameButton.setText(name);
		}

		public void setUnite(String unite) {
			unitView.setText(unite);
		}

		public void setVariable(double value) {
			// Stores the number, shows it as text, and then lets the owner copy it into the linked
			// rate column if this column has a link key.
			this.value = value;
			valueView.setText(value + "");
			owner.syncLinkedVariable(linkKey);
		}

		public void setVariable2(double value) {
			this.value = value;
			// A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			// as a failed rate solve leaves both columns, keeps it.
			valueView.setText(Double.isNaN(value) && !"NaN".contentEquals(valueView.getText()) ? "" : value + "");
		}
	}
}
