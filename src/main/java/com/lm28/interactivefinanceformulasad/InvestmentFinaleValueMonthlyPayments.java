/*
 * Solves the monthly-payment investment formula FV = P*((1+r/12)^n-1)/(r/12), with r entered in
 * percent, for whichever one of FV, P, r or n the user leaves blank. Five ColoneFin columns are
 * built once in onCreate. onCreateView lays them out between operator labels so the screen reads
 * as the formula, and binds click listeners through fixed view ids. solve counts the filled
 * columns, then computes the blank one in closed form or, for r, by Newton's method in solveRate,
 * and writes it back through setVariable. The two r columns mirror each other through
 * syncRateVariables, and the ad view follows the fragment's pause, resume and destroy calls.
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
import android.graphics.Typeface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

/**
 * The columns outlive each view hierarchy: onCreate builds them, onCreateView attaches them, and
 * onDestroyView detaches them again.
 */
public class InvestmentFinaleValueMonthlyPayments extends Fragment{
	
	private FragmentActivity activity;
	ScrollView scrollView;
	private LinearLayout  contentLayout;
    //admob view
    private AdView adView;
	
	
	//layout & fields params
	private int topMargin=0;
	private int leftMargin=0;
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Holds the columns in screen order FV, P, r, n, second r; hasSingleUnknown reads indexes 0 to
	 * 3, so this order must be kept.
	 */
	private LinkedList columns=new LinkedList(); //columns of the table
	/**
	 * Pixel minimums for the bars and the content layout.
	 */
	int minWidth=400;
	int minHeight=800;

	//columns of the table
	ColoneFin fvColumn;
	ColoneFin paymentColumn;
	ColoneFin rateColumn;
	ColoneFin periodColumn;
	/**
	 * The r in the denominator; its variableKey "rbis" lets syncRateVariables copy a value between
	 * it and rateColumn.
	 */
	ColoneFin rateCopyColumn;
	private OperationPhy equalsOperator;
	private OperationPhy growthOperator;
	private OperationPhy monthlyOperator;
	private OperationPhy powerOperator;
	private OperationPhy closingOperator;
	TextView legendView;
	
	///////logique///////////////////////
    public double solveRate(double p,double n,double fv){
        // Set any tolerance. The larger the number the more error in your answer.
        double TOL=0.0000001;
        // This is an initial guess for your answer.
        double rate=100.0;
        // The default condition is that the routine has not converged.
        boolean notconverged=true;
        // Counts Newton steps; reaching 500000 ends a run whose steps never drop under TOL.
        int loopCount=0;
        double rateNew=0.0;
        // Starts non-zero so the check after the loop sees 0 only when the last derivative really
        // was 0.
        double df=1.0;
        try{
            while(notconverged)
            {
                // This is the function we need to zero.
                double f=futureValueResidual(p,rate,n,fv);
                // This is our estimate of the derivative of f.
                df=(futureValueResidual(p,rate+1e-7,n,fv)-f)/(1e-7);
                // Newton step, unless the derivative is zero or the iteration limit is reached.
                if(df!=0 && loopCount<500000)
                {
                    // Newton step in percent units, starting from the guess 100; for p=100, n=12,
                    // fv=1268.25 the zero of the residual lies at r=12.
                    rateNew=rate-f/df;
                    // Now we need to check to see if the solution has converged.
                    if (Math.abs(rateNew-rate)<TOL) notconverged=false;
                    // rate and rateNew are equal on convergence, so returning rateNew gives the
                    // converged rate.
                    rate=rateNew;
                }
                else
                {
                    // Reached when the derivative is 0 or loopCount hits 500000; the loop ends
                    // with rateNew still holding the last step.
                    Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
                    notconverged=false;
                }
                loopCount++;
            }
            // At the cap, loopCount is 500000 in the else branch and 500001 after the increment,
            // so this test turns that stop into NaN rather than a stale guess.
            if(df==0 || loopCount>500000)
            {
                Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
                rateNew=Double.NaN;
            }
        }
        catch(Exception e)
            {
        	// Any exception thrown while iterating also yields NaN, which setVariable later shows
        	// as "NaN".
        	Toast.makeText(getActivity(), "No solution found!", Toast.LENGTH_SHORT).show();
        	 rateNew=Double.NaN;
        	
            }
        return rateNew;
    }
    
