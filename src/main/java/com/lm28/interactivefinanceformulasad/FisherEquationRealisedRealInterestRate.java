/*
 * A fragment that solves the Fisher relation between a real rate r, a nominal rate i and an
 * inflation rate p. The user fills two of three ColoneFin columns and Solve computes the empty
 * one. onCreate builds the columns and gives their value cells fixed ids. onCreateView names them,
 * places them between operator labels and records them in variables in left-to-right order, then
 * finds each cell by its id to attach a field listener. An ad view inside the panel follows the
 * fragment's pause, resume and destroy calls.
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

public class FisherEquationRealisedRealInterestRate extends Fragment {
 

	ValueConsumer listener;
	private int marginTop = 0;
    private int marginLeft = 0;
    private FragmentActivity activity;
    private OperationPhy operation1;
    private OperationPhy operation2;
    private OperationPhy operation3;
    ColoneFin realRate;
    ColoneFin nominalRate;
    ColoneFin inflationRate;
    TextView resultView;
    ScrollView scrollView;
    /**
     * A raw list of the columns in formula order. hasTwoValuesFilled reads entries 0 to 2 by
     * index, so while the view exists the list must hold exactly these three columns.
     */
    private LinkedList variables = new LinkedList();
	private LinearLayout panel;
	private android.widget.LinearLayout.LayoutParams layoutParams;
	private AdView adView;
	
	
	/**
	 * This minimum width applies to the title, info and button rows and to the panel; minHeight
	 * applies to the panel only.
	 */
	int minWidth=400;
	int minHeight=800;
	
    /*Here we build the layout in code*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    	

    	// A new ScrollView and panel are built on each call, while the columns come from onCreate
    	// and are reused.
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
	    title.setText("FISHER EQUATION (REALIZED REAL INTEREST RATE)");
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
	    // around it lets narrower screens scroll across it.
	    resultView.setMinimumWidth(1200);
	    resultView.setMaxWidth(1200);
            
	    
	    resultRow.addView(resultView);
	    
	    
	 	compute.setOnClickListener(new FisherRealRateComputeListener(this));
	 	clear.setOnClickListener(new FisherRealRateClearListener(this));
	    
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
        
	    // Each column joins variables just before it joins the row, so the list order is realRate,
	    // nominalRate, inflationRate.
	    variables.add(realRate);
	    realRate.setName("r");
	    realRate.setUnite("%");
	    formulaRow.addView(realRate);
	    realRate.setColoneBackgroundColor(Color.rgb(100, 125, 250));
	    
	    operation1=new OperationPhy(getActivity());
	    operation1.setName("=(1+");
	    formulaRow.addView(operation1);

	    variables.add(nominalRate);
	    nominalRate.setName("i");
	    nominalRate.setUnite("%");
	    formulaRow.addView(nominalRate);
	    nominalRate.setColoneBackgroundColor(Color.rgb(255, 255, 151));
	    
	    operation2=new OperationPhy(getActivity());
	    operation2.setName(")/(1+");
	    formulaRow.addView(operation2);
	    
	    variables.add(inflationRate);
	    inflationRate.setName("p");
	    inflationRate.setUnite("%");
	    formulaRow.addView(inflationRate);
	    inflationRate.setColoneBackgroundColor(Color.rgb(144, 238, 144));
	    
	    operation3=new OperationPhy(getActivity());
	    operation3.setName(")-1");
	    formulaRow.addView(operation3);

	    
	    resultView.setTextSize(18);
	    resultView.setText("r:Real interest rate  i:Nominal interest rate  p:Expected or projected inflation rate");
	    
	    panel.addView(titleRow);
	    panel.addView(inf1);
	    panel.addView(formulaScroll);
	    panel.addView(buttonRow);
	    panel.addView(resultScroll);
	    
	    
	    LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        LinearLayout adView2 = (LinearLayout) inflater2.inflate(R.layout.admob_layout, null);
        adView2.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.addView(adView2);
	    this.adView=(AdView) adView2.findViewById(R.id.adView);

		// The emulator is registered as a test device, and the request then loads into the AdView
		// found inside the inflated admob layout.
		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
	    
	    scrollView.addView(panel);
	    // This call must come after panel is added, because findViewById searches this scroll
	    // view's tree for the ids 11, 111 and 1111 that onCreate gave the value cells.
	    setupVariableClicks(scrollView);
	    return scrollView;
	}
   
    
    
    /**
     * Looks up each column's value cell by its id and gives it its own field listener, then sets
     * the container to match its parent's width.
     */
    void setupVariableClicks(ViewGroup c){
        TextView realRateView=(TextView) c.findViewById(11);
        TextView nominalRateView=(TextView) c.findViewById(111);
        TextView inflationRateView=(TextView) c.findViewById(1111);
        realRateView.setOnClickListener(new FisherRealRateFirstFieldListener(this));
        nominalRateView.setOnClickListener(new FisherRealRateSecondFieldListener(this));
        inflationRateView.setOnClickListener(new FisherRealRateThirdFieldListener(this));
        c.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    
    /*We check whether two of the vars are filled before trying to
     compute the value of the third one*/
    public boolean hasTwoValuesFilled(){
		// A cell with any text counts as filled, even one holding only spaces. The method returns
		// true only when exactly two of the three are filled; with three, one or none filled,
		// solve shows the leave-one-empty toast.
		ColoneFin col;
    	int count=0;
    	for(int i=0; i<3; i++){
    		col=(ColoneFin)variables.get(i);
    		if(col.valueView.getText().toString().length()!=0){
    			count++;
    		}
    		
    	}
    	if(count==2){
    		return true;
    	}
    	return false;
    }
    
    /*Solves for the empty variable from the two filled ones*/
    public void solve(){

    	// n holds realRate's value and r holds nominalRate's value. Once the count check passes,
    	// exactly one cell is empty, so only that cell's branch below runs.
    	double n, r, p;
    	

    	n=realRate.getVariable();
    	r=nominalRate.getVariable();
    	p=inflationRate.getVariable();

    	if(hasTwoValuesFilled()){
    		if(realRate.valueView.getText().toString().length()==0){
    			// Both inputs must lie strictly between 0 and 100 percent; otherwise the toast
    			// appears and the cell stays empty.
    			if(r>0 && r<100 && p>0 && p<100){//correct valeurs
            	// Example: i=10 and p=5 give ((1.10/1.05)-1)*100, about 4.76 percent.
            	n=(((1.+r/100.)/(1.+p/100.))-1)*100.;
    			realRate.setVariable(n);
    			}
    			else{
    				showInvalidVariablesToast();
    			}
        	}
            
            if(nominalRate.valueView.getText().toString().length()==0){
            	// Here the real rate may be anything above 0 and below 1000 percent, while
            	// inflation must stay below 100.
            	if(n>0 && n<1000 && p>0 && p<100){
    	    	// This equals (1+n)(1+p)-1 expressed in percent: n=5 and p=2 give
    	    	// (0.02+0.05*1.02)*100 = 7.1.
    	    	r=(p/100.+n/100.*(1+p/100.))*100.;
    			nominalRate.setVariable(r);
            	}
            	else{
            		showInvalidVariablesToast();
            	}
        	}
           
            if(inflationRate.valueView.getText().toString().length()==0){
            	if(r>0 && r<100 && n>0 && n<1000){
    	    	// Example: i=10 and n=5 give ((1.10/1.05)-1)*100, about 4.76.
    	    	p=(((1+r/100.)/(1+n/100.))-1)*100;
    			inflationRate.setVariable(p);
            	}
            	else{
            		showInvalidVariablesToast();
            	}
        	}
    		
    	}
    	else{
    		// Reached whenever the count of cells with text is not two, whether there are too many
    		// or too few.
    		Toast.makeText(this.getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();
    	}
    	
    }
    
    
    /**
     * Empties each column; the next Solve again needs exactly two filled cells.
     */
    public void clearVariables(){
    	realRate.clearVariable();
    	nominalRate.clearVariable();
    	inflationRate.clearVariable();
    }
    
	public void showInvalidVariablesToast() {
		Toast.makeText(this.getActivity(), "Please check the variables!",
				Toast.LENGTH_SHORT).show();

	}
    
	@Override
	public void onAttach(Activity activity) {
		// The host activity has to implement ValueConsumer, or attaching fails with a
		// ClassCastException.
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
        // The columns are created here, before onCreateView names and places them. The ids set on
        // their value cells are the ones setupVariableClicks looks up later.
        realRate=new ColoneFin(getActivity());
        realRate.valueView.setId(11);
        nominalRate=new ColoneFin(getActivity());
        nominalRate.valueView.setId(111);
        inflationRate=new ColoneFin(getActivity());
        inflationRate.valueView.setId(1111);    	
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
		// adView is assigned only in onCreateView, so this null check, like the ones in onPause
		// and onResume, covers a fragment whose view was never created.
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
