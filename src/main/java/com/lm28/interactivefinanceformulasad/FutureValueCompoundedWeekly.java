/*
 * Lets the user solve the weekly compound-interest formula FV = PV*(1+r/5200)^n for whichever of
 * its four variables is left blank. onCreate builds the four ColoneFin value columns once.
 * onCreateView lays them out in a scrollable row between OperationPhy symbols, registers them in
 * columns and attaches click listeners to their value views through fixed ids, and onDestroyView
 * detaches them so the next view can reuse them. The Solve and Reset button listeners receive this
 * fragment, and solve and exactlyThreeFilled read columns, so they only work while a view exists.
 * The ad banner follows the fragment's pause, resume and destroy callbacks.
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

public class FutureValueCompoundedWeekly extends Fragment {

	   ScrollView scrollView;
	   private FragmentActivity activity;
		private LinearLayout.LayoutParams layoutParams;
	   private int topMargin = 0;
	   private int leftMargin = 0;
	   /**
	    * Holds the four ColoneFin columns in formula order FV, PV, r, n at indexes 0 to 3; it is
	    * filled in onCreateView and emptied in onDestroyView.
	    */
	   private LinkedList columns = new LinkedList();         // List of columns
	   private LinearLayout contentLayout;
	   /**
	    * Assigned in onAttach from the host activity, which must implement ValueConsumer.
	    */
	   ValueConsumer listener;
       ColoneFin finalValueColumn;
       private OperationPhy equalsOperation;
       ColoneFin presentValueColumn;
       private OperationPhy multiplyOperation;
       ColoneFin rateColumn;
       private OperationPhy divideOperation;
       ColoneFin periodsColumn;

       TextView formulaDescription;

       /**
        * Minimum width in pixels for the title, hint, button and content rows; minHeight is the
        * content's minimum height.
        */
       int minWidth = 400;
       int minHeight = 800;

       private AdView adView;




    /**
     * Returns true only when exactly three of the four value views hold non-empty text. It indexes
     * columns 0 to 3, so before onCreateView fills the list, LinkedList.get throws
     * IndexOutOfBoundsException.
     */
    public boolean exactlyThreeFilled (){
        int filledCounter = 0;


        // Find how many variables have been introduced
        for ( int i = 0; i < 4; i ++ ) {
            ColoneFin column      = (ColoneFin) columns.get (i);

            if ( column.valueView.getText().toString().length()!=0 ){
                filledCounter++;
            }
       }


       if (filledCounter == 3){
           return true;
       }
       else{
           return false;
       }
    }


	   /**
	    * The four values are read before the count check, the empty field's included, but each
	    * formula uses only the three filled ones. With exactly one field empty, the branch for
	    * that field computes it, and a failed range check there shows the "check the variables"
	    * toast instead.
	    */
	   public void solve(){
		       // Variable values.
		       double finalValue = finalValueColumn.getVariable();
		       double presentValue   = presentValueColumn.getVariable();
		       double rate  = rateColumn.getVariable();
		       double periods= periodsColumn.getVariable();

		   if(exactlyThreeFilled ()) {


//                Solve Final Value
			   if (finalValueColumn.valueView.getText().toString().length()==0){     //If the field is empty, calculate the variable
				   // r is an annual percentage and the formula uses 52 weeks, so r/5200 is the
				   // weekly rate. Example: PV 1000, r 5.2, n 52 gives 1000*1.001^52, about
				   // 1053.35.
				   if (
					  presentValue>0 &&
					   rate>0 && rate<1000 &&
					   periods>=1
				   ){
						   //The calculations
						   finalValueColumn.setVariable(presentValue*Math.pow((1+rate/5200),periods));
				   }
				   else {showCheckError();}
			   }

//               Solve Present Value
			   if (presentValueColumn.valueView.getText().toString().length()==0){     //If the field is empty, calculate the variable
				   // Divides by the same weekly growth factor; FV 1053.35, r 5.2, n 52 gives back
				   // about 1000.
				   if (
						   finalValue>0 &&
								   rate>0 && rate<1000 &&
								   periods>=1
				   ){
					   //The calculations
					   presentValueColumn.setVariable(finalValue/Math.pow((1+rate/5200),periods));
				   }
				   else {showCheckError();}
			   }

//               Solve Interest Rate
			   if (rateColumn.valueView.getText().toString().length()==0){     //If the field is empty, calculate the variable
				   // Takes the n-th root of FV/PV to get the weekly factor. FV 1053.35, PV 1000, n
				   // 52 give 1.001, so r = 0.001*5200 = 5.2. FV above PV keeps the result
				   // positive, and the below-100% weekly check keeps it under 5200.
				   if (
						   finalValue>presentValue &&
						   finalValue>0 && presentValue>0 &&
								   periods>=1 && (Math.pow((finalValue/presentValue),(1/periods))-1)<1){        //Per-period rate must stay below 100%

					   //The calculations
					   rateColumn.setVariable(((Math.pow((finalValue/presentValue),(1/periods))-1))*5200);

				   }
				   else {showCheckError();}
			   }

//               Solve Number of periods
			   if (periodsColumn.valueView.getText().toString().length()==0){     //If the field is empty, calculate the variable
				   // n = ln(FV/PV)/ln(1+r/5200); FV 1053.35, PV 1000, r 5.2 give 52. FV above PV
				   // keeps the logarithm positive, and the result can be a fractional number of
				   // weeks.
				   if (
					  finalValue>presentValue &&
                      rate < 1000 && rate>0 &&
					   finalValue> 0 && presentValue > 0
				   ){
					   //The calculations
					   periodsColumn.setVariable((Math.log(finalValue/presentValue))/(Math.log(1+(rate/5200))));
				   }
				   else {showCheckError();}
			   }
		   }
//		       If the user has not left exactly one field for the soon to be calculated variable, give an error message
		   else{
			   // Shown whenever the number of filled fields differs from three, leaving every
			   // column unchanged.
			   Toast.makeText(getActivity(), "Please leave one empty variable!", Toast.LENGTH_SHORT).show();
		   }

	   }

	   /**
	    * Uses the four column fields directly, not columns, so it works whether or not the list is
	    * filled.
	    */
	   public void clearColumns(){		// Reset columns

		   finalValueColumn.clearVariable();
		   presentValueColumn.clearVariable ();
		   rateColumn.clearVariable();
		   periodsColumn.clearVariable();

	   }

	   /**
	    * Shared by all four solve branches when their inputs fall outside the accepted ranges.
	    */
	   public void showCheckError(){
		   Toast.makeText(getActivity(), "Please check the variables!",Toast.LENGTH_SHORT).show();

	   }

	   @Override
	   public void onAttach(Activity activity) {
		   super.onAttach (activity);
		   // Converts a host activity without ValueConsumer into a ClassCastException that names
		   // that activity.
		   try
		   {
			   listener = (ValueConsumer) getActivity();
		   } catch (ClassCastException e)
		   {
			   throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
		   }
	   }

	   @Override
	   public void onCreate(Bundle savedInstanceState) {
		   super.onCreate(savedInstanceState);
		   // Columns are built once per fragment instance, before any view exists, so each
		   // onCreateView reuses the same objects. The ids 11, 111, 1111 and 11111 let
		   // setupCellListeners find their value views.
		   finalValueColumn = new ColoneFin(getActivity());
		   finalValueColumn.valueView.setId(11);
		   presentValueColumn = new ColoneFin(getActivity());
		   presentValueColumn.valueView.setId(111);
		   rateColumn = new ColoneFin(getActivity());
		   rateColumn.valueView.setId(1111);
		   periodsColumn = new ColoneFin(getActivity());
		   periodsColumn.valueView.setId(11111);

	   }


		@Override
		public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
			   // The returned root; it wraps the vertical content so the page can scroll on short
			   // screens.
			   scrollView = new ScrollView(getActivity());


		   activity = super.getActivity();