    /**
     * Returns the future value of p monthly payments at r percent over n months, minus fv;
     * solveRate drives this to zero.
     */
    double futureValueResidual(double p,double r,double n,double fv){
        // Converts the annual percent into a monthly fraction: r=12 gives 0.01.
        double r2=r/(1200);
        // 100*12*p/r equals p/r2, so this is p*((1+r2)^n-1)/r2; for p=100, r=12, n=12 it gives
        // 100*0.126825/0.01 = 1268.25. The local name pv holds that future value.
        double pv=100.0*p*12.0*(Math.pow((1.0+r2),n)-1.0)/r;
        // We need to zero this function:
        return pv-fv;
        }
   /////// liaisons entre les colones/////////
	 void bindColumnListeners(ViewGroup v)
	 {
		 // The ids 11 to 111111 are the ones onCreate gives each column's valueView; v must
		 // already contain the columns, or findViewById returns null.
		 TextView fv=(TextView)v.findViewById(11);
		 TextView p=(TextView)v.findViewById(111);
		 TextView r=(TextView)v.findViewById(1111);
		 TextView n=(TextView)v.findViewById(11111);
		 TextView r2=(TextView)v.findViewById(111111);
		 fv.setOnClickListener(new MonthlyFvFieldListener(this));
		 p.setOnClickListener(new MonthlyPaymentFieldListener(this));
		 r.setOnClickListener(new MonthlyRateFieldListener(this));
		 n.setOnClickListener(new MonthlyPeriodFieldListener(this));
		 r2.setOnClickListener(new MonthlyRateCopyFieldListener(this));
		 v.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	 }
	/**
	 * matches treats its argument as a regex over the whole key, so only "r" or "rbis" act and the
	 * empty keys of FV, P and n do nothing. setVariable2 is used because it does not call back
	 * into this method, which would otherwise bounce between the two r columns.
	 */
	public void syncRateVariables(String varname){
		//allow the user to enter either r or rbis (called whenever a column's value is set)
		if(varname.matches("r")){rateCopyColumn.setVariable2(rateColumn.getVariable());}
		else if(varname.matches("rbis")) {rateColumn.setVariable2(rateCopyColumn.getVariable());}
		}
	/**
	 * Counts columns by their displayed text, not their numeric value. The second r at index 4 is
	 * left out; a value typed there is mirrored into rateColumn's text, so index 2 covers both.
	 */
	public boolean hasSingleUnknown()
	{
	int validVar=0;
	ColoneFin col;
	//counting the variables filled
				for(int i=0;i<4;i++){col=(ColoneFin)columns.get(i);
				if(col.valueView.getText().toString().length()!=0)validVar++;
				}
				 // Exactly three of the four filled.
				 if(validVar==3)
					{return true;}
				 else return false;
}
	/**
	 * Only the column whose text is empty gets a branch that runs. The fv branch fills fv's text
	 * before the later tests, so those tests still see their columns as filled.
	 */
	public void solve(){
		double valueFv=fvColumn.getVariable();
		double valueP=paymentColumn.getVariable();
		double valueR=rateColumn.getVariable();
		double valueN=periodColumn.getVariable();
		// Read from rateColumn like valueR; both r columns hold the same number after
		// syncRateVariables.
		double valueRbis=rateColumn.getVariable();
		//solving
		if (hasSingleUnknown()){
			// Rates are accepted strictly between 0 and 1000 percent. A column left at +infinity
			// by reset fails that test, as does n below 1 or a non-positive P.
			if(fvColumn.valueView.getText().toString().length()==0){
				//fv unknown: calculate fv from p,r,n
				if((valueRbis>0 && valueRbis<1000)&&(valueN>=1)&&(valueP>0))
					{  fvColumn.setVariable(100.0*valueP*12.0*(Math.pow((1.0+valueRbis/1200),valueN)-1.0)/valueRbis);
					}
				else{ showCheckError();}
				}
			// Inverts the formula: P = FV*r/(1200*((1+r/1200)^n-1)); FV=1268.25, r=12, n=12 gives
			// 1268.25*12/(1200*0.126825) = 100.
			if(paymentColumn.valueView.getText().toString().length()==0){
				//p unknown:calculate p from fv,r,n
				if((valueRbis>0 && valueRbis<1000)&&(valueN>=1)&&(valueFv>0)){
					paymentColumn.setVariable(valueFv*valueRbis/(1200.0*(Math.pow((1.0+valueRbis/1200),valueN)-1.0)));
					}
				else{showCheckError();	}
				}
			// Both r texts must be blank, since either one being filled gives r.
			if(rateColumn.valueView.getText().toString().length()==0&&rateCopyColumn.valueView.getText().toString().length()==0){
				//r is unknown:calculate r from p,n,FV (using Newton's method)
				if((valueN>=1)&&(valueFv>0)){
					double rate=solveRate(valueP,valueN,valueFv);
					rateColumn.setVariable(rate);
					// For a normal rate the first call already mirrors it. For NaN, that mirror
					// blanks the twin, and this second call shows "NaN" in both.
					rateCopyColumn.setVariable(rate);
					}
				else{showCheckError();}
				}
			if(periodColumn.valueView.getText().toString().length()==0){
				//n is unknown: calculate n from fv,p,r
				if((valueRbis>0 && valueRbis<1000)&&valueFv>0&&valueP>0){
					// Solves for n: (1+r/1200)^n = FV*r/(1200*P)+1; FV=1268.25, r=12, P=100 gives
					// ln(1.126825)/ln(1.01) = 12.
					periodColumn.setVariable(Math.log(valueFv*valueRbis/(valueP*100.0*12.0)+1.0)/Math.log(1.0+valueRbis/1200));
					}
				else {showCheckError();}
				}
			}
		else {Toast.makeText(getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();}
		}
	/**
	 * Columns made constant through setConstant keep their values.
	 */
	public void reset(){
		fvColumn.clearIfEditable();
		paymentColumn.clearIfEditable();
		rateColumn.clearIfEditable();
		periodColumn.clearIfEditable();
		rateCopyColumn.clearIfEditable();
		}
	public void showCheckError(){Toast.makeText(getActivity(), "Please check the variables!", Toast.LENGTH_SHORT).show();}
	///////liaisons avec l'activite hote/////////
	ValueConsumer listener;
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails with a ClassCastException naming the activity when the host does not implement
            // ValueConsumer.
            listener = (ValueConsumer) getActivity();

        } catch (ClassCastException e) {
            // The hosting activity does not implement the proper interface.
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Built here rather than in onCreateView so that entered values survive view recreation;
	    // the fragment is attached by this point, so getActivity() supplies the context.
	    fvColumn= new ColoneFin(InvestmentFinaleValueMonthlyPayments.this,this.getActivity());
        fvColumn.valueView.setId(11);
		paymentColumn= new ColoneFin(InvestmentFinaleValueMonthlyPayments.this,this.getActivity());
		paymentColumn.valueView.setId(111);
		rateColumn= new ColoneFin(InvestmentFinaleValueMonthlyPayments.this,this.getActivity());
        rateColumn.valueView.setId(1111);
		periodColumn= new ColoneFin(InvestmentFinaleValueMonthlyPayments.this,this.getActivity());
        periodColumn.valueView.setId(11111);
		rateCopyColumn= new ColoneFin(InvestmentFinaleValueMonthlyPayments.this,this.getActivity());
        rateCopyColumn.valueView.setId(111111);
	    
	}
	 @Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		scrollView = new ScrollView(getActivity());
		//initializing activity
		activity=super.getActivity();
		// Forces landscape, giving the wide formula row more horizontal room.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		//initializing style
		layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		TextView title=new TextView(getActivity());
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView instructions=new TextView(getActivity());
		instructions.setText("Touch the variables to change their values(scroll for small screens).");
		instructions.setTextSize(15);
		title.setTextSize(20);
		title.setText("INVESTMENT FINAL VALUE (MONTHLY PAYMENTS)");
		title.setClickable(false);
		//initializing layout
		LinearLayout titleBar=new LinearLayout(getActivity());
		titleBar.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.setMinimumWidth(minWidth);
		titleBar.setGravity(Gravity.CENTER_HORIZONTAL);
		titleBar.addView(title);
		//initializing instructions
		LinearLayout instructionBar=new LinearLayout(getActivity());
		instructionBar.setMinimumWidth(minWidth);
		instructionBar.setGravity(Gravity.CENTER_HORIZONTAL);
		instructionBar.addView(instructions);
		
		
		Button reset= new Button(getActivity());
        Button solve=new Button(getActivity());
		reset.setText("Reset");
		solve.setText("Solve");
		LinearLayout keypadWidgets=new LinearLayout(getActivity());
		keypadWidgets.setMinimumWidth(minWidth);
		keypadWidgets.setOrientation(LinearLayout.HORIZONTAL);
		keypadWidgets.setGravity(Gravity.CENTER_HORIZONTAL);
		keypadWidgets.addView(reset);
		keypadWidgets.addView(solve);
		//initilizing legendView
		LinearLayout legend=new LinearLayout(getActivity());
		HorizontalScrollView legendScrollView=new HorizontalScrollView(getActivity());
		legendScrollView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		legendScrollView.addView(legend);
		legend.setGravity(Gravity.CENTER_HORIZONTAL);
		legendView=new TextView(getActivity());
		legendView.setBackgroundColor(Color.rgb(255, 210, 179));
		// Fixed at 1200 pixels wide; legendScrollView lets narrower screens scroll it sideways.
		legendView.setMinimumWidth(1200);
		legendView.setMaxWidth(1200);
		legend.addView(legendView);
		
