/*
 * Builds a landscape screen that shows the future-value formula for payments made twice a month as
 * a row of tappable value columns, and fills in whichever of FV, P, r or n is left empty. onCreate
 * makes the five ColoneFin columns and gives their value views fixed ids. onCreateView places the
 * columns between OperationPhy labels, adds them to columns in the order FV, P, r, n, second r,
 * and binds click listeners by those ids. solve() checks that exactly one field is empty, then
 * uses a closed form for FV, P or n, or Newton's method for the rate. The two rate columns stay
 * equal because setVariable on either one calls syncLinkedRate with that column's linkKey.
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
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;

/**
 * Each column is built in onCreate and survives view rebuilds, so the numbers a user entered
 * outlive onDestroyView.
 */
public class InvestmentFinaleValueTwiceAMonthPayments extends Fragment {

	private OperationPhy divideBy24Operation;
	private OperationPhy divideBy24OperationBis;
	private OperationPhy multiplyOperation;
	private OperationPhy powerSeparator;
	private OperationPhy equalsSign;

	ColoneFin fvColumn;
	ColoneFin paymentColumn;
	ColoneFin rateColumn;
	ColoneFin periodsColumn;
	ColoneFin rateBisColumn;

	TextView formulaText;
	ScrollView scrollView;
	private LinearLayout.LayoutParams layoutParams;

	private int marginTop = 0;
	private int marginLeft = 0;
	/**
	 * Holds the columns in the order onCreateView adds them. hasValidInputCount reads entries 0 to
	 * 3 by position, so that order is part of its contract.
	 */
	private LinkedList columns = new LinkedList();

	private LinearLayout contentLayout;
	ValueConsumer listener;
	private FragmentActivity activity;

	int minWidth = 400;
	int minHeight = 800;

	private AdView adView;

	/*
	 * Newton's method on the future-value residual, using a forward-difference
	 * derivative, starting from a rate of 100.
	 */
	public double solveRate(double varpayment, double varperiods, double varFV) {

		// The step below does double duty: it is both the finite-difference step for the
		// derivative and the convergence tolerance.
		boolean flag = true;
		int k = 0;
		double previousX = 0.0;
		double nextX = 0.0;
		double computedX = 100.0;
		double fprimeX = 1.0;
		double delta = 0.0000001;

		try {

			while (flag) {

				previousX = fvResidual(varpayment, computedX, varperiods, varFV);
				double previousXDeltaX = fvResidual(varpayment, computedX
						+ delta, varperiods, varFV);
				fprimeX = (previousXDeltaX - previousX) / delta;

				// When the iteration cap is reached, this branch ends the loop and k then becomes
				// 500001, so the check after the loop also fires and the result is NaN.
				if (fprimeX != 0.0 && k < 500000) {
					// This is a plain Newton step, x - f(x)/f'(x), with the forward-difference
					// slope taken at computedX.
					nextX = computedX - previousX / fprimeX;
					if (Math.abs(nextX - computedX) < delta)
						flag = false;
					computedX = nextX;
				} else {
					Toast.makeText(getActivity(), "No convergence!",
							Toast.LENGTH_SHORT).show();
					flag = false;
				}
				k++;
			}

			// Either exit without convergence (flat slope or too many steps) makes the method
			// return NaN. solve() then stores that NaN in both rate columns.
			if (fprimeX == 0 || k > 500000) {
				Toast.makeText(getActivity(), "No convergence!",
						Toast.LENGTH_SHORT).show();
				nextX = Double.NaN;
			}

		} catch (Exception e) {
			Toast.makeText(getActivity(), "No solution found!",
					Toast.LENGTH_SHORT).show();
			nextX = Double.NaN;
		}
		return nextX;

	}

	/**
	 * The rate r is a yearly percentage paid 24 times a year, so the rate per period is r/2400.
	 * For example, p=100, r=24, n=24 gives a rate of 0.01 per period and 1.01^24 - 1 ≈ 0.2697.
	 * That yields 100*2400*0.2697/24 ≈ 2697.35, and the residual is zero when FV has that value.
	 */
	double fvResidual(double p, double r, double n, double FV) {
		return (p * 100.0 * 24.0 * (Math.pow(1 + r / 2400, n) - 1) / r - FV);

	}

