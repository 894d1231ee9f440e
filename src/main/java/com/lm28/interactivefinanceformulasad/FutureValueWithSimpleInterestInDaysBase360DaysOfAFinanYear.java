/*
 * Solves the day-based simple-interest formula FV = PV*(1 + r*n/36000) for the single value the
 * user leaves empty, with n in days on a 360-day year and r as an annual percentage. The four
 * ColoneFin columns are created in onCreate and survive view rebuilds. onCreateView lays them out
 * between OperationPhy labels with Reset and Solve buttons, a legend and an ad, then wires
 * per-column click listeners through setupClickListeners. solve() checks that exactly one column
 * is empty and fills it, and onDestroyView detaches the columns so they can be re-added.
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

public class FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear extends Fragment
 {

	/**
	 * Labels interleaved with the columns so the row reads "FV = PV *(1+ n * r /360)".
	 */
	private OperationPhy equalsOperation;
	private OperationPhy multiplyOperation;
	private OperationPhy multiplyOperation2;
	private OperationPhy divideOperation;
	ScrollView scrollView;
    ValueConsumer listener;
    /**
     * Kept for the fragment's whole life, so the entered values persist when the view is destroyed
     * and rebuilt.
     */
    ColoneFin fvColone;
    ColoneFin pvColone;
    ColoneFin nColone;
    ColoneFin rColone;
    TextView resultText;
    private LinearLayout rootLayout ;
    private AdView adView;

    private FragmentActivity activity;        

    private LinearLayout.LayoutParams layoutParams;

    private int topMargin = 0;

    private int leftMargin = 0;

    /**
     * Holds the four columns in order FV, PV, n, r while a view exists; onCreateView fills it and
     * onDestroyView clears it, and hasOneEmptyColone depends on indexes 0 to 3 being present.
     */
    private LinkedList colones=new LinkedList();

    /**
     * Pixel minimums applied to the title, explanation, button and root layouts.
     */
    int minWidth =400;
    int minHeight =800;
	
	/**
	 * The id lookups only succeed once the columns are descendants of viewGroup; a null result
	 * here would make the next setOnClickListener call throw.
	 */
	void setupClickListeners(ViewGroup viewGroup)
	{
        TextView fvTextCut=(TextView)viewGroup.findViewById(11);
        TextView pvTextCut=(TextView)viewGroup.findViewById(111);
        TextView nTextCut=(TextView)viewGroup.findViewById(1111);
        TextView rTextCut=(TextView)viewGroup.findViewById(11111);
        fvTextCut.setOnClickListener(new SimpleInterest360DaysFirstFieldListener(this));
        pvTextCut.setOnClickListener(new SimpleInterest360DaysSecondFieldListener(this));
        nTextCut.setOnClickListener(new SimpleInterest360DaysThirdFieldListener(this));
        rTextCut.setOnClickListener(new SimpleInterest360DaysFourthFieldListener(this));
		viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}    
	
    /**
     * True only when three of the four value texts are non-empty; with none, one, two or four
     * filled it returns false. It needs colones to hold four entries, since LinkedList.get throws
     * IndexOutOfBoundsException past the end.
     */
    public boolean hasOneEmptyColone()
    {
        ColoneFin v;
    	int nbrFullColone=0;
    	for(int i=0;i<4;i++)
        {
            v=(ColoneFin)colones.get(i);

            if(v.valueView.getText().toString().length() !=0)
                nbrFullColone++;
        }
    	return nbrFullColone == 3;
    }
    /**
     * Each branch uses only the three values already present, and since exactly one column is
     * empty, only one branch can match.
     */
    public void solve()
    {
    	double fvValue,pvValue,nValue,rValue;
    	fvValue=fvColone.getVariable();
    	pvValue=pvColone.getVariable();
    	nValue=nColone.getVariable();
    	rValue=rColone.getVariable();
    	
    	if(hasOneEmptyColone())
    	{
    		if(fvColone.valueView.getText().toString().length() ==0)
    		{
    			// r percent per year over 360 days gives r/100/360, hence 36000; e.g. PV=1000,
    			// r=9, n=40 days gives 1000*(1+360/36000)=1010. When a range check fails, nothing
    			// is set and a toast asks the user to check the inputs.
    			if(
    					pvValue > 0 
    					&& rValue > 0 &&  rValue < 1000
    					&& nValue >= 1
    			)
                fvColone.setVariable(
                        pvValue * 
                        (1+
                                (rValue*nValue)/36000
                        )
                );
    			else
    				showCheckError();
    		}
    		if(pvColone.valueView.getText().toString().length() ==0)
    		{
    			// Dividing by the same growth factor: FV=1010, r=9, n=40 gives 1010/1.01=1000.
    			if(
	    					fvValue > 0 
	    					&& rValue > 0 &&  rValue < 1000
	    					&& nValue >= 1
    			)
	            pvColone.setVariable(fvValue/((1+(rValue*nValue)/36000)));
    			else
    				showCheckError();
    		}
    		if(nColone.valueView.getText().toString().length() ==0)
    		{
    			// FV > PV makes the day count positive and r > 0 avoids dividing by zero; e.g.
    			// FV=1010, PV=1000, r=9 gives 0.01*36000/9=40 days.
    			if(
    					pvValue > 0 && fvValue > pvValue
    					&& rValue > 0 &&  rValue < 1000
    					
    			)	
    			nColone.setVariable
    			(
                        (
                                ( fvValue /pvValue )-1
                        )
                                *36000/rValue
                );
    			else
    				showCheckError();
    		}
    		if(rColone.valueView.getText().toString().length() ==0)
    		{
    			// With n >= 1 the divisor is never zero; e.g. FV=1010, PV=1000, n=40 gives
    			// 0.01*36000/40=9 percent.
    			if(
    					pvValue > 0 && fvValue > pvValue
    					&& nValue >= 1
    					
    			)
    			rColone.setVariable
    			(
                        (
                                (
                                        (fvValue)/pvValue
                                )
                                        -1
                        )
                                *36000/nValue
                );
    			else
    				showCheckError();
    				
    		}
    	}
    	else
    	Toast.makeText(getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();    		
    	
    }
	/**
	 * Clearing all four columns leaves none filled, so Solve shows the "leave one empty" toast
	 * until three values are entered.
	 */
	public void reset()
	{
            fvColone.clearVariable();
            pvColone.clearVariable();
            nColone.clearVariable();
            rColone.clearVariable();
	}
	public void showCheckError()
	{
		Toast.makeText(getActivity(), "Please check the variables!", Toast.LENGTH_SHORT).show();    						
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        // Fails fast with a ClassCastException if the host activity does not implement
        // ValueConsumer.
        try {
        	listener = (ValueConsumer) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                + " must implement onButtonPressed");
        }		
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);

        // the ids let setupClickListeners find the value views again
        fvColone=new ColoneFin(getActivity());
        fvColone.valueView.setId(11);
        pvColone=new ColoneFin(getActivity());
        pvColone.valueView.setId(111);
        nColone=new ColoneFin(getActivity());
        nColone.valueView.setId(1111);
        rColone=new ColoneFin(getActivity());
        rColone.valueView.setId(11111);
        
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

    	// Root view returned from this method, wrapping all other content vertically.
    	scrollView=new ScrollView(getActivity());
    	
        activity = super.getActivity();

        // Requests landscape each time the view is built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        layoutParams=new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(leftMargin, topMargin,  0, 0);

        TextView titleTextCut=new TextView(getActivity());
        titleTextCut.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView explainTextCut=new TextView(getActivity());
        explainTextCut.setText("Touch the variables to change their values(scroll for small screens).");
        explainTextCut.setTextSize(15);
        titleTextCut.setTextSize(20);

        titleTextCut.setText("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 360 DAYS OF A FINAN. YEAR) "); 
        titleTextCut.setClickable(false);
        LinearLayout titleLayout=new LinearLayout(getActivity());
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setMinimumWidth(minWidth);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        titleLayout.addView(titleTextCut);
        LinearLayout explainLayout=new LinearLayout(getActivity());
        explainLayout.setMinimumWidth(minWidth);
        explainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        explainLayout.addView(explainTextCut);
        Button clear = new Button(getActivity());
        Button compute = new Button(getActivity());
        clear.setText("Reset");
        compute.setText("Solve");
        LinearLayout buttonContainer=new LinearLayout(getActivity());
        buttonContainer.setMinimumWidth(minWidth);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonContainer.addView(clear);
        buttonContainer.addView(compute);
        
        
        //result
        
        LinearLayout resultLayout=new LinearLayout(getActivity());
        // resultText is pinned at 1200 pixels wide, so this scroll view is what makes the whole
        // legend reachable on smaller screens.
        HorizontalScrollView resultScrollView=new HorizontalScrollView(getActivity());
        	resultScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        	resultScrollView.addView(resultLayout);
            resultLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            resultText=new TextView(getActivity());
            resultText.setBackgroundColor(Color.rgb(255, 210, 179));

            resultText.setMinimumWidth(1200);

            resultText.setMaxWidth(1200);

            resultLayout.addView(resultText);

            // The listeners are given the fragment itself, so they see the fragment's current
            // columns.
            clear.setOnClickListener(
                    new SimpleInterest360DaysClearListener(FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear.this)
            );           

            compute.setOnClickListener(
                    new SimpleInterest360DaysComputeListener(FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear.this)
            );

            rootLayout=new LinearLayout(getActivity());
            
            rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            rootLayout.setBackgroundColor(Color.rgb(200, 200, 200));
            rootLayout.setOrientation(LinearLayout.VERTICAL);

            rootLayout.setMinimumWidth(minWidth);

            rootLayout.setMinimumHeight(minHeight);
            HorizontalScrollView formulaScrollView=new HorizontalScrollView(getActivity());
        	formulaScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        	LinearLayout formulaLayout=new LinearLayout(getActivity());
        	formulaScrollView.addView(formulaLayout);
            formulaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                 
            
            // Column and label order here defines both the on-screen formula and the FV, PV, n, r
            // order stored in colones.
            colones.add(fvColone);
            fvColone.setName("FV");
            fvColone.setUnite("currency");
            formulaLayout.addView(fvColone);
            fvColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));
            
            equalsOperation=new OperationPhy(getActivity());
            equalsOperation.setName("=");
            formulaLayout.addView(equalsOperation);
            
            colones.add(pvColone);
            pvColone.setName("PV");
            pvColone.setUnite("currency");
            formulaLayout.addView(pvColone);
            pvColone.setColoneBackgroundColor(Color.rgb(255, 255, 151));
            
            multiplyOperation=new OperationPhy(getActivity());
            multiplyOperation.setName("*(1+");
            formulaLayout.addView(multiplyOperation);            

            colones.add(nColone);
            nColone.setName("n");
            nColone.setUnite("days");
            formulaLayout.addView(nColone);
            nColone.setColoneBackgroundColor(Color.rgb(144, 238, 144));
            
            multiplyOperation2=new OperationPhy(getActivity());
            multiplyOperation2.setName("*");
            formulaLayout.addView(multiplyOperation2);      

            colones.add(rColone);
            rColone.setName("r");
            rColone.setUnite("%");
            formulaLayout.addView(rColone);
            rColone.setColoneBackgroundColor(Color.rgb(100, 125, 250));
            
            divideOperation=new OperationPhy(getActivity());
            divideOperation.setName("/360)");
            formulaLayout.addView(divideOperation);         
            

	            
	       resultText.setTextSize(18);
	       resultText.setText("FV:Future value  PV:Present value  n:Number of days  r:Nominal annual interest rate");	      
	

            rootLayout.addView(titleLayout);
            rootLayout.addView(explainLayout);
            rootLayout.addView(formulaScrollView);
            rootLayout.addView(buttonContainer);
            rootLayout.addView(resultScrollView);

	       // Inflated without a parent and appended under the result row; the request marks the
	       // emulator and one named device as test devices.
	       LinearLayout layout = (LinearLayout)((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.admob_layout, null);
	                                                                            
	       rootLayout.addView(layout);
	       
	       adView = (AdView)layout.findViewById(R.id.adView);
	       
	       AdRequest request = new AdRequest.Builder()
	       								.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	          							.addTestDevice("TEST_DEVICE_ID")
	          							.build();

	          adView.loadAd(request);

	          
        // setupClickListeners must come after this addView, because the value views only become
        // reachable from scrollView once rootLayout is inside it.
        scrollView.addView(rootLayout);
        setupClickListeners(scrollView);
        return scrollView;

    }
    
    
    
	    @Override
	    public void onDestroyView() {
	    	// The columns built in onCreate outlive this view: they leave its rows here, and
	    	// onCreateView adds them to colones again.
	    	for (Object column : colones)
	    		((ViewGroup) ((View) column).getParent()).removeView((View) column);
	    	// Emptying the list keeps colones at exactly four entries when onCreateView
	    	// repopulates it.
	    	colones.clear();
	    	super.onDestroyView();
	    }

	    @Override
	    public void onDestroy() {
	    	// adView stays null when onCreateView has not run, so every ad lifecycle call is
	    	// guarded.
	    	if(adView != null)
	    	{
	    		adView.destroy();                          
	    	}
	    	super.onDestroy();
	    }
	    @Override
	    public void onPause() {
	    	// The ad pauses before the fragment does and, in onResume, resumes only after the
	    	// fragment has resumed.
	    	if(adView != null)
	    	{
	    		adView.pause();                          
	    	}
	    	super.onPause();
	    }
	    @Override
	    public void onResume() {
	    	super.onResume();
	    	if(adView != null)
	    	{
	    		adView.resume();                          
	    	}
	    }  

	}
