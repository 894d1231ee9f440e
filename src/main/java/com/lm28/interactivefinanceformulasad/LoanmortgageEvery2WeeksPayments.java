package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.Typeface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

public class LoanmortgageEvery2WeeksPayments extends Fragment {

	
	//****************Declarations****************
	private AdView adView; //For ads
	TextView legendView; //Field variable info	
	private LinearLayout.LayoutParams marginParams; //To set margins between fields
	private int topMargin = 0, leftMargin = 0; //Margins
	private LinearLayout contentLayout; //Main vertical layout
	/**
	 * Holds the five fields in formula order. exactlyOneUnknown reads indices 0-4.
	 */
	private LinkedList fields = new LinkedList(); //List of all fields
	ScrollView scrollView; //Scrollview
	private OperationPhy equalsOp, multiplyOp, closeParenOp,
	divideOp, closeOp, minusOp; //Operation (symbols) between fields
	int minWidth = 400, minHeight = 800; //Minimum height and width of the main layout
	ValueConsumer consumer; //Host activity listener
	//Fields
	ColoneFin paymentField;
	ColoneFin loanField;
	ColoneFin rateField;
	/**
	 * The second rate in the formula. It is kept equal to rateField through syncRate.
	 */
	ColoneFin rateBisField;
	ColoneFin periodsField;
	//Activity of the fragment
	private FragmentActivity fragmentActivity;

	      
    //Solve for rate with Newton's method (numerical derivative)
	public double solveRate(double payment, double periods, double loanValue)
	{
		// Newton's method with a forward-difference slope. x0 = 100 is the starting guess (100% a
		// year), in the same percent units as r. The loop stops when a step is smaller than tol,
		// when the slope is zero, or after maxIter steps. The last two cases return NaN.
		double x0 = 100, x1 = 0, error, error2, d = 1;
		double h=0.0000001;
	    double tol=0.0000001;
	    int maxIter = 500000;
	    boolean condition = true;
	    int cont = 0;
	    try{
	    	while(condition){
	    		error = residual(payment, x0, periods, loanValue);
	    		error2 = residual(payment, x0+h, periods, loanValue);
	    		d = (error2-error)/h;
	    		if(d!=0 && cont<maxIter){
	    			x1 = x0-error/d;
	    			if(Math.abs(x1-x0) < tol)
	    				condition = false;
	    			x0 = x1;
	    		}
	    		else{
	    			Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
	    			condition = false;
	    		}
	    		cont++;	
	    	}
	    	if(d!=0 && cont<=maxIter)
	    		return(x1);
	    	else{
    			Toast.makeText(getActivity(), "No convergence!", Toast.LENGTH_SHORT).show();
    			x1 = Double.NaN;
    			return(x1);
	    	}
	    }
	    catch (Exception e2){
	    	Toast.makeText(getActivity(), "No solution found!", Toast.LENGTH_SHORT).show();
	    	x1 = Double.NaN;
	    	return(x1);
	    }
	}
	
	
	//Residual of the payment equation, used for solving rate
	double residual(double b, double r, double n, double c)
	{
		// r is a nominal annual rate in percent, so r/2600 is the rate per two-week period (26
		// periods a year, then /100). For example, r = 5.2 gives 0.002. The result is zero when r
		// is the rate that makes loan c pay off with payment b over n periods.
		return c*(r/2600)/(1-Math.pow(1+(r/2600), -n)) - b;
	}
	
	
	//Attach click listeners to the value views of the fields
	void bindFields(ViewGroup container){
		TextView paymentView, loanView, rateView, rateBisView, periodsView;
		// These ids must match the ones set in onCreate. The lookup only succeeds after
		// contentLayout is inside the container, so this runs after scrollView.addView.
		paymentView = (TextView) container.findViewById(11);
		loanView = (TextView) container.findViewById(111);
		rateView = (TextView) container.findViewById(1111);
		rateBisView = (TextView) container.findViewById(11111);
		periodsView = (TextView) container.findViewById(111111);
		paymentView.setOnClickListener(new LoanBiweeklyFirstFieldListener(this));
		loanView.setOnClickListener(new LoanBiweeklySecondFieldListener(this));
		rateView.setOnClickListener(new LoanBiweeklyThirdFieldListener(this));
		rateBisView.setOnClickListener(new LoanBiweeklyFourthFieldListener(this));
		periodsView.setOnClickListener(new LoanBiweeklyFifthFieldListener(this));
		container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));	
	}

	
	//Rate field of bottom field and top field (if modified one changes the other to same value)
	public void syncRate(String str){
		// The tags are "r" and "rbis", set in onCreateView. Other fields have an empty tag and
		// match neither branch. setVariable2 is used so the sibling does not call back here, which
		// would recurse forever.
		if(str.matches("r")){
			rateBisField.setVariable2(rateField.getVariable());
		}
		else if(str.matches("rbis")){
			rateField.setVariable2(rateBisField.getVariable());
		}
	}
	
	
		//Check if only one variable to compute
		public boolean exactlyOneUnknown(){
			int count = 0;
			for(int i=0; i<5; i++){
				ColoneFin temp = (ColoneFin)fields.get(i);
				if(temp.valueView.getText().toString().length()!=0)
					count+=1;
			}
			// The rate appears twice in the formula, so one unknown means either four of the five
			// fields filled, or three filled with both rate fields empty. Indices 0-4 depend on
			// the order in which onCreateView adds the fields.
			return(count==4 || (count==3 && rateField.valueView.getText().toString().length()==0
					&& rateBisField.valueView.getText().toString().length()==0));
		}
	   
	   
	   //Solve field for empty variable , conditions to check
	   public void solve(){
		   // Untouched fields hold 0 from the constructor, and reset fields hold +infinity. Only
		   // the text shows whether a field is empty.
		   double p = paymentField.getVariable();
		   double v = loanField.getVariable();
		   double r2 = rateField.getVariable();
		   double r = rateField.getVariable();
		   double n = periodsField.getVariable();

		    if(exactlyOneUnknown()==true){
		    // Each block checks emptiness by the displayed text. A field filled by an earlier
		    // block is no longer empty, so later blocks skip it.
		    if(paymentField.valueView.getText().toString().length()==0){
		    	
		    			if(r>0 && r<1000 && n>=1&& v>0){
			 			// Payment formula v*i/(1-(1+i)^-n) with i = r/2600. For example, v =
			 			// 100000, r = 5.2 and n = 520 give i = 0.002 and P ≈ 309.5.
			 			paymentField.setVariable(v*(r/2600)/(1-Math.pow(1+(r/2600), -n)));
		    			}
		    			else
		    				showCheckError();
		    		}
		     if(loanField.valueView.getText().toString().length()==0){
		    	
		    			if(r>0 && r<1000 && n>=1 && p>0){
		    			loanField.setVariable((p*(1-Math.pow(1+(r/2600), -n)))/(r/2600));
		    		    }
		    			else
		    				showCheckError();
		    		    }
		    
		      if(rateField.valueView.getText().toString().length()==0 && rateBisField.valueView.getText().toString().length()==0){
		    	
		    			if(n>=1 && v>0){
		    			r = solveRate(p, n, v);
		    			rateField.setVariable(r);
		    			rateBisField.setVariable(r);
		    			}
		    			else
		    				showCheckError();
		    		    }
		      if(periodsField.valueView.getText().toString().length()==0){
		    	  
		    	  			// This needs p > v*i, so the payment exceeds one period's interest;
		    	  			// otherwise the logarithm is undefined and the loan never amortizes.
		    	  			// With v = 100000 and r = 5.2 the interest is 200, so p must be above
		    	  			// 200.
		    	  			if(v>0 && p>0 && v>p && p-v*(r/2600)>0 && r>0){
			    		    periodsField.setVariable(Math.log(p/(p-v*(r/2600)))/Math.log(1+r/2600));
			    			}
		    	  			else
		    	  				showCheckError();
		    			    }
		      
		     }
	      else
	    	  Toast.makeText(getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();	
	}

	
      //Reset fields
      public void resetFields(){
    	paymentField.reset();
    	loanField.reset();
    	rateField.reset();
    	rateBisField.reset();
    	periodsField.reset();
      }
	

      //Error invalid restrictions
      public void showCheckError(){
    	  Toast.makeText(getActivity(), "Please check the variables!", Toast.LENGTH_SHORT).show();	  
      }
    
      
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);	    
	    try {
	        // The host activity must implement ValueConsumer. Otherwise attaching fails with a
	        // ClassCastException.
	        consumer = (ValueConsumer) getActivity();
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString()
	                + " must implement onButtonPressed");
	    }
	}
	
	   
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     // Create 5 fields connected to the keypad
        paymentField = new ColoneFin(this, getActivity());
        // The ids are assigned here so bindFields can find the value views. Each of the five must
        // be different.
        paymentField.valueView.setId(11);
        loanField = new ColoneFin(this, getActivity());
        loanField.valueView.setId(111);
        rateField = new ColoneFin(this, getActivity());
        rateField.valueView.setId(1111);
        rateBisField = new ColoneFin(this, getActivity());
        rateBisField.valueView.setId(11111);
        periodsField = new ColoneFin(this, getActivity());
        periodsField.valueView.setId(111111);
    }


