/*
 * Solves the weekly-compounded present-value relation PV = FV / (1 + r/5200)^n for whichever one
 * of its four quantities the user leaves blank. onCreate builds the four ColoneFin columns once
 * and gives their value views fixed ids. onCreateView lays the columns out as a formula row
 * between operator labels and records them in variableFields in reading order. It also wires the
 * Reset and Solve buttons and each value view to listeners that are given this fragment. solve
 * reads all four numbers, checks that exactly three columns show text, then writes the missing
 * quantity back into its column.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.LinkedList;

public class PresentValueForACertainFutureAmountCompoundedWeekly extends Fragment {
	ScrollView scrollView;
	private int topMargin = 0;
	private int leftMargin = 0;
	/**
	 * Holds the four columns in the order PV, FV, r, n. hasThreeFilledVariables reads indices 0 to
	 * 3, so the list is usable only between onCreateView filling it and onDestroyView clearing it.
	 */
	private LinkedList variableFields;
	/**
	 * Pixel minimums that onCreateView applies to the title, hint, button and content layouts.
	 */
	int minHeight;
	int minWidth;
	TextView legendView;
	private AdView adView;
	/**
	 * Created in onCreate, so they and their entered values survive view rebuilds. Their value
	 * views carry ids 11, 111, 1111 and 11111 for PV, FV, r and n.
	 */
	ColoneFin presentValueField;
	ColoneFin rateField;
	ColoneFin futureValueField;
	ColoneFin weeksField;
	private LinearLayout contentLayout;
	private LinearLayout.LayoutParams layoutParams;

	ValueConsumer listener;
	private FragmentActivity hostActivity;
	private OperationPhy weeksOperator;
	private OperationPhy divideOperator;
	private OperationPhy equalsOperator;

	public PresentValueForACertainFutureAmountCompoundedWeekly() {
		minHeight = 800;
		minWidth = 400;
		variableFields = new LinkedList();
	}

	/**
	 * Finds each value view by the id set in onCreate, so it must run after the content is
	 * attached under root; a lookup that misses returns null and setOnClickListener then throws.
	 * It also makes root match the parent's width and wrap its content height.
	 */
	void configureClickListeners(ViewGroup root) {
		TextView presentValueText = (TextView) root.findViewById(11);
		TextView futureValueText = (TextView) root.findViewById(111);
		TextView rateText = (TextView) root.findViewById(1111);
		TextView weeksText = (TextView) root.findViewById(11111);
		presentValueText.setOnClickListener(new PresentValueWeeklyFirstFieldListener(this));
		futureValueText.setOnClickListener(new PresentValueWeeklySecondFieldListener(this));
		rateText.setOnClickListener(new PresentValueWeeklyThirdFieldListener(this));
		weeksText.setOnClickListener(new PresentValueWeeklyFourthFieldListener(this));
		root.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Emptiness is judged by the shown text, not by the stored number. Only a count of exactly
	 * three passes: zero, one, two or four filled columns all fail.
	 */
	public boolean hasThreeFilledVariables() {
		int filledCount = 0;
		for (int index = 0; index < 4; index++) {
			String text = ((ColoneFin) (variableFields.get(index))).valueView
					.getText().toString();
			if (text.length() != 0)
				filledCount++;
		}
		if (filledCount == 3)
			return true;

		return false;
	}

	public void solve() {
		// All four inputs are copied into locals before any branch runs, so a value one branch
		// writes is never fed into a later branch in the same call.
		double presentValue = presentValueField.getVariable();
		double futureValue = futureValueField.getVariable();
		double rate = rateField.getVariable();
		double weeks = weeksField.getVariable();
		if (hasThreeFilledVariables()) {
			// r is a percent and the row shows /52, so r/5200 is the weekly rate. Example: FV
			// 1020.1, r 52 and n 2 give a factor 1.01, squared to 1.0201, so PV is 1000. Needs FV
			// above 0, r strictly between 0 and 1000, and at least one week.
			if (presentValueField.valueView.getText().toString().length() == 0) {
				if (futureValue <= 0.0 || rate <= 0.0 || rate >= 1000.0
						|| weeks < 1.0)
					showCheckError();
				else
					presentValueField.setVariable(futureValue
							/ Math.pow(1.0 + rate / 5200.0, weeks));

			}if (futureValueField.valueView.getText().toString().length() == 0) {
				// Inverse of the PV branch: PV 1000, r 52 and n 2 give 1.0201 × 1000 = 1020.1.
				if (presentValue <= 0.0 || rate <= 0.0 || rate >= 1000.0 || weeks < 1.0)
					showCheckError();
				else
					futureValueField.setVariable(Math.pow(1.0 + rate / 5200.0,
							weeks)
							* presentValue);

			}if (rateField.valueView.getText().toString().length() == 0) {
				// Takes the n-th root of FV/PV as the weekly growth factor. For example,
				// 1020.1/1000 = 1.0201 has square root 1.01; minus 1 gives 0.01, and times 5200
				// gives 52. FV must exceed PV, and a weekly growth of 100% or more is rejected.
				if (futureValue <= presentValue || futureValue <= 0.0 || presentValue <= 0.0 || weeks < 1.0
						|| Math.pow(futureValue / presentValue, 1.0 / weeks) - 1.0 >= 1.0)
					showCheckError();
				else
					rateField.setVariable(5200.0 * (Math.pow(futureValue / presentValue, 1.0
							/ weeks) - 1.0));

			}if (weeksField.valueView.getText().toString().length() == 0) {
				// Solves by logarithms: ln(1.0201) / ln(1.01) = 2, and the result need not be a
				// whole number. FV above PV and r in the open range 0 to 1000 keep both logarithms
				// positive.
				if (futureValue <= presentValue || rate >= 1000.0 || rate <= 0.0 || futureValue <= 0.0
						|| presentValue <= 0.0)
					showCheckError();
				else
					weeksField.setVariable(Math.log(futureValue / presentValue)
							/ Math.log(1.0 + rate / 5200.0));
			}
		} else {
			// Reached before any column is touched, so a rejected call changes nothing.
			Toast toast = Toast.makeText(getActivity(),
					"Please leave one empty variable!", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Calls clearVariable on every column, with no constant check made here.
	 */
	public void clearAll() {
		presentValueField.clearVariable();
		futureValueField.clearVariable();
		rateField.clearVariable();
		weeksField.clearVariable();
	}
	public void showCheckError() {
		Toast toast = Toast.makeText(getActivity(),
				"Please check the variables!", Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement ValueConsumer. A failed cast is rethrown as a
			// ClassCastException naming the activity, so attaching to any other activity fails at
			// once.
			listener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onButtonPressed");
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		presentValueField = new ColoneFin(getActivity());
		presentValueField.valueView.setId(11);
		futureValueField = new ColoneFin(getActivity());
		futureValueField.valueView.setId(111);
		rateField = new ColoneFin(getActivity());
		rateField.valueView.setId(1111);
		weeksField = new ColoneFin(getActivity());
		weeksField.valueView.setId(11111);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle bundle) {
		scrollView = new ScrollView(getActivity());
		hostActivity = super.getActivity();
		// Requests landscape for the whole host activity each time this view is built, not only
		// for this fragment.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(leftMargin, topMargin, 0, 0);
		TextView titleView = new TextView(getActivity());
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView hintView = new TextView(getActivity());
		hintView
				.setText("Touch the variables to change their values(scroll for small screens).");
		hintView.setTextSize(15.0F);
		titleView.setTextSize(20.0F);
		titleView.setText("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED WEEKLY)");
		titleView.setClickable(false);
		LinearLayout titleLayout = new LinearLayout(getActivity());
		titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		titleLayout.setMinimumWidth(minWidth);
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.addView(titleView);
		LinearLayout hintLayout = new LinearLayout(getActivity());
		hintLayout.setMinimumWidth(minWidth);
		hintLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		hintLayout.addView(hintView);
		Button resetButton = new Button(getActivity());
		Button solveButton = new Button(getActivity());
		resetButton.setText("Reset");
		solveButton.setText("Solve");
		LinearLayout buttonLayout = new LinearLayout(getActivity());
		buttonLayout.setMinimumWidth(minWidth);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		buttonLayout.addView(resetButton);
		buttonLayout.addView(solveButton);
		LinearLayout legendLayout = new LinearLayout(getActivity());
		HorizontalScrollView legendScrollView = new HorizontalScrollView(
				getActivity());
		legendScrollView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		legendScrollView.addView(legendLayout);
		legendLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		legendView = new TextView(getActivity());
		legendView.setBackgroundColor(Color.rgb(255, 210, 179));
		// The legend has a fixed 1200 px width inside a horizontal scroll view, so on narrower
		// screens it scrolls sideways instead of wrapping.
		legendView.setMinimumWidth(1200);
		legendView.setMaxWidth(1200);
		legendLayout.addView(legendView);
		resetButton.setOnClickListener(new PresentValueWeeklyClearListener(this));
		solveButton.setOnClickListener(new PresentValueWeeklyComputeListener(this));
		contentLayout = new LinearLayout(getActivity());
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayout.setBackgroundColor(Color.rgb(200, 200, 200));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setMinimumWidth(minWidth);
		contentLayout.setMinimumHeight(minHeight);
		HorizontalScrollView formulaScrollView = new HorizontalScrollView(
				getActivity());
		formulaScrollView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout formulaLayout = new LinearLayout(getActivity());
		formulaScrollView.addView(formulaLayout);
		formulaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		// Columns must go into variableFields in the order PV, FV, r, n, because
		// hasThreeFilledVariables and the id layout assume that order.
		variableFields.add(presentValueField);
		presentValueField.setName("PV");
		presentValueField.setUnite("currency");
		formulaLayout.addView(presentValueField);
		presentValueField.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		// The operator labels sit between the columns so the row reads PV = FV /(1+ r /52) ^n.
		equalsOperator = new OperationPhy(getActivity());
		equalsOperator.setName("=");
		formulaLayout.addView(equalsOperator);
		variableFields.add(futureValueField);
		futureValueField.setName("FV");
		futureValueField.setUnite("currency");
		formulaLayout.addView(futureValueField);
		futureValueField.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		divideOperator = new OperationPhy(getActivity());
		divideOperator.setName("/(1+");
		formulaLayout.addView(divideOperator);
		variableFields.add(rateField);
		rateField.setName("r");
		rateField.setUnite("%");
		formulaLayout.addView(rateField);
		rateField.setColoneBackgroundColor(Color.rgb(144, 238, 144));
		weeksOperator = new OperationPhy(getActivity());
		weeksOperator.setName("/52)");
		formulaLayout.addView(weeksOperator);
		variableFields.add(weeksField);
		// The superscript n marks the weeks column as the exponent in the row.
		weeksField.setName(Html.fromHtml("<sup>n</sup>"));
		weeksField.setUnite("weeks");
		formulaLayout.addView(weeksField);
		weeksField.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		legendView.setTextSize(18.0F);
		legendView
				.setText("PV:Present value  FV:Future value  r:Nominal annual interest rate  n:Number of weeks");
		contentLayout.addView(titleLayout);
		contentLayout.addView(hintLayout);
		contentLayout.addView(formulaScrollView);
		contentLayout.addView(buttonLayout);
		contentLayout.addView(legendScrollView);
		// The ad layout is inflated without a parent and appended last. The request marks the
		// emulator and one listed device as test devices.
		LayoutInflater adInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout adLayout = (LinearLayout) adInflater
				.inflate(R.layout.admob_layout, null);
		contentLayout.addView(adLayout);
		adView = (AdView) adLayout.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		scrollView.addView(contentLayout);
		// This must follow scrollView.addView(contentLayout), since the id lookups search only
		// under scrollView.
		configureClickListeners(scrollView);
		return scrollView;
	}

	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to variableFields again.
		for (Object column : variableFields)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		variableFields.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// adView is assigned only in onCreateView, so it is still null if no view was ever built.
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
}