		reset.setOnClickListener(new InvestmentMonthlyResetListener(this));
		solve.setOnClickListener(new InvestmentMonthlySolveListener (this));
		
		 
		//initializing columnSet
		contentLayout =new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200,200,200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);
		HorizontalScrollView horizontalScrollView=new HorizontalScrollView(getActivity());
		horizontalScrollView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout horizontalLayout=new LinearLayout(getActivity());
		
		horizontalScrollView.addView(horizontalLayout);
		horizontalLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		//Adding columns
        columns.add(fvColumn);
        fvColumn.setName("FV");
		fvColumn.setUnite("currency");
	     
		horizontalLayout.addView(fvColumn);
		fvColumn.setColoneBackgroundColor(Color.rgb(100,125, 250));
		equalsOperator=new OperationPhy(getActivity());
		equalsOperator.setName("=");
		// The operator labels between columns spell out FV = P*((1+r/12)^n-1)/(r/12) on screen.
		horizontalLayout.addView(equalsOperator);
		columns.add(paymentColumn);
		paymentColumn.setName("P");
		paymentColumn.setUnite("currency");
		
		horizontalLayout.addView(paymentColumn);
		paymentColumn.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		growthOperator=new OperationPhy(getActivity());
		growthOperator.setName("*((1+");
		horizontalLayout.addView(growthOperator);
		columns.add(rateColumn);
		rateColumn.setName("r");
		// The key that setVariable passes to syncRateVariables, so an r typed here reaches
		// rateCopyColumn.
		rateColumn.variableKey="r";
		rateColumn.setUnite("%");
		
		horizontalLayout.addView(rateColumn);
		rateColumn.setColoneBackgroundColor(Color.rgb(144,238, 144));
		monthlyOperator=new OperationPhy(getActivity());
		monthlyOperator.setName("/12)");
		horizontalLayout.addView(monthlyOperator);
		columns.add(periodColumn);
		// Shown as a superscript so the column reads as the exponent n.
		periodColumn.setName(Html.fromHtml("<sup>n</sup>"));
		periodColumn.setUnite("months");
		
		horizontalLayout.addView(periodColumn);
		periodColumn.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		powerOperator=new OperationPhy(getActivity());
		powerOperator.setName("-1)/(");
		horizontalLayout.addView(powerOperator);
		columns.add(rateCopyColumn);
		rateCopyColumn.setName("r");
		rateCopyColumn.variableKey="rbis";
		rateCopyColumn.setUnite("%");
		horizontalLayout.addView(rateCopyColumn);
		rateCopyColumn.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		closingOperator=new OperationPhy(getActivity());
		closingOperator.setName("/12)");
		horizontalLayout.addView(closingOperator);
		
		//initializing legend
		legendView.setTextSize(18);
		// The two r columns share one legend entry, since they hold the same value.
		legendView.setText("FV:Future value  P:Payment amount  r:Nominal annual interest rate  n:Number of months ");
		
		//asssembling
		
		
		contentLayout.addView(titleBar);
		contentLayout.addView(instructionBar);
		contentLayout.addView(horizontalScrollView);
		contentLayout.addView(keypadWidgets);
		contentLayout.addView(legendScrollView);
		//admob adding adview
        LayoutInflater imageInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and then added to contentLayout.
        LinearLayout layout = (LinearLayout)imageInflater.inflate(R.layout.admob_layout, null);
        contentLayout.addView(layout);
        //Create an ad.
        adView = (AdView)layout.findViewById(R.id.adView);
        //Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
        // The builder registers the emulator and the listed device as test devices.
        adView.loadAd(adRequest);
		scrollView.addView(contentLayout);
		//bindings
		bindColumnListeners(scrollView);
		
	        // bindColumnListeners ran on this root, so the valueView click listeners are set
	        // before it is returned.
	        return scrollView;
	    }
	 	//admob override life cycle
	    @Override
	    public void onDestroyView() {
	    	// The columns built in onCreate outlive this view: they leave its rows here, and
	    	// onCreateView adds them to columns again.
	    	for (Object column : columns)
	    		((ViewGroup) ((View) column).getParent()).removeView((View) column);
	    	// Keeps the list at five entries; the next onCreateView appends the same columns again
	    	// in the same order.
	    	columns.clear();
	    	super.onDestroyView();
	    }

	    @Override
	    public void onDestroy() {
	        // Destroy the AdView.
	        if (adView != null) {
	          // Frees the ad view once the fragment itself is destroyed.
	          adView.destroy();
	        }
	        super.onDestroy();
	      }

	    @Override
	      public void onPause() {
	        if (adView != null) {
	          // Pauses the ad before the fragment pauses; onResume resumes it only after
	          // super.onResume.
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
	 * One formula variable: a value display on top, a name button in the middle, and a scrollable
	 * unit label below. It keeps an explicit owner reference so that setVariable can notify the
	 * fragment.
	 */
	public static class ColoneFin
	extends LinearLayout {
	    Button nameButton;
	    TextViewFontFit valueView;
	    ScrollView valueScroll;
	    TextViewFontFit unitView;
	    private int topMargin = 0;
	    private int leftMargin = 0;
	    private LinearLayout.LayoutParams layoutParams;
	    /**
	     * Starts at 0.0; clearIfEditable sets +infinity, which fails every range test in solve.
	     */
	    double variable = 0.0;
	    int counter = 0;
	    String spareText = new String();
	    String variableKey = new String();
	    /**
	     * When true, the name button is not clickable and clearIfEditable leaves the value alone.
	     */
	    boolean constant = false;
	    Context context;
	    final InvestmentFinaleValueMonthlyPayments owner;

	    public ColoneFin(InvestmentFinaleValueMonthlyPayments investmentFinaleValueMonthlyPayments, Context context) {
	        super(context);
	        this.owner = investmentFinaleValueMonthlyPayments;
	        this.context = context;
	        this.valueView = new TextViewFontFit(context);
	        this.valueScroll = new ScrollView(context);
	        this.unitView = new TextViewFontFit(context);
	        this.valueScroll.addView(this.unitView);
	        this.unitView.setGravity(Gravity.CENTER);
	        this.unitView.setMaxHeight(70);
	        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        this.layoutParams.setMargins(this.leftMargin, this.topMargin, 0, 0);
	        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        this.nameButton = (Button)layoutInflater.inflate(R.layout.colone_button_style, null);
	        // The name button, not the value, gets MonthlyKeypadOpener.
	        this.nameButton.setOnClickListener(new MonthlyKeypadOpener(this));
	        this.valueView.setHeight(100);
	        this.valueView.setTypeface(null, Typeface.BOLD);
	        this.valueView.setWidth(50);
	        this.valueView.setGravity(Gravity.CENTER);
	        this.valueScroll.setMinimumHeight(50);
	        this.valueScroll.setMinimumWidth(50);
	        this.valueScroll.setForegroundGravity(Gravity.CENTER);
	        this.valueScroll.setBackgroundColor(Color.BLUE);
	        // size unit derived from the screen density
	        int resizeInt = (int)((double)this.getResources().getDisplayMetrics().densityDpi * 0.53 / 2.5);
	        this.unitView.setMaxHeight((int)((double)resizeInt * 1.4));
	        this.unitView.setMinHeight((int)((double)resizeInt * 1.4));
	        this.unitView.setMinWidth((int)((double)resizeInt * 3.0));
	        this.unitView.setTypeface(null, Typeface.BOLD);
	        // Replaces the fixed 100 by 50 size set earlier, as the unit bounds replace the
	        // earlier max height of 70.
	        this.valueView.setHeight(resizeInt * 2);
	        this.valueView.setWidth((int)((double)resizeInt * 3.0));
	        this.valueScroll.setMinimumHeight(resizeInt);
	        this.valueScroll.setMinimumWidth((int)((double)resizeInt * 3.0));
	        this.nameButton.setMinimumWidth((int)((double)resizeInt * 3.0));
	        LinearLayout coloneLayout = new LinearLayout(context);
	        coloneLayout.setOrientation(LinearLayout.VERTICAL);
	        // Adding order fixes the vertical stack: value, name button, unit.
	        coloneLayout.addView(this.valueView);
	        coloneLayout.addView(this.nameButton);
	        coloneLayout.addView(this.valueScroll);
	        this.addView(coloneLayout);
	    }

	    public void clearIfEditable() {
	        if (!this.constant) {
	            // Infinity marks a cleared value, while the empty text is what hasSingleUnknown
	            // counts as unknown.
	            this.variable = Double.POSITIVE_INFINITY;
	            this.valueView.setText("");
	        }
	    }

	    public String getUnite() {
	        return this.unitView.getText().toString();
	    }

	    public double getVariable() {
	        return this.variable;
	    }

	    public void setColoneBackgroundColor(int n) {
	        this.valueView.setBackgroundColor(n);
	        this.valueScroll.setBackgroundColor(n);
	    }

	    public void setConstant(boolean bl2, double d2) {
	        this.constant = bl2;
	        // Only true disables the button; passing false does not re-enable it.
	        if (bl2) {
	            this.nameButton.setClickable(false);
	        }
	        this.setVariable(d2);
	    }

	    public void setConstant(boolean bl2, double d2, String string2) {
	        this.constant = bl2;
	        if (bl2) {
	            this.nameButton.setClickable(false);
	        }
	        this.setVariable(d2);
	        this.setUnite(string2);
	    }

	    public void setName(CharSequence charSequence) {
	        this.nameButton.setText(charSequence);
	    }

	    public void setUnite(String string2) {
	        this.unitView.setText(string2);
	    }

	    public void setVariable(double d2) {
	        this.variable = d2;
	        // String concatenation uses Double's toString, so 1268.25 shows as "1268.25" and a
	        // failed solve shows "NaN".
	        this.valueView.setText("" + d2);
	        // Notifies the fragment on every set, so an r value also reaches its twin column.
	        this.owner.syncRateVariables(this.variableKey);
	    }

	    // sets the value without notifying the owner
	    public void setVariable2(double d2) {
	        this.variable = d2;
	        // A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
	        // as a failed rate solve leaves both columns, keeps it.
	        this.valueView.setText(Double.isNaN(d2) && !"NaN".contentEquals(this.valueView.getText()) ? "" : "" + d2);
	    }
	}
}