/**
 * Build the view of this fragment: create the heading layouts, the buttons and the legend,
 * then create fields and operations and add them to their layout, add the ad, then add everything to scrollView
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

	// X scrollable layouts for the legend and the fields
	HorizontalScrollView scrollView2, fieldsScroll;
	
	LinearLayout layout2, layout3, legendLayout, fieldsLayout; //Top layouts
	
	scrollView = new ScrollView(getActivity());
	
	fragmentActivity = super.getActivity(); //Main activity
	
	// The formula row is wide, so the screen is locked to landscape. The horizontal scroll views
	// cover the rest.
	getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	
	   
	   marginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT);
		marginParams.setMargins(leftMargin, topMargin, 0, 0);
	
	//Heading and instructions
	TextView heading, heading2;
	heading = new TextView(getActivity());
	heading.setGravity(Gravity.CENTER_HORIZONTAL );
	heading2 = new TextView(getActivity());
	heading2.setText("Touch the variables to change their values(scroll for small screens).");
	heading2.setTextSize(15);
	heading.setTextSize(20);
	heading.setText("LOAN-MORTGAGE (EVERY 2 WEEKS PAYMENTS AND COMPOUNDING)");
	heading.setClickable(false);
	
	layout2 = new LinearLayout(getActivity());
	layout2.setOrientation(LinearLayout.HORIZONTAL);
	layout2.setMinimumWidth(minWidth);
	layout2.setGravity(Gravity.CENTER_HORIZONTAL);
	layout2.addView(heading);
	
	layout3 = new LinearLayout(getActivity());
	layout3.setMinimumWidth(minWidth);
	layout3.setGravity(Gravity.CENTER_HORIZONTAL);
	layout3.addView(heading2);
	
	Button resetButton, solveButton;
	resetButton = new Button(getActivity());
	solveButton= new Button(getActivity());
	resetButton.setText("Reset");
	solveButton.setText("Solve");
	
	LinearLayout buttonsLayout = new LinearLayout(getActivity());
	buttonsLayout.setMinimumWidth(minWidth);
	buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
	
	buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	
	buttonsLayout.addView(resetButton);
	buttonsLayout.addView(solveButton);
	
	legendLayout = new LinearLayout(getActivity()); //Legend
	scrollView2 = new HorizontalScrollView(getActivity());
	scrollView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	scrollView2.addView(legendLayout);
	legendLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	legendView =new TextView(getActivity());
	legendView.setBackgroundColor(Color.rgb(255, 210, 179));
	// Fixed width, so the one-line legend scrolls horizontally instead of wrapping.
	legendView.setMinimumWidth(1200);
	legendView.setMaxWidth(1200);
	legendLayout.addView(legendView);

	resetButton.setOnClickListener(new LoanEvery2WeeksResetListener(this));
	solveButton.setOnClickListener(new LoanEvery2WeeksSolveListener(this));


	contentLayout = new LinearLayout(getActivity()); //Main vertical layout
	contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
	contentLayout.setOrientation(LinearLayout.VERTICAL);
	contentLayout.setMinimumWidth(minWidth);
	contentLayout.setMinimumHeight(minHeight);

	fieldsScroll = new HorizontalScrollView(getActivity());
	
	fieldsScroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	fieldsLayout = new LinearLayout(getActivity());
	fieldsScroll.addView(fieldsLayout);
	
	fieldsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	
	
	//Create fields and operations
	
	fields.add(paymentField);
	paymentField.setName("P");
	paymentField.setUnite("currency");
	fieldsLayout.addView(paymentField);
	paymentField.setColoneBackgroundColor(Color.rgb(100, 125, 250)); 
	
	equalsOp = new OperationPhy(getActivity());
	equalsOp.setName("=");
	fieldsLayout.addView(equalsOp);
	
	fields.add(loanField);
	loanField.setName("LV");
	loanField.setUnite("currency");
	fieldsLayout.addView(loanField);
	loanField.setColoneBackgroundColor(Color.rgb(255, 255, 151)); 

	multiplyOp = new OperationPhy(getActivity());
	multiplyOp.setName("*(");
	fieldsLayout.addView(multiplyOp);
	
	fields.add(rateField);
	rateField.setName("r");
	rateField.tag = "r";
	rateField.setUnite("%");
	fieldsLayout.addView(rateField);
	rateField.setColoneBackgroundColor(Color.rgb(144, 238, 144)); 

	divideOp = new OperationPhy(getActivity());
	// The label shows r/26 with r in percent. The code divides by 2600 to turn that percent into a
	// fraction per period.
	divideOp.setName("/26)/(1-(1+");
	fieldsLayout.addView(divideOp);
	
	fields.add(rateBisField);
	rateBisField.setName("r");
	rateBisField.tag = "rbis";
	rateBisField.setUnite("%");
	fieldsLayout.addView(rateBisField);
	rateBisField.setColoneBackgroundColor(Color.rgb(100, 125, 250)); 

	closeOp = new OperationPhy(getActivity());
	closeOp.setName("/26)");
	fieldsLayout.addView(closeOp);
	
	minusOp = new OperationPhy(getActivity());
	// The superscript minus and n display the exponent -n of (1+r/2600).
	minusOp.setName(Html.fromHtml("<sup>-</sup>"));
	fieldsLayout.addView(minusOp);
	
	fields.add(periodsField);
	periodsField.setName(Html.fromHtml("<sup>n</sup>"));
	periodsField.setUnite("2wks");
	fieldsLayout.addView(periodsField);
	periodsField.setColoneBackgroundColor(Color.rgb(255, 255, 151)); 

	closeParenOp = new OperationPhy(getActivity());
	closeParenOp.setName(")");
	fieldsLayout.addView(closeParenOp);
	
	legendView.setTextSize(18);
	legendView.setText("P:Payment amount  LV:Loan value  r:Nominal annual interest rate  n:Number of 2 weeks periods");
	contentLayout.addView(layout2);
	contentLayout.addView(layout3);
	contentLayout.addView(fieldsScroll);
	contentLayout.addView(buttonsLayout);
    contentLayout.addView(scrollView2);
    
    //Admob ad
    LinearLayout adLayout = (LinearLayout)((LayoutInflater)getActivity().getSystemService(
		      Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.admob_layout ,null  ); 
	contentLayout.addView(adLayout);
	adView = (AdView) adLayout.findViewById(R.id.adView);
	// Create an ad request with test devices
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    // Emulators and the listed device receive test ads only.
    adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
    adRequestBuilder.addTestDevice("TEST_DEVICE_ID");
    // Start loading the ad
	adView.loadAd(adRequestBuilder.build());
	
	
    
    
	scrollView.addView(contentLayout);
	bindFields(scrollView);
	return scrollView;
}

	
	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to fields again.
		for (Object column : fields)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		fields.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
	    // Releases the ad view before the fragment goes away.
	    if (adView != null)
			adView.destroy();
	    super.onDestroy();
	}

	@Override
	public void onPause() {
	// The ad is paused before the fragment pauses and resumed after it resumes.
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
	 * Field (colone) of the formula,<br>
	 * has name button, value text view and units text view
	 *
	 */
	public static class ColoneFin extends LinearLayout{
		 Button nameButton;
		 ScrollView uniteScroll;
		 TextViewFontFit valueView, uniteView;
		 double value; 
		 int count;
		 String text = new String();
		 private int topMargin = 0, leftMargin = 0; //Margins
		 private LinearLayout.LayoutParams layoutParams; //To set margins between this field and others
		 String tag;
		 Context context;
		 /**
		  * Once set true, the name button is made unclickable.
		  */
		 boolean constant; //If true disable click on the button and keep the value on reset
		 /**
		  * Lets setVariable reach syncRate on the fragment.
		  */
		 final LoanmortgageEvery2WeeksPayments payments; //Parent fragment (used for syncing the rate fields)
		 
		 
		 
		 public ColoneFin(final LoanmortgageEvery2WeeksPayments payments, Context context) {
		    super(context);
		    this.payments = payments;
		    value = 0;
		    count = 0;
		    tag = "";
		    this.constant = false;
		    this.context = context;
		    this.valueView = new TextViewFontFit(context);
		    this.uniteScroll = new ScrollView(context);
		    this.uniteView = new TextViewFontFit(context); 
		    uniteScroll.addView(uniteView);
		    uniteView.setGravity(Gravity.CENTER);
		    uniteView.setMaxHeight(70);
		    
		    layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
		            LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(leftMargin, topMargin, 0, 0);
			
			//Name button inflated from its style layout
		    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    nameButton = (Button) inflater.inflate(R.layout.colone_button_style, null); 
		    // Opens the keypad for this field when its name is touched.
		    nameButton.setOnClickListener(new LoanKeypadOpenListener(this));
			
		    //Setting some parameters of the fields
		    valueView.setHeight(100);
		    valueView.setTypeface(null,Typeface.BOLD);
		    
		    valueView.setWidth(50);
		    valueView.setGravity(Gravity.CENTER);
		    uniteScroll.setMinimumHeight(50);
		    uniteScroll.setMinimumWidth(50);
		    uniteScroll.setForegroundGravity(Gravity.CENTER);
		    uniteScroll.setBackgroundColor(Color.BLUE);
		    
		    //Adapt size of th text to the density of the screen
		    DisplayMetrics metrics = getResources().getDisplayMetrics();
		    double scale = (metrics.densityDpi);
		    
		    //The size is proportional to screen density
		    int beta = (int)(scale*0.53/2.5);
		    uniteView.setMaxHeight((int)(beta*1.4));
		    uniteView.setMinHeight((int)(beta*1.4));
		    uniteView.setMinWidth((int)(beta*3.0));
		    uniteView.setTypeface(null,Typeface.BOLD);
		    valueView.setHeight(beta*2);
		    valueView.setWidth((int)(beta*3.0));
		    uniteScroll.setMinimumHeight(beta);
		    uniteScroll.setMinimumWidth((int)(beta*3.0));
		    nameButton.setMinimumWidth((int)(beta*3.0));
		    
		    
		    //Add all to a vertical lyout linear view
		    LinearLayout layoutTemp = new LinearLayout(context);
		    layoutTemp.setOrientation(LinearLayout.VERTICAL);
		    layoutTemp.addView(valueView);
		    layoutTemp.addView(nameButton);
		    layoutTemp.addView(uniteScroll);
		    
		    //Add vertical layout to the ColoneFin view(this view)
		    this.addView(layoutTemp);
		 }
		 
		 
		 //Reset the value to infinity
		 public void reset(){
			 if(constant==false){
				 // Constant fields keep their value and text. Otherwise the empty text marks the
				 // field as unknown for solve.
				 this.value = Double.POSITIVE_INFINITY;
				 valueView.setText("");}
			}
		    
		 
	    //To Get the unit of the value as string
		 public String getUnite() {
		    return uniteView.getText().toString();
		 }
		 
		 //To get the value
		 public double getVariable() {
		    return value;
		 }
		 
		 
	     //Set background color
		 public void setColoneBackgroundColor(int color)
		{
		   this.valueView.setBackgroundColor(color);
		   this.uniteScroll.setBackgroundColor(color);
		}
		
		//Set if it behaves as a constant and the value
		 public void setConstant(boolean constant, double value){
			  this.constant = constant;
			  if(constant==true)
				  nameButton.setClickable(false);
			  this.setVariable(value);
		 }
		 
		 
		 //Set if it behaves as a constant and the value and the units
		 public void setConstant(boolean constant, double value, String units){
			  this.constant = constant;
			  if(constant==true)
				  nameButton.setClickable(false);
			  this.setVariable(value);
			  this.setUnite(units);
		 }
		 
		 
		 //Set the name shown on the button
		 public void setName(CharSequence name){
			 nameButton.setText(name);
		 }
		 
		 
		 //To set units of value
		 public void setUnite(String str){
			 this.uniteView.setText(str);
		 }
		 
		 
		 //To set variable to a value
		 public void setVariable(double d) {
		    this.value = d;
		    // The text is the full double string. A NaN result shows as "NaN" and counts as filled
		    // for exactlyOneUnknown.
		    valueView.setText(""+d);
		    
		    //Sync rate
		    payments.syncRate(tag);
		 }
		 

		    //Same as setVariable but do not call the syncRate method(cause sometimes might cause
		 //stack overflow- loop)
		    public void setVariable2(double d) {
			    this.value = d;
			    // A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			    // as a failed rate solve leaves both columns, keeps it.
			    valueView.setText(Double.isNaN(d) && !"NaN".contentEquals(valueView.getText()) ? "" : ""+d);  
		 }
		
		

	}
	
}
