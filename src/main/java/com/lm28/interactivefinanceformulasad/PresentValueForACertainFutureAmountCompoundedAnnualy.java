/*
 * Shows the formula PV = FV/(1+r/100)^n as a row of input columns with operator symbols between
 * them, and solves for the one value the user leaves empty. onCreate builds the four ColoneFin
 * columns once and gives their value views fixed IDs. onCreateView lays them out with a title, a
 * hint, Reset and Solve buttons, a legend and an ad, then bindClickListeners finds the value views
 * by those IDs to attach per-field listeners. fieldList holds the columns in PV, FV, r, n order
 * for isOneVariableEmpty, and onDestroyView empties it so the next view can refill it.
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

public class PresentValueForACertainFutureAmountCompoundedAnnualy
		extends Fragment {
	ValueConsumer listener;
	ColoneFin presentValueField;
	ColoneFin futureValueField;
	ColoneFin rateField;
	ColoneFin periodsField;
	private AdView adView ;
	TextView resultView;
	private LinearLayout contentLayout;
	private OperationPhy equalsOperator;
	private OperationPhy divideOperator;
	private OperationPhy closeOperator;
	private LinearLayout.LayoutParams rowParams;
	private FragmentActivity hostActivity;
	ScrollView scrollRoot;
	private int topMargin = 0;
	private int leftMargin = 0;
	private LinkedList fieldList = new LinkedList();
	int minWidth = 400;
	int minHeight = 800;

	/**
	 * Must run only after contentLayout is inside root, because it searches root's subtree for IDs
	 * 11, 111, 1111 and 11111 from onCreate. A missing ID yields null, and the setOnClickListener
	 * call on it then throws.
	 */
	void bindClickListeners(ViewGroup root) {
		TextView presentValueText = (TextView) root.findViewById(11);
		TextView futureValueText = (TextView) root.findViewById(111);
		TextView rateText = (TextView) root.findViewById(1111);
		TextView periodsText = (TextView) root.findViewById(11111);

		presentValueText.setOnClickListener(new PresentValueAnnuallyFirstFieldListener(this));
		futureValueText.setOnClickListener(new PresentValueAnnuallySecondFieldListener(this));
		rateText.setOnClickListener(new PresentValueAnnuallyThirdFieldListener(this));
		periodsText.setOnClickListener(new PresentValueAnnuallyFourthFieldListener(this));
		root.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Returns true only when exactly three of the four columns have non-empty text, that is,
	 * exactly one unknown. It reads fieldList indexes 0 to 3, so all four columns must already be
	 * in the list, which onCreateView ensures.
	 */
	public boolean isOneVariableEmpty() {
		int counter = 0;
		for (int i = 0; i < 4; i++) {
			ColoneFin field = (ColoneFin) fieldList.get(i);
			if (field.valueView.getText().toString().length() != 0) {
				counter++;
			}

		}
		if (counter == 3) {
			return true;
		}
		return false;
	}

	/**
	 * Reads all four numbers first, then fills the single empty column from the other three, or
	 * shows a toast when an input is out of range. Since isOneVariableEmpty has confirmed exactly
	 * one empty column, only that column's branch below computes anything.
	 */
	public void solve() {
		double pv, fv, r, n;
		pv = presentValueField.getVariable();
		fv = futureValueField.getVariable();
		r = rateField.getVariable();
		n = periodsField.getVariable();

		if (isOneVariableEmpty()) {
			// r is a yearly percentage, so r/100 is the growth per year: FV 1000, r 5 and n 2 give
			// PV = 1000/1.05^2 = 1000/1.1025 ≈ 907.03. r must lie strictly between 0 and 1000, and
			// n must be at least 1.
			if (presentValueField.valueView.getText().toString().length() == 0) {
				if (fv > 0 && r > 0 && r < 1000 && n >= 1) {
					pv = fv / (Math.pow((1 + r / 100), n));
					presentValueField.setVariable(pv);
				} else {
					showCheckError();
				}
			}
			// This is the inverse of the branch above: PV 907.03 at 5% for 2 years grows to about
			// 1000.
			if (futureValueField.valueView.getText().toString().length() == 0) {
				if (pv > 0 && r > 0 && r < 1000 && n >= 1) {
					fv = pv * Math.pow((1 + r / 100), n);
					futureValueField.setVariable(fv);
				} else {
					showCheckError();
				}
			}
			// Solves r as (FV/PV)^(1/n) - 1: PV 1000, FV 1210 and n 2 give 1.21^0.5 - 1 = 0.1, so
			// r = 10. FV must exceed PV so that r comes out positive, and a growth of 100% or more
			// per year is rejected.
			if (rateField.valueView.getText().toString().length() == 0) {
				if(fv > pv && fv>0 && pv>0 && n >= 1 && Math.pow((fv/pv),1/n)-1<1){
					r = 100 * (Math.pow((fv / pv), 1 / n) - 1);
					rateField.setVariable(r);
				}else{
					showCheckError();
				}
			}
			// Solves n by logarithms: PV 1000, FV 1210 and r 10 give ln(1.21)/ln(1.1) = 2 years.
			// FV > PV and r > 0 keep both logarithms positive. The result need not be a whole
			// number.
			if (periodsField.valueView.getText().toString().length() == 0) {
				if (fv > pv && r < 1000 && r > 0 && fv > 0 && pv > 0) {
					n = (Math.log(fv / pv) / Math.log(1 + (r / 100)));
					periodsField.setVariable(n);
				} else {
					showCheckError();
				}
			}
		}else{
			// This toast appears when none, two or more of the columns are empty.
			Toast toast = Toast.makeText(getActivity(),
					"Please leave one empty variable!", Toast.LENGTH_SHORT);
			toast.show();
		}
	}
	public void clearFields(){
		presentValueField.clearVariable();
    	futureValueField.clearVariable();
    	rateField.clearVariable();
    	periodsField.clearVariable();
	}
	public void showCheckError(){
		Toast toast = Toast.makeText(getActivity(), "Please check the variables!", Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * The host activity must implement ValueConsumer. If it does not, attaching fails with a
	 * ClassCastException that names the activity.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onButtonPressed");
		}
	}

	/**
	 * The columns are built here, not in onCreateView, so each new view reuses the same columns
	 * with their entered values. IDs 11, 111, 1111 and 11111 are the keys that bindClickListeners
	 * looks up, and they must stay unique in the fragment's view tree.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		presentValueField = new ColoneFin(getActivity());
		presentValueField.valueView.setId(11);
		futureValueField = new ColoneFin(getActivity());
		futureValueField.valueView.setId(111);
		rateField = new ColoneFin(getActivity());
		rateField.valueView.setId(1111);
		periodsField = new ColoneFin(getActivity());
		periodsField.valueView.setId(11111);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		scrollRoot = new ScrollView(getActivity());
		hostActivity = super.getActivity();
		// Forces landscape on the host activity each time the view is built.
		getActivity()
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rowParams.setMargins(leftMargin, topMargin, 0, 0);

		// Title

		TextView textViewTitle = new TextView(getActivity());
		textViewTitle.setGravity(Gravity.CENTER_HORIZONTAL);

		
		TextView textViewHint = new TextView(getActivity());
		textViewHint.setText("Touch the variables to change their values(scroll for small screens).");
		textViewHint.setTextSize(15);
		textViewTitle.setTextSize(20);
		textViewTitle
				.setText("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)");
		textViewTitle.setClickable(false);
		LinearLayout linearLayoutTitle = new LinearLayout(getActivity());
		linearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutTitle.setMinimumWidth(minWidth);
		linearLayoutTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutTitle.addView(textViewTitle);
		
		LinearLayout linearLayoutHint = new LinearLayout(getActivity());
		linearLayoutHint.setMinimumWidth(minWidth);
		linearLayoutHint.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutHint.addView(textViewHint);

		// buttons
		Button buttonClear = new Button(getActivity());
		Button buttonSolve = new Button(getActivity());
		buttonClear.setText("Reset");
		buttonSolve.setText("Solve");
		LinearLayout linearLayoutButtons = new LinearLayout(getActivity());
		linearLayoutButtons.setMinimumWidth(minWidth);
		linearLayoutButtons.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutButtons.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayoutButtons.addView(buttonClear);
		linearLayoutButtons.addView(buttonSolve);
		// end buttons

		// Result
		LinearLayout linearLayoutResult = new LinearLayout(getActivity());
		HorizontalScrollView horizontalScrollViewResult = new HorizontalScrollView(
				getActivity());
		horizontalScrollViewResult.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		horizontalScrollViewResult.addView(linearLayoutResult);
		linearLayoutResult.setGravity(Gravity.CENTER_HORIZONTAL);
		resultView = new TextView(getActivity());
		resultView.setBackgroundColor(Color.rgb(255, 210, 179));
		// Equal minimum and maximum fix the legend at 1200 pixels wide, and the enclosing
		// HorizontalScrollView lets it scroll on narrower screens.
		resultView.setMinimumWidth(1200);
		resultView.setMaxWidth(1200);
		linearLayoutResult.addView(resultView);
		// end result

		// listeners
		buttonClear.setOnClickListener(new PresentValueAnnuallyClearListener(this));
		buttonSolve.setOnClickListener(new PresentValueAnnuallyComputeListener(this));
		// end listeners

		// content

		contentLayout = new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);

		HorizontalScrollView horizontalScrollView = new HorizontalScrollView(
				getActivity());
		horizontalScrollView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout fieldLayout = new LinearLayout(getActivity());
		horizontalScrollView.addView(fieldLayout);
		// Columns and operators go into fieldLayout in turn, so the row reads PV = FV /(1+ r )
		// with n as a superscript exponent. The columns enter fieldList in PV, FV, r, n order,
		// which isOneVariableEmpty's indexes follow.
		fieldLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		// populate
		fieldList.add(presentValueField);
		presentValueField.setName("PV");
		presentValueField.setUnite("currency");
		fieldLayout.addView(presentValueField);
		presentValueField.setColoneBackgroundColor(Color.rgb(100, 125, 250));

		equalsOperator = new OperationPhy(getActivity());
		equalsOperator.setName("=");
		fieldLayout.addView(equalsOperator);

		fieldList.add(futureValueField);
		futureValueField.setName("FV");
		futureValueField.setUnite("currency");
		fieldLayout.addView(futureValueField);
		futureValueField.setColoneBackgroundColor(Color.rgb(255, 255, 151));

		divideOperator = new OperationPhy(getActivity());
		divideOperator.setName("/(1+");
		fieldLayout.addView(divideOperator);

		fieldList.add(rateField);
		rateField.setName("r");
		rateField.setUnite("%");
		fieldLayout.addView(rateField);
		rateField.setColoneBackgroundColor(Color.rgb(144, 238, 144));

		closeOperator = new OperationPhy(getActivity());
		closeOperator.setName(")");
		fieldLayout.addView(closeOperator);

		fieldList.add(periodsField);
		// Html.fromHtml makes n a superscript, so the name is passed as styled text rather than a
		// plain string.
		periodsField.setName(Html.fromHtml("<sup>n</sup>"));
		periodsField.setUnite("years");
		fieldLayout.addView(periodsField);
		periodsField.setColoneBackgroundColor(Color.rgb(100, 125, 250));

		// end populate
		resultView.setTextSize(18);
		resultView
				.setText("PV:Present value  FV:Future value  r:Nominal annual interest rate  n:Number of years");
		// Add everything to the main linear layout

		contentLayout.addView(linearLayoutTitle);
		contentLayout.addView(linearLayoutHint);
		contentLayout.addView(horizontalScrollView);
		contentLayout.addView(linearLayoutButtons);
		contentLayout.addView(horizontalScrollViewResult);
		LayoutInflater layoutInflater=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The ad layout is inflated without a parent and then appended after the legend row, so
		// the ad sits at the bottom of the page.
		LinearLayout linearLayoutAd=(LinearLayout)layoutInflater.inflate(R.layout.admob_layout, null);
		contentLayout.addView(linearLayoutAd);
		adView=(AdView)linearLayoutAd.findViewById(R.id.adView);
		// The request registers the emulator and one named device as test devices.
		AdRequest adRequest=new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		scrollRoot.addView(contentLayout);
		// The listener lookup happens only now, once the columns are inside scrollRoot's tree.
		bindClickListeners(scrollRoot);

		return scrollRoot;

	}

	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to fieldList again.
		for (Object column : fieldList)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		// Clearing keeps fieldList at exactly the four entries the next onCreateView adds. The
		// removal above is needed because addView throws IllegalStateException for a child that
		// still has a parent.
		fieldList.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
	    // adView is set only in onCreateView, hence the null checks here and in onPause and
	    // onResume.
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }

	  @Override
	  public void onPause() {
	    // The ad is paused before the fragment's own super call, and it is resumed after it.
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