//           Lock landscape mode
		   getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE	);

				layoutParams = new LinearLayout.LayoutParams (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins (leftMargin, topMargin, 0, 0);



		   TextView formulaTitleText = new TextView(getActivity());
		   formulaTitleText.setGravity(Gravity.CENTER_HORIZONTAL);

		   TextView hintText = new TextView(getActivity());
		   hintText.setText("Touch the variables to change their values(scroll for small screens).");
		   hintText.setTextSize(15);


		   formulaTitleText.setTextSize(20);
		   formulaTitleText.setText("FUTURE VALUE (COMPOUNDED WEEKLY)");
		   formulaTitleText.setClickable(false);


		   LinearLayout titleLayout = new LinearLayout(getActivity());
		   titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		   titleLayout.setMinimumWidth(minWidth);
		   titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		   titleLayout.addView(formulaTitleText);

		   LinearLayout hintLayout = new LinearLayout(getActivity());
		   hintLayout.setMinimumWidth(minWidth);
		   hintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		   hintLayout.addView(hintText);


		   Button resetButton = new Button(getActivity());
		   Button computeButton = new Button(getActivity());


		   resetButton.setText("Reset");
		   computeButton.setText("Solve");

		   LinearLayout upButtonsLayout = new LinearLayout(getActivity());
		   upButtonsLayout.setMinimumWidth(minWidth);
		   upButtonsLayout.setOrientation(LinearLayout.HORIZONTAL);
		   upButtonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		   upButtonsLayout.addView(resetButton);
		   upButtonsLayout.addView(computeButton);

		   LinearLayout formulaDescriptionLayout = new LinearLayout(getActivity());
		   HorizontalScrollView descriptionScrollView = new HorizontalScrollView(getActivity());
		   descriptionScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		   descriptionScrollView.addView(formulaDescriptionLayout);

		   formulaDescriptionLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		   formulaDescription = new TextView(getActivity());
		   formulaDescription.setBackgroundColor(Color.rgb(255,210,179));
		   // Equal minimum and maximum widths of 1200 pixels pin the description's width, and its
		   // HorizontalScrollView lets narrow screens pan across it.
		   formulaDescription.setMinimumWidth(1200);
		   formulaDescription.setMaxWidth(1200);
		   formulaDescriptionLayout.addView(formulaDescription);

		   // Each button listener receives this fragment, the only way the buttons reach the
		   // columns.
		   resetButton.setOnClickListener(new FutureValueWeeklyClearListener(this));
		   computeButton.setOnClickListener(new FutureValueWeeklyComputeListener(this));

		   contentLayout = new LinearLayout (getActivity ());
		   contentLayout.setGravity ( Gravity.CENTER_HORIZONTAL );

		   contentLayout.setBackgroundColor(Color.rgb(200,200,200));

		   contentLayout.setOrientation(LinearLayout.VERTICAL);
		   contentLayout.setMinimumWidth(minWidth);
		   contentLayout.setMinimumHeight(minHeight);

		   // The formula row gets its own HorizontalScrollView because the columns and symbols
		   // together may be wider than the screen.
		   HorizontalScrollView colonsScrollView = new HorizontalScrollView(getActivity());
		   colonsScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		   LinearLayout colonsLayout = new LinearLayout(getActivity());
		   colonsScrollView.addView(colonsLayout);

		   colonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		   // These columns.add calls set the indexes exactlyThreeFilled reads. A column still
		   // attached to an earlier view's row could not be added again, hence the removal in
		   // onDestroyView.
		   columns.add(finalValueColumn);
		   finalValueColumn.setName ( "FV" );
		   finalValueColumn.setUnite("currency");
		   colonsLayout.addView ( finalValueColumn );
		   finalValueColumn.setColoneBackgroundColor ( Color.rgb(100,125,250 ) );

		   equalsOperation = new OperationPhy(getActivity ());
		   equalsOperation.setName("=");
		   colonsLayout.addView ( equalsOperation );

		   columns.add(presentValueColumn);
		   presentValueColumn.setName ( "PV" );
		   presentValueColumn.setUnite("currency");
		   colonsLayout.addView ( presentValueColumn );
		   presentValueColumn.setColoneBackgroundColor ( Color.rgb(255,255,151) );

		   multiplyOperation = new OperationPhy( getActivity ());
		   // Together with "=" and "/52)", the symbols read FV = PV*(1+r/52) with n as a
		   // superscript exponent, matching the 5200 divisor in solve, where r is in percent.
		   multiplyOperation.setName("*(1+");
		   colonsLayout.addView ( multiplyOperation );


		   columns.add(rateColumn);
		   rateColumn.setName ( "r" );
		   rateColumn.setUnite("%");
		   colonsLayout.addView ( rateColumn );
		   rateColumn.setColoneBackgroundColor ( Color.rgb(144,238,144) );

		   divideOperation = new OperationPhy ( getActivity () );
		   divideOperation.setName("/52)");
		   colonsLayout.addView ( divideOperation );

		   columns.add(periodsColumn);
		   periodsColumn.setName ( Html.fromHtml ( "<sup>n</sup>" ) );
		   periodsColumn.setUnite("weeks");
		   colonsLayout.addView ( periodsColumn );
		   periodsColumn.setColoneBackgroundColor(Color.rgb(100,125,250 ));

		   formulaDescription.setTextSize(18);
		   formulaDescription.setText("FV:Final value  PV:Present value  r:Nominal annual interest rate  n:Number of weeks");




		   contentLayout.addView(titleLayout);
		   contentLayout.addView(hintLayout);
		   contentLayout.addView(colonsScrollView);
		   contentLayout.addView(upButtonsLayout);
		   contentLayout.addView(descriptionScrollView);
		   LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		   // Inflated without a root and appended after the description, so the banner is the last
		   // row.
		   LinearLayout addLayout = (LinearLayout)li.inflate(R.layout.admob_layout, null );


		   contentLayout.addView(addLayout);

		   adView = (AdView) addLayout.findViewById(R.id.adView);

		   // TEST LINES
		   AdRequest adRequest = new AdRequest.Builder ()
		           .addTestDevice ( AdRequest.DEVICE_ID_EMULATOR )
		           .addTestDevice ( "TEST_DEVICE_ID" ) // this is your physical device id whichi you can find in logcat
		           .build ();
		   // Loading starts as soon as the view is built, with the emulator registered as a test
		   // device.
		   adView.loadAd ( adRequest );



		   scrollView.addView(contentLayout);


		   // Runs only after contentLayout is inside scrollView, since findViewById searches
		   // descendants and would otherwise return null for each id.
		   setupCellListeners(scrollView);

		   return scrollView;

	   }



		@Override
		public void onDestroyView() {
			// The columns built in onCreate outlive this view: they leave its rows here, and
			// onCreateView adds them to columns again.
			for (Object column : columns)
				((ViewGroup) ((View) column).getParent()).removeView((View) column);
			// Until onCreateView refills the list, exactlyThreeFilled and solve cannot be used.
			columns.clear();
			super.onDestroyView();
		}

		@Override
		public void onDestroy() {
			//If the adView exists, destroy it
			if (adView != null) {
				// adView is null until onCreateView has run, which is why onDestroy, onPause and
				// onResume all check it.
				adView.destroy();
			}
			super.onDestroy();

		}

		@Override
		public void onPause() {
			if (adView != null) {
				// The banner pauses before the fragment's own pause and resumes only after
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
			 * Finds the four value views by the ids set in onCreate and attaches a separate click
			 * listener to each, all holding this fragment.
			 */
			void setupCellListeners ( ViewGroup layout) {

				TextView finalValueText = (TextView) layout.findViewById(11);
				TextView presentValueText   = (TextView) layout.findViewById(111);
				TextView rateText  = (TextView) layout.findViewById(1111);
				TextView periodsText = (TextView) layout.findViewById(11111);

					  finalValueText.setOnClickListener(new FutureValueWeeklyFirstFieldListener ( this ));

					  presentValueText.setOnClickListener(new FutureValueWeeklySecondFieldListener ( this ));

					  rateText.setOnClickListener(new FutureValueWeeklyThirdFieldListener ( this ));

					  periodsText.setOnClickListener(new FutureValueWeeklyFourthFieldListener ( this ));

				// Sets the passed layout, the root ScrollView here, to fill the width and wrap its
				// height.
				layout.setLayoutParams ( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) );


	   }
}