	/**
	 * The lookups need the ids set in onCreate, and the columns must already sit inside viewGroup.
	 * onCreateView therefore calls this only after the content is added to the scroll view.
	 */
	void setupTouchListeners(ViewGroup viewGroup) {
		TextView fvTextView = (TextView) viewGroup.findViewById(11);
		TextView paymentTextView = (TextView) viewGroup.findViewById(111);
		TextView rateTextView = (TextView) viewGroup.findViewById(1111);
		TextView periodsTextView = (TextView) viewGroup.findViewById(11111);
		TextView rateBisTextView = (TextView) viewGroup.findViewById(111111);

		fvTextView.setOnClickListener(new TwiceAMonthFvFieldListener(this));
		paymentTextView.setOnClickListener(new TwiceAMonthPaymentFieldListener(this));
		rateTextView.setOnClickListener(new TwiceAMonthRateFieldListener(this));
		periodsTextView.setOnClickListener(new TwiceAMonthPeriodsFieldListener(this));
		rateBisTextView.setOnClickListener(new TwiceAMonthRateBisFieldListener(this));
		// These layout params are applied to the passed group, which is the fragment's root scroll
		// view, not to the text views.
		viewGroup.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * String.matches needs a full regex match, so only the exact keys "r" and "rbis" set in
	 * onCreateView do anything. Every other column has an empty linkKey, so the call returns
	 * without effect. setVariable2 does not call back here, which keeps the two rate columns from
	 * updating each other in a loop.
	 */
	public void syncLinkedRate(String rateUnit) {
		if (rateUnit.matches("r"))
			rateBisColumn.setVariable2(rateColumn.getVariable());
		else if (rateUnit.matches("rbis"))
			rateColumn.setVariable2(rateBisColumn.getVariable());
	}

	/**
	 * Counts the filled fields among the first four entries of columns (FV, P, r, n in add order);
	 * the second rate field is not counted. The input is valid with exactly one of the four empty.
	 * A field showing "NaN" counts as filled.
	 * Requires onCreateView to have filled columns.
	 */
	public boolean hasValidInputCount() {
		int ct = 0;
		for (int i = 0; i < 4; i++) {
			ct = (((ColoneFin) columns
					.get(i)).valueView.getText().toString().length() != 0) ? ct + 1
					: ct;
		}
		boolean countIs3 = ct == 3;
		return countIs3;
	}

	/**
	 * All inputs are read before any branch runs, so a branch never sees a value computed by
	 * another. Each branch checks its own domain before writing a result.
	 */
	public void solve() {
		double f = 0.0;
		double p = 0.0;
		double r = 0.0;
		double n = 0.0;
		double r2 = 0.0;

		f = fvColumn.getVariable();
		p = paymentColumn.getVariable();
		r2 = rateColumn.getVariable();
		n = periodsColumn.getVariable();
		// The rate comes from the first rate column only. The second one mirrors it through
		// syncLinkedRate.
		r = rateColumn.getVariable();

		if (hasValidInputCount()) {
			// A field counts as empty by its text, not its variable. A field cleared by
			// resetUnknowns holds +Infinity, but its text is blank.
			if (fvColumn.valueView.getText().toString().length() == 0) {
				// With the inputs above (p=100, r=24, n=24), this branch stores FV ≈ 2697.35.
				if (r > 0.0 && r < 1000.0 && n >= 1.0 && p > 0.0)
					fvColumn.setVariable(p * 100.0 * 24.0
							* (Math.pow(1 + r / 2400, n) - 1) / r);
				else
					showVariableError();
			}

			if (paymentColumn.valueView.getText().toString().length() == 0) {
				// This inverts the FV formula. With f=2697.35, r=24 and n=24, the result is
				// 2697.35*24 / (2400*0.2697) ≈ 100.
				if (r > 0.0 && r < 1000.0 && n >= 1.0 && f > 0.0)
					paymentColumn.setVariable(f * r
							/ (2400.0 * (Math.pow(1 + r / 2400.0, n) - 1.0)));
				else
					showVariableError();
			}

			// The rate is solved only when both rate fields are blank. If just one is blank, no
			// rate branch runs.
			if ((rateColumn.valueView.getText().toString().length() == 0)
					&& (rateBisColumn.valueView.getText().toString().length() == 0)) {
				if (n >= 1.0 && f > 0.0) {
					// The payment p is not range-checked here. solveRate handles a bad result by
					// returning NaN.
					double solvedRate = solveRate(p, n, f);
					rateColumn.setVariable(solvedRate);
					rateBisColumn.setVariable(solvedRate);
				} else {
					showVariableError();
				}
			}

			// Solving FV = p*2400*((1+r/2400)^n - 1)/r for n gives n = ln(f*r/(p*2400) + 1) / ln(1
			// + r/2400). For example, f=2697.35, p=100 and r=24 give ln(1.2697)/ln(1.01) ≈ 24.
			if (periodsColumn.valueView.getText().toString().length() == 0) {
				if (r > 0.0 && r < 1000.0 && f > 0.0 && p > 0.0)
					periodsColumn.setVariable(Math.log((f * r)
							/ (p * 100.0 * 24.0) + 1.0)
							/ Math.log(1 + r / 2400));
				else
					showVariableError();
			}
		} else {
			Toast.makeText(getActivity(), "Please leave one empty variable!",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Columns set as constant keep their values, and each other column gets a blank field. Because
	 * setVariable is not called, syncLinkedRate does not run.
	 */
	public void resetUnknowns() {
		fvColumn.clearIfNotConstant();
		paymentColumn.clearIfNotConstant();
		rateColumn.clearIfNotConstant();
		periodsColumn.clearIfNotConstant();
		rateBisColumn.clearIfNotConstant();
	}

	public void showVariableError() {
		Toast.makeText(getActivity(), "Please check the variables!",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			listener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			// The hosting activity did not implement our interface.
			throw new ClassCastException(activity.toString()
					+ " must implement onButtonPressed");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The ids are powers-of-ten patterns of 1, and each must match the lookup in
		// setupTouchListeners exactly. If the two sides differ, findViewById returns null there.
		super.onCreate(savedInstanceState);

		fvColumn = new ColoneFin(this, getActivity());
		fvColumn.valueView.setId(11);
		paymentColumn = new ColoneFin(this, getActivity());
		paymentColumn.valueView.setId(111);
		rateColumn = new ColoneFin(this, getActivity());
		rateColumn.valueView.setId(1111);
		periodsColumn = new ColoneFin(this, getActivity());
		periodsColumn.valueView.setId(11111);
		rateBisColumn = new ColoneFin(this, getActivity());
		rateBisColumn.valueView.setId(111111);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.scrollView = new ScrollView(getActivity());
		activity = super.getActivity();
		// Forces landscape so the long equation row has room, and horizontal scroll views cover
		// narrower screens.
		getActivity()
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);

		TextView headerText = new TextView(getActivity());
		headerText.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView noteText = new TextView(getActivity());
		noteText.setText("Touch the variables to change their values(scroll for small screens).");
		noteText.setTextSize(15);
		headerText.setTextSize(20);
		headerText.setText("INVESTMENT FINAL VALUE (TWICE A MONTH PAYMENTS)");
		headerText.setClickable(false);

		LinearLayout headerTextBox = new LinearLayout(getActivity());
		headerTextBox.setOrientation(LinearLayout.HORIZONTAL);
		headerTextBox.setMinimumWidth(minWidth);
		headerTextBox.setGravity(Gravity.CENTER_HORIZONTAL);

		headerTextBox.addView(headerText);

		LinearLayout noteTextBox = new LinearLayout(getActivity());
		noteTextBox.setMinimumWidth(minWidth);
		noteTextBox.setGravity(Gravity.CENTER_HORIZONTAL);
		noteTextBox.addView(noteText);

		// Buttons:

		Button resetButton = new Button(getActivity());
		Button solveButton = new Button(getActivity());
		resetButton.setText("Reset");
		solveButton.setText("Solve");

		LinearLayout buttons = new LinearLayout(getActivity());
		buttons.setMinimumWidth(minWidth);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.setGravity(Gravity.CENTER_HORIZONTAL);
		buttons.addView(resetButton);
		buttons.addView(solveButton);

		// formula text space:
		LinearLayout formula = new LinearLayout(getActivity());
		HorizontalScrollView formulaHorizontalScrollView = new HorizontalScrollView(
				getActivity());
		formulaHorizontalScrollView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		formulaHorizontalScrollView.addView(formula);
		formula.setGravity(Gravity.CENTER_HORIZONTAL);

		formulaText = new TextView(getActivity());
		formulaText.setBackgroundColor(Color.rgb(255, 210, 179));
		formulaText.setMinimumWidth(1200);
		formulaText.setMaxWidth(1200);
		formula.addView(formulaText);

		resetButton.setOnClickListener(new InvestmentTwiceAMonthResetListener(this));
		solveButton.setOnClickListener(new InvestmentTwiceAMonthSolveListener(this));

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

		LinearLayout equationRow = new LinearLayout(getActivity());

		horizontalScrollView.addView(equationRow);

		equationRow.setGravity(Gravity.CENTER_HORIZONTAL);

		// Each add here sets a column's position in columns. The first four adds (FV, P, r, n) are
		// the fields counted by hasValidInputCount.
		columns.add(fvColumn);
		fvColumn.setName("FV");
		fvColumn.setUnite("currency");
		equationRow.addView(fvColumn);
		fvColumn.setColoneBackgroundColor(Color.rgb(100, 125, 250)); // blue like

		equalsSign = new OperationPhy(getActivity());
		equalsSign.setName("=");
		equationRow.addView(equalsSign);

		columns.add(paymentColumn);
		paymentColumn.setName("P");
		paymentColumn.setUnite("currency");
		equationRow.addView(paymentColumn);
		paymentColumn.setColoneBackgroundColor(Color.rgb(255, 255, 151)); // like
																			// yellow

		multiplyOperation = new OperationPhy(getActivity());
		multiplyOperation.setName("*((1+");
		equationRow.addView(multiplyOperation);

		columns.add(rateColumn);
		rateColumn.setName("r");
		// This key makes edits to this column copy into rateBisColumn through syncLinkedRate.
		rateColumn.linkKey = "r";
		rateColumn.setUnite("%");

		equationRow.addView(rateColumn);
		rateColumn.setColoneBackgroundColor(Color.rgb(144, 238, 144)); // like lightgreen

		divideBy24Operation = new OperationPhy(getActivity());
		divideBy24Operation.setName("/24)");
		equationRow.addView(divideBy24Operation);

		columns.add(periodsColumn);
		periodsColumn.setName(Html.fromHtml("<sup>n</sup>"));
		periodsColumn.setUnite("bim-periods");
		equationRow.addView(periodsColumn);
		periodsColumn.setColoneBackgroundColor(Color.rgb(100, 125, 250)); // blue like

		powerSeparator = new OperationPhy(getActivity());
		powerSeparator.setName("-1)/(");
		equationRow.addView(powerSeparator);

		columns.add(rateBisColumn);
		rateBisColumn.setName("r");
		// This key makes edits to this column copy back into rateColumn.
		rateBisColumn.linkKey = "rbis";
		rateBisColumn.setUnite("%");
		equationRow.addView(rateBisColumn);
		rateBisColumn.setColoneBackgroundColor(Color.rgb(255, 255, 151)); // like yellow

		divideBy24OperationBis = new OperationPhy(getActivity());
		divideBy24OperationBis.setName("/24)");
		equationRow.addView(divideBy24OperationBis);

		formulaText.setTextSize(18);
		formulaText
				.setText("FV:Future value  P:Payment amount  r:Nominal annual interest rate  n:Number of bimonthly periods");

		// Add content:
		contentLayout.addView(headerTextBox);
		contentLayout.addView(noteTextBox);
		contentLayout.addView(horizontalScrollView);
		contentLayout.addView(buttons);

		contentLayout.addView(formulaHorizontalScrollView);

		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout admobLayout = (LinearLayout) layoutInflater
				.inflate(R.layout.admob_layout, null);
		contentLayout.addView(admobLayout);

		adView = (AdView) admobLayout.findViewById(R.id.adView);

		// Emulators and the listed device are flagged as test devices for ad requests.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

		scrollView.addView(contentLayout);
		// This must follow scrollView.addView(contentLayout) so the column views are descendants
		// and their ids can be found.
		setupTouchListeners(scrollView);

		return scrollView;
	}

	@Override
	public void onPause() {
		// The null check covers a pause that comes before onCreateView has set adView.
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

	@Override
	public void onDestroyView() {
		// The columns built in onCreate outlive this view: they leave its rows here, and
		// onCreateView adds them to columns again.
		for (Object column : columns)
			((ViewGroup) ((View) column).getParent()).removeView((View) column);
		columns.clear();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Frees the ad view when the fragment itself is destroyed, not just its view.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Each column is one formula term. It stacks a value display, a name button that opens the
	 * keypad through TwiceAMonthKeypadOpener, and a unit label inside a scroll view. It keeps its
	 * number in variable and its display in valueView.
	 */
	public static class ColoneFin extends
			android.widget.LinearLayout {

		final InvestmentFinaleValueTwiceAMonthPayments owner;

		private LinearLayout.LayoutParams layoutParams;
		private int marginTop = 0;
		private int marginLeft = 0;

		/**
		 * The number used by solve(). Before any entry it is 0.0, and after a clear it is
		 * +Infinity, while valueView's text decides whether the field counts as empty.
		 */
		double variable = 0.0;
		int precision = 0;
		String unit = new String();
		String linkKey = new String();
		/**
		 * When true, the column ignores resets and its name button is made unclickable.
		 */
		boolean constant = false;
		TextViewFontFit unitView;
		TextViewFontFit valueView;
		ScrollView scrollView;
		Button button;
		Context context;

		public ColoneFin(
				InvestmentFinaleValueTwiceAMonthPayments investmentFinaleValueTwiceAMonthPayments,
				Context context) {
			super(context);
			this.owner = investmentFinaleValueTwiceAMonthPayments;
			this.context = context;
			this.valueView = new TextViewFontFit(context);
			this.scrollView = new ScrollView(context);
			this.unitView = new TextViewFontFit(context);

			this.scrollView.addView(this.unitView);
			this.unitView.setGravity(Gravity.CENTER);
			this.unitView.setMaxHeight(70);
			this.layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.layoutParams.setMargins(this.marginLeft, this.marginTop, 0, 0);

			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.button = (Button) layoutInflater.inflate(
					R.layout.colone_button_style, null);
			this.button
					.setOnClickListener(new TwiceAMonthKeypadOpener(this));

			this.valueView.setHeight(100);
			this.valueView.setTypeface(null, Typeface.BOLD);
			this.valueView.setWidth(50);
			this.valueView.setGravity(Gravity.CENTER);

			this.scrollView.setMinimumHeight(50);
			this.scrollView.setMinimumWidth(50);
			this.scrollView.setForegroundGravity(Gravity.CENTER);
			this.scrollView.setBackgroundColor(Color.BLUE);

			DisplayMetrics displayMetrics = getResources()
					.getDisplayMetrics();
			// Sizes scale with screen density. For example, 320 dpi gives x1 = (int)(0.53*320/2.5)
			// = 67, so the unit label is 93 px high and 201 px wide and the value view is 134 px
			// high. These override the fixed sizes set earlier.
			double d2 = displayMetrics.densityDpi;
			int x1 = (int) (0.53 * d2 / 2.5);
			this.unitView.setMaxHeight((int) (1.4 * x1));
			this.unitView.setMinHeight((int) (1.4 * x1));
			this.unitView.setMinWidth((int) (3.0 * x1));
			this.unitView.setTypeface(null, Typeface.BOLD);
			this.valueView.setHeight(2 * x1);
			this.valueView.setWidth((int) (3.0 * x1));
			this.scrollView.setMinimumHeight(x1);
			this.scrollView.setMinimumWidth((int) (3.0 * x1));
			this.button.setMinimumWidth((int) (3.0 * x1));

			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.addView(this.valueView);
			linearLayout.addView(button);
			linearLayout.addView(this.scrollView);
			addView(linearLayout);
		}

		public void clearIfNotConstant() {

			// A constant column keeps both its number and its text.
			if (!this.constant) {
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

		public void setColoneBackgroundColor(int bgColor) {
			this.valueView.setBackgroundColor(bgColor);
			this.scrollView.setBackgroundColor(bgColor);
		}

		public void setConstant(boolean isConstant, double newValue) {
			this.constant = isConstant;
			// Passing false leaves the button's clickable state as it was.
			if (isConstant) {
				this.button.setClickable(false);
			}
			setVariable(newValue);
		}

		public void setConstant(boolean isConstant, double newValue,
				String newUnit) {
			this.constant = isConstant;
			if (isConstant) {
				this.button.setClickable(false);
			}
			setVariable(newValue);
			setUnite(newUnit);
		}

		public void setName(CharSequence var) {
			this.button.setText(var);
		}

		public void setUnite(String unit) {
			this.unitView.setText(unit);
		}

		/**
		 * The text is the raw double, so 100 shows as "100.0" and NaN as "NaN". A NaN text still
		 * counts as a filled field. The sync call keeps the twin rate column equal.
		 */
		public void setVariable(double newValue) {
			this.variable = newValue;
			this.valueView.setText("" + newValue);
			owner.syncLinkedRate(linkKey);
		}

		/**
		 * Updates only this column, without calling syncLinkedRate, so the copy between the two
		 * rate columns stops after one step.
		 */
		public void setVariable2(double newValue) {
			this.variable = newValue;
			// A NaN from a rejected keypad entry blanks the twin too; a twin already showing NaN,
			// as a failed rate solve leaves both columns, keeps it.
			this.valueView.setText(Double.isNaN(newValue) && !"NaN".contentEquals(this.valueView.getText()) ? "" : "" + newValue);
		}

	}
}
