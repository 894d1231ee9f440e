/*
 * A fragment that solves FV = PV*(1+r)^n for whichever of four ColoneFin columns is left empty:
 * future value, present value, annual rate in percent and number of years. onCreate builds the
 * columns and gives their value cells fixed ids. onCreateView names them and places them between
 * operator labels, adds them to variables in left-to-right order, and attaches a field listener to
 * each cell found by its id. Solve needs exactly three filled cells. The ad view inside the panel
 * follows the fragment's pause, resume and destroy calls.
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
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.LinkedList;

public class FutureValueCompoundedAnnually extends Fragment {
 

	ValueConsumer listener;
	private int marginTop = 0;
    private int marginLeft = 0;
    private FragmentActivity activity;
    private OperationPhy operation1;
    private OperationPhy operation2;
    private OperationPhy operation3;
    ColoneFin futureValue;
    ColoneFin presentValue;
    ColoneFin rate;
    ColoneFin years;
    TextView resultView;
    ScrollView scrollView;
    /**
     * The columns in formula order FV, PV, r, n. hasThreeValuesFilled reads indices 0 to 3, so the
     * list must hold exactly these four while the view exists.
     */
    private LinkedList variables = new LinkedList();
	private LinearLayout panel;
	private android.widget.LinearLayout.LayoutParams layoutParams;
	private AdView adView;
	int minWidth=400;
	int minHeight=800;
	
    /*Here we build the layout in code*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    	

    	// A new ScrollView and panel are built on each call, while the four columns come from
    	// onCreate and are reused.
    	scrollView=new ScrollView(this.getActivity());

        activity=super.getActivity();
    	// Sets landscape on the host activity as a whole, not only on this fragment.
    	getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    	
        layoutParams=new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    layoutParams.setMargins(marginLeft, marginTop, 0, 0);
	    
	    TextView title=new TextView(getActivity());
	    title.setGravity(Gravity.CENTER_HORIZONTAL);
	    TextView info1=new TextView(getActivity());
	    info1.setText("Touch the variables to change their values(scroll for small screens).");
	    info1.setTextSize(15);
	    title.setTextSize(20);
	    title.setText("FUTURE VALUE (COMPOUNDED ANNUALLY)");
	    title.setClickable(false);
	    LinearLayout titleRow=new LinearLayout(getActivity());
	    titleRow.setOrientation(LinearLayout.HORIZONTAL);
	    titleRow.setMinimumWidth(minWidth);
	    titleRow.setGravity(Gravity.CENTER_HORIZONTAL);
	    titleRow.addView(title);
	    LinearLayout inf1=new LinearLayout(getActivity());
	    inf1.setMinimumWidth(minWidth);
	    inf1.setGravity(Gravity.CENTER_HORIZONTAL);
	    inf1.addView(info1);
	    
	    Button clear=new Button(getActivity()), compute=new Button(getActivity());

	    clear.setText("Reset");
	    compute.setText("Solve");
	    LinearLayout buttonRow=new LinearLayout(getActivity());
	    buttonRow.setMinimumWidth(minWidth);
	    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
	    buttonRow.setGravity(Gravity.CENTER_HORIZONTAL);
	    
        buttonRow.addView(clear);
        buttonRow.addView(compute);
        
	    LinearLayout resultRow=new LinearLayout(getActivity());
	    
	    HorizontalScrollView resultScroll=new HorizontalScrollView(getActivity());
	    resultScroll.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    resultScroll.addView(resultRow);
	    resultRow.setGravity(Gravity.CENTER_HORIZONTAL);
	    resultView=new TextView(getActivity());
	    resultView.setBackgroundColor(Color.rgb(255, 210, 179));
	    // Equal minimum and maximum widths fix the result bar at 1200 px; the HorizontalScrollView
	    // lets narrower screens scroll across it.
	    resultView.setMinimumWidth(1200);
	    resultView.setMaxWidth(1200);
            
	    
	    resultRow.addView(resultView);
	    
	    
	 	compute.setOnClickListener(new FutureValueAnnuallyComputeListener(this));
	 	clear.setOnClickListener(new FutureValueAnnuallyClearListener(this));
	    
	    panel=new LinearLayout(getActivity());
	    panel.setGravity(Gravity.CENTER_HORIZONTAL);
	    panel.setBackgroundColor(Color.rgb(200, 200, 200));
	    panel.setOrientation(LinearLayout.VERTICAL);

	    panel.setMinimumWidth(minWidth);
	    panel.setMinimumHeight(minHeight);
	    
	    HorizontalScrollView formulaScroll=new HorizontalScrollView(getActivity());
	    formulaScroll.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	    LinearLayout formulaRow=new LinearLayout(getActivity());
	    formulaScroll.addView(formulaRow);
        formulaRow.setGravity(Gravity.CENTER_HORIZONTAL);
        
	    // Each column joins variables as it joins the row, which keeps the list index equal to the
	    // formula position.
	    variables.add(futureValue);
	    futureValue.setName("FV");
	    futureValue.setUnite("currency");
	    formulaRow.addView(futureValue);
	    futureValue.setColoneBackgroundColor(Color.rgb(100, 125, 250));
	    
	    operation1=new OperationPhy(getActivity());
	    operation1.setName("=");
	    formulaRow.addView(operation1);
	    
	    variables.add(presentValue);
	    presentValue.setName("PV");
	    presentValue.setUnite("currency");
	    formulaRow.addView(presentValue);
	    presentValue.setColoneBackgroundColor(Color.rgb(255, 255, 151));

	    operation2=new OperationPhy(getActivity());
	    // The labels "=", "*(1+" and ")" between the columns spell out the formula around the
	    // values.
	    operation2.setName("*(1+");
	    formulaRow.addView(operation2);

	    variables.add(rate);
	    rate.setName("r");
	    rate.setUnite("%");
	    formulaRow.addView(rate);
	    rate.setColoneBackgroundColor(Color.rgb(144, 238, 144));
	    
	    operation3=new OperationPhy(getActivity());
	    operation3.setName(")");
	    formulaRow.addView(operation3);
	    
	    
	    variables.add(years);
	    Spanned fullName=Html.fromHtml("<sup><small>-n</small></sup>");
	    fullName.toString();
	    TextView name0=new TextView(getActivity());
	    name0.setText(fullName);
	    // years takes a superscript n as its name, so it reads as the exponent after the closing
	    // parenthesis.
	    years.setName(Html.fromHtml("<sup>n</sup>"));
	    years.setUnite("years");
	    formulaRow.addView(years);
	    years.setColoneBackgroundColor(Color.rgb(100, 125, 250));
	    
	    resultView.setTextSize(18);
	    resultView.setText("FV:Future value  PV:Present value  r:Nominal annual interest rate  n:Number of years");
	    
	    
	    
	    panel.addView(titleRow);
	    panel.addView(inf1);
	    panel.addView(formulaScroll);
	    panel.addView(buttonRow);
	    panel.addView(resultScroll);
	    
	    
	    LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout adView2 = (LinearLayout) inflater2.inflate(R.layout.admob_layout, null);
        panel.addView(adView2);
	    this.adView=(AdView) adView2.findViewById(R.id.adView);

		// The emulator is registered as a test device, and the request then loads into the AdView
		// found inside the inflated admob layout.
		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
	    
	    scrollView.addView(panel);
	    // This call must follow panel being added, because the lookup searches this scroll view
	    // for the ids 11, 111, 1111 and 11111 set in onCreate.
	    setupVariableClicks(scrollView);
	    return scrollView;
	}
   
    
    
    /**
     * Finds each column's value cell by its id and gives it its own field listener, then sets the
     * container to match its parent's width.
     */
    void setupVariableClicks(ViewGroup c){
        TextView futureValueView=(TextView) c.findViewById(11);
        TextView presentValueView=(TextView) c.findViewById(111);
        TextView rateView=(TextView) c.findViewById(1111);
        TextView yearsView=(TextView) c.findViewById(11111);
        futureValueView.setOnClickListener(new FutureValueAnnuallyFirstFieldListener(this));
        presentValueView.setOnClickListener(new FutureValueAnnuallySecondFieldListener(this));
        rateView.setOnClickListener(new FutureValueAnnuallyThirdFieldListener(this));
        yearsView.setOnClickListener(new FutureValueAnnuallyFourthFieldListener(this));
        c.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    
    /*We check whether three of the vars are filled before trying to
     compute the value of the fourth one*/
    public boolean hasThreeValuesFilled(){
		// A cell with any text counts as filled, including whitespace. The method returns true
		// only when exactly three of the four cells are filled; zero, one, two or four give false.
		ColoneFin col;
    	int count=0;
    	for(int i=0; i<4; i++){
    		col=(ColoneFin)variables.get(i);
    		if(col.valueView.getText().toString().length()!=0){
    			count++;
    			
    		}
    		
    	}
    	if(count==3){
    		return true;
    	}
    	return false;
    }
    
    /*Solves for the empty variable from the three filled ones*/
    public void solve(){

    	// All four values are read before the check. Once the check passes, exactly one cell is
    	// empty, so only its branch runs.
    	double FV, PV, r, n;
    	

    	FV=futureValue.getVariable();
    	PV=presentValue.getVariable();
    	r=rate.getVariable();
    	n=years.getVariable();

    	if(hasThreeValuesFilled()){
           if(futureValue.valueView.getText().toString().length()==0){
        	   // Requires a positive PV, a rate above 0 and below 1000 percent, and at least one
        	   // year; fractional years above 1 are accepted.
        	   if(PV>0 && r>0 && r<1000 && n>=1){
    	    	// Example: PV=1000, r=5 and n=2 give 1000*1.05^2 = 1102.5.
    	    	FV=(Math.pow(1+r/100., n)*PV);
    			futureValue.setVariable(FV);
        	   }
        	   else{
        		   showInvalidVariablesToast();
        	   }
        	}
            
            if(presentValue.valueView.getText().toString().length()==0){
            	if(FV>0 && r>0 && r<1000 && n>=1){
    	    	// Example: FV=1102.5, r=5 and n=2 give back 1000.
    	    	PV=(FV/Math.pow(1+r/100., n));
    			presentValue.setVariable(PV);
            	}
            	else{
            		showInvalidVariablesToast();
            	}
        	}
           
            if(rate.valueView.getText().toString().length()==0){
            	// FV must exceed PV, and the yearly growth factor (FV/PV)^(1/n) must stay below 2,
            	// which keeps the computed rate under 100 percent.
            	if(FV>PV && FV>0 && PV>0 && n>=1 && Math.pow(FV/PV, 1./n)-1<1){
    	    	// Example: FV=1102.5, PV=1000 and n=2 give sqrt(1.1025)-1 = 0.05, stored as 5.
    	    	// Because n is a double, 1/n is not integer division.
    	    	r=(Math.pow(FV/PV, 1/n)-1)*100;
    			rate.setVariable(r);
            	
            	}
            	else{
            		showInvalidVariablesToast();
            	}
            }
           

            if(years.valueView.getText().toString().length()==0){
            	// Requires growth (FV above PV), both values positive and a rate between 0 and
            	// 1000 percent; the result may be fractional.
            	if(FV>PV && r<1000 && r>0 && FV>0 && PV>0){
    	    	// Example: FV=1102.5, PV=1000 and r=5 give ln(1.1025)/ln(1.05) = 2.
    	    	n=(Math.log(FV/PV)/Math.log(1+r/100.));
    			years.setVariable(n);
            	}
            	else{
            		showInvalidVariablesToast();
            	}

            }
            
            
    		
    	}
    	else{
    		// Shown whenever the number of filled cells is not exactly three.
    		Toast.makeText(this.getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();
    	}
    }

    
    /**
     * Empties all four columns; the next Solve again needs exactly three filled cells.
     */
    public void clearVariables(){
    	futureValue.clearVariable();
    	presentValue.clearVariable();
    	rate.clearVariable();
    	years.clearVariable();
    }
    
    public void showInvalidVariablesToast() {
		Toast.makeText(this.getActivity(), "Please check the variables!",
				Toast.LENGTH_SHORT).show();

	}
    
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
		}
	}
	
	/*We create blank variables*/
    @Override
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The columns are created here, before onCreateView names and places them. The ids on
        // their value cells are the ones setupVariableClicks looks up.
        futureValue=new ColoneFin(getActivity());
        futureValue.valueView.setId(11);
        presentValue=new ColoneFin(getActivity());
        presentValue.valueView.setId(111);
        rate=new ColoneFin(getActivity());
        rate.valueView.setId(1111);    	
        years=new ColoneFin(getActivity());
        years.valueView.setId(11111);
    }
    
    
      
	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to variables again.
		for (Object column : variables)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		variables.clear();
		super.onDestroyView();
	}

    @Override
	public void onDestroy(){
		// adView is set only in onCreateView, so this null check, like the ones in onPause and
		// onResume, covers a fragment whose view was never created.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

    @Override
	public void onPause(){
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

    @Override
	public void onResume(){
		// The ad resumes after super.onResume, and in onPause it pauses before super.onPause.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
