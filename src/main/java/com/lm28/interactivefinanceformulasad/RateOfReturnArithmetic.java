/*
 * Solves the arithmetic rate of return r = (Vf − Vi) / Vi × 100 for whichever quantity the user
 * leaves blank. Vi appears twice in the formula row, as two columns of the inner ColoneFin type
 * that are kept equal. A column's setVariable calls syncLinkedVariable with its key, which copies
 * the value into the twin through setVariable2, and setVariable2 does not sync back. onCreate
 * builds the columns and assigns their ids, and onCreateView lays out the row, fills
 * variableFields and wires the listeners. solve reads Vf, r and the first Vi, checks how many
 * columns are blank, and writes the answer back. Throughout, a column counts as blank by its shown
 * text, not by its stored number.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.LinkedList;

public class RateOfReturnArithmetic extends Fragment {
	ScrollView scrollView;
	private int topMargin = 0;
	private int leftMargin = 0;
	/**
	 * Holds r, Vf, Vi and the Vi twin in that order. hasThreeFilledVariables reads indices 0 to 3,
	 * so the list is usable only between onCreateView and onDestroyView.
	 */
	private LinkedList variableFields;
	int minHeight;
	int minWidth;
	TextView legendView;
	private AdView adView;
	/**
	 * Built once in onCreate, so entered values survive view rebuilds. Ids 11, 111, 1111 and 11111
	 * go to r, Vf, Vi and the Vi twin.
	 */
	ColoneFin rateField;
	ColoneFin initialValueBisField;
	ColoneFin finalValueField;
	ColoneFin initialValueField;
	private LinearLayout contentLayout;
	private LinearLayout.LayoutParams layoutParams;

	ValueConsumer listener;
	private FragmentActivity hostActivity;
	private OperationPhy closeParenOperator;
	private OperationPhy minusOperator;
	private OperationPhy equalsOperator;

	public RateOfReturnArithmetic() {
		minHeight = 800;
		minWidth = 400;
		variableFields = new LinkedList();
	}

	/**
	 * Finds value views by the ids set in onCreate, so it must run after the content is attached
	 * under root; a missed lookup returns null and the next call throws.
	 */
	void configureClickListeners(ViewGroup root) {
		TextView rateText = (TextView) root.findViewById(11);
		TextView finalValueText = (TextView) root.findViewById(111);
		TextView initialValueText = (TextView) root.findViewById(1111);
		TextView initialValueBisText = (TextView) root.findViewById(11111);
		rateText.setOnClickListener(new RateOfReturnFirstFieldListener(this));
		finalValueText.setOnClickListener(new RateOfReturnSecondFieldListener(this));
		initialValueText.setOnClickListener(new RateOfReturnThirdFieldListener(this));
		initialValueBisText.setOnClickListener(new RateOfReturnFourthFieldListener(this));
		root.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	// Keeps the two initial-value fields showing the same value.
	public void syncLinkedVariable(String key) {
		// String.matches requires the whole key to match, so "Vibis" does not hit this test. For
		// example, setting Vi to 100 through setVariable copies 100 into the twin. Any other key
		// does nothing.
		if (key.matches("Vi")) {
			double variable = initialValueField.getVariable();
			initialValueBisField.setVariable2(variable);
		} else if (key.matches("Vibis")) {
			double variable = initialValueBisField.getVariable();
			initialValueField.setVariable2(variable);
		}
	}

	/**
	 * Counts all four fields, including both Vi fields. Returns true when exactly one of them
	 * shows empty text, or when only the two Vi fields do, since they are one unknown.
	 */
	public boolean hasThreeFilledVariables() {
		// Needs all four columns in variableFields, or get throws.
		int filledCount = 0;
		for (int index = 0; index < 4; index++) {
			String text = ((ColoneFin) (variableFields.get(index))).valueView
					.getText().toString();
			if (text.length() != 0)
				filledCount++;
		}
		// With r and Vf filled and both Vi blank the count is 2, and the call is accepted. With r
		// and one Vi blank the count is also 2, and the call is rejected.
		if (filledCount == 3 || (filledCount == 2
				&& initialValueField.valueView.getText().length() == 0
				&& initialValueBisField.valueView.getText().length() == 0))
			return true;

		return false;
	}

	public void solve() {
		double rate = rateField.getVariable();
		double finalValue = finalValueField.getVariable();
		initialValueField.getVariable();
		// Only the first Vi is read, because syncLinkedVariable holds the twin equal to it.
		double initialValue = initialValueField.getVariable();
		if (hasThreeFilledVariables()) {
			// With Vf 150 and Vi 100 this gives 100 × 50 / 100 = 50. Only the signs of Vf and Vi
			// are checked, so Vf 90 with Vi 100 yields −10, while a known r of zero or less is
			// rejected by the other branches.
			if (rateField.valueView.getText().toString().length() == 0) {
				if (finalValue <= 0.0 || initialValue <= 0.0)
					showCheckError();
				else
					rateField.setVariable(100.0 * (finalValue - initialValue) / initialValue);

			}if (finalValueField.valueView.getText().toString().length() == 0) {
				// With Vi 100 and r 5 this gives 100 + 5 = 105. r must lie strictly between 0 and
				// 1000.
				if (initialValue <= 0.0 || rate <= 0.0 || rate >= 1000.0)
					showCheckError();
				else
					finalValueField.setVariable(initialValue + initialValue * rate / 100.0);

			}if (initialValueField.valueView.getText().toString().length() == 0) {
				// With Vf 105 and r 5 this gives 105 / 1.05 = 100. Writing through setVariable
				// syncs 100 into the twin, so when both Vi were blank the twin's text is no longer
				// empty and the next branch skips it.
				if (finalValue <= 0.0 || rate <= 0.0 || rate >= 1000.0)
					showCheckError();
				else
					initialValueField.setVariable(finalValue / (1.0 + rate / 100.0));

			}if (initialValueBisField.valueView.getText().toString().length() == 0) {
				// Does work only when the twin alone was blank. It recomputes Vi from Vf and r
				// rather than copying the first Vi, and its setVariable then overwrites the first
				// Vi column through the sync.
				if (finalValue <= 0.0 || rate <= 0.0 || rate >= 1000.0)
					showCheckError();
				else
					initialValueBisField.setVariable(finalValue / (rate / 100.0 + 1.0));
			}
		} else {
			// Reached before any column is touched, so a rejected call changes nothing.
			Toast toast = Toast.makeText(getActivity(),
					"Please leave one empty variable!", Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	/**
	 * Columns marked constant are left as they are. Both Vi columns are cleared directly, since
	 * clearing does not go through the sync.
	 */
	public void clearAll() {
		rateField.clearIfNotConstant();
		finalValueField.clearIfNotConstant();
		initialValueField.clearIfNotConstant();
		initialValueBisField.clearIfNotConstant();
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
			// ClassCastException naming the activity, so the fragment cannot attach elsewhere.
			listener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement onButtonPressed");
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Columns and ids are made here, before onCreateView and the id lookups in
		// configureClickListeners.
		super.onCreate(bundle);
		rateField = new ColoneFin(getActivity());
		rateField.valueView.setId(11);
		finalValueField = new ColoneFin(getActivity());
		finalValueField.valueView.setId(111);
		initialValueField = new ColoneFin(getActivity());
		initialValueField.valueView.setId(1111);
		initialValueBisField = new ColoneFin(getActivity());
		initialValueBisField.valueView.setId(11111);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle bundle) {
		scrollView = new ScrollView(getActivity());
		hostActivity = super.getActivity();
		// Requests landscape for the whole host activity every time the view is rebuilt.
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
		titleView.setText("RATE OF RETURN (ARITHMETIC)");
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
		// The fixed 1200 px legend sits in a horizontal scroll view and scrolls sideways on narrow
		// screens.
		legendView.setMinimumWidth(1200);
		legendView.setMaxWidth(1200);
		legendLayout.addView(legendView);
		resetButton.setOnClickListener(new RateOfReturnClearListener(this));
		solveButton.setOnClickListener(new RateOfReturnComputeListener(this));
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
		// The order of adds must match the indices hasThreeFilledVariables reads and the id
		// layout: r, Vf, Vi, twin.
		variableFields.add(rateField);
		rateField.setName("r");
		rateField.setUnite("%");
		formulaLayout.addView(rateField);
		rateField.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		equalsOperator = new OperationPhy(getActivity());
		equalsOperator.setName("=(");
		formulaLayout.addView(equalsOperator);
		variableFields.add(finalValueField);
		finalValueField.setName("Vf");
		finalValueField.setUnite("currency");
		formulaLayout.addView(finalValueField);
		finalValueField.setColoneBackgroundColor(Color.rgb(255, 255, 151));
		minusOperator = new OperationPhy(getActivity());
		minusOperator.setName("-");
		formulaLayout.addView(minusOperator);
		variableFields.add(initialValueField);
		initialValueField.setName("Vi");
		// These keys link the two Vi columns through syncLinkedVariable, so they must stay "Vi"
		// and "Vibis" to match its tests.
		initialValueField.key = "Vi";
		initialValueField.setUnite("currency");
		formulaLayout.addView(initialValueField);
		initialValueField.setColoneBackgroundColor(Color.rgb(144, 238, 144));
		closeParenOperator = new OperationPhy(getActivity());
		// With the labels in place the row reads r =( Vf - Vi )/ Vi.
		closeParenOperator.setName(")/");
		formulaLayout.addView(closeParenOperator);
		variableFields.add(initialValueBisField);
		initialValueBisField.setName("Vi");
		initialValueBisField.key = "Vibis";
		initialValueBisField.setUnite("currency");
		formulaLayout.addView(initialValueBisField);
		initialValueBisField.setColoneBackgroundColor(Color.rgb(100, 125, 250));
		legendView.setTextSize(18.0F);
		legendView.setText("r:Rate of return  Vf:Final value  Vi:Initial value  Vi:Initial value");
		contentLayout.addView(titleLayout);
		contentLayout.addView(hintLayout);
		contentLayout.addView(formulaScrollView);
		contentLayout.addView(buttonLayout);
		contentLayout.addView(legendScrollView);
		LayoutInflater adInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout adLayout = (LinearLayout) adInflater
				.inflate(R.layout.admob_layout, null);
		// The ad layout is inflated without a parent and appended below the legend. Its request
		// marks the emulator and one listed device as test devices.
		contentLayout.addView(adLayout);
		adView = (AdView) adLayout.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		scrollView.addView(contentLayout);
		// This must follow scrollView.addView(contentLayout), since the lookups search only under
		// scrollView.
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
		// adView is set only in onCreateView, so it stays null if no view was built.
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
	
	/**
	 * One formula column: the value text on top, the name button below it, and the unit text in a
	 * small scroll view at the bottom. Being an inner class, it can call the fragment's
	 * syncLinkedVariable, so every setVariable also updates the column whose key is linked. A
	 * blank column has empty text, and after clearIfNotConstant its value is positive infinity.
	 */
	class ColoneFin extends LinearLayout {
		TextViewFontFit valueView;
		private int topMargin = 0;
		private int leftMargin = 0;
		TextViewFontFit unitView;
		double value = 0.0;
		int state = 0;
		String name = new String();
		String key = new String();
		/**
		 * Set by setConstant. It stops clearIfNotConstant from clearing the column, and when true
		 * the name button is made unclickable.
		 */
		boolean constant = false;
		Button nameButton;
		ScrollView scrollView;
		Context context;
		private android.widget.LinearLayout.LayoutParams layoutParams;

		public ColoneFin(Context context) {
			super(context);
			this.context = context;
			valueView = new TextViewFontFit(context);
			scrollView = new ScrollView(context);
			unitView = new TextViewFontFit(context);
			scrollView.addView(unitView);
			unitView.setGravity(Gravity.CENTER);
			unitView.setMaxHeight(70);
			layoutParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(leftMargin, topMargin, 0, 0);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			nameButton = (Button) inflater.inflate(
					R.layout.colone_button_style, null);
			nameButton
					.setOnClickListener(new ColoneFinKeypadListener(this));
			valueView.setHeight(100);
			valueView.setTypeface(null, Typeface.BOLD);
			valueView.setWidth(50);
			valueView.setGravity(Gravity.CENTER);
			scrollView.setMinimumHeight(50);
			scrollView.setMinimumWidth(50);
			scrollView.setForegroundGravity(Gravity.CENTER);
			scrollView.setBackgroundColor(Color.BLUE);
			// size unit derived from the screen density
			int unitSize = (int) (0.53 * (double) getResources().getDisplayMetrics().densityDpi / 2.5);
			unitView.setMaxHeight((int) (1.4 * (double) unitSize));
			unitView.setMinHeight((int) (1.4 * (double) unitSize));
			unitView.setMinWidth((int) (3.0 * (double) unitSize));
			unitView.setTypeface(null, Typeface.BOLD);
			valueView.setHeight(2 * unitSize);
			valueView.setWidth((int) (3.0 * (double) unitSize));
			scrollView.setMinimumHeight(unitSize);
			scrollView.setMinimumWidth((int) (3.0 * (double) unitSize));
			nameButton.setMinimumWidth((int) (3.0 * (double) unitSize));
			LinearLayout columnLayout = new LinearLayout(context);
			columnLayout.setOrientation(LinearLayout.VERTICAL);
			columnLayout.addView(valueView);
			columnLayout.addView(nameButton);
			columnLayout.addView(scrollView);
			addView(columnLayout);
		}

		/**
		 * Positive infinity leaves no usable stored number, and the empty text is what solve and
		 * hasThreeFilledVariables treat as blank.
		 */
		public void clearIfNotConstant() {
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
			scrollView.setBackgroundColor(color);
		}

		public void setConstant(boolean isConstant, double newValue) {
			constant = isConstant;
			if (isConstant)
				nameButton.setClickable(false);
			setVariable(newValue);
		}

		/**
		 * Same as the two-argument form, but it also replaces the unit text.
		 */
		public void setConstant(boolean isConstant, double newValue, String unit) {
			constant = isConstant;
			if (isConstant) {
				nameButton.setClickable(false);
			}
			setVariable(newValue);
			setUnite(unit);
		}

		public void setName(String newName) {
			name = newName;
			nameButton.setText(name);
		}

		public void setUnite(String unit) {
			unitView.setText(unit);
		}

		/**
		 * After storing and showing the value, this pushes it to the linked twin by key. Keys
		 * other than the two Vi keys push nothing.
		 */
		public void setVariable(double newValue) {
			value = newValue;
			valueView.setText("" + newValue);
			syncLinkedVariable(key);
		}

		/**
		 * This does not call syncLinkedVariable, so a copy into the twin never bounces back into
		 * another sync call.
		 */
		public void setVariable2(double newValue) {
			value = newValue;
			// A NaN from a rejected keypad entry blanks the twin too.
			valueView.setText(Double.isNaN(newValue) ? "" : "" + newValue);
		}
	}
}
