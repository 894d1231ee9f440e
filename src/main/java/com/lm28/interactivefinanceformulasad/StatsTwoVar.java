/*
 * Builds a landscape screen for entering and plotting up to four (x, y, frequency) data sets.
 * onCreateView wires the set toggles, the buttons, the result text and the two digit spinners to
 * listener classes; each of these gets this fragment and works through its package fields. For one
 * set the expected order is: set its count, call createRows, then call drawData to put the rows
 * into dataLayout; clearData resets the set. The plot starts hidden, and the ad view follows the
 * pause, resume and destroy callbacks.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;
import android.util.TypedValue;

import com.androidplot.xy.XYPlot;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for two-variable statistics over up to four data sets, A, B, C and M. Each set has an
 * array of (x, y, frequency) rows, a count and two spinner selections (tens and units) starting
 * at -1. It shares the layout and ids of StatsOneVar.
 */
public class StatsTwoVar extends Fragment {
	ToggleButton toggleA;
	ToggleButton toggleB;
	ToggleButton toggleC;
	ToggleButton toggleM;
	Spinner firstSpinner;
	Spinner secondSpinner;
	/**
	 * Null until createRows runs for the set, and null again after clearData; for a count of three
	 * or more, every slot holds a row.
	 */
	ColoneStatsTwoVar[] rowsA;
	ColoneStatsTwoVar[] rowsB;
	ColoneStatsTwoVar[] rowsC;
	ColoneStatsTwoVar[] rowsM;
	/**
	 * firstSelection is the tens digit and secondSelection the units digit of the count. -1 means
	 * nothing is selected, and clearData restores this value.
	 */
	int firstSelectionA = -1;
	int secondSelectionA = -1;
	int firstSelectionB = -1;
	int secondSelectionB = -1;
	int firstSelectionC = -1;
	int secondSelectionC = -1;
	int firstSelectionM = -1;
	int secondSelectionM = -1;
	com.androidplot.xy.XYSeries seriesA;
	com.androidplot.xy.XYSeries seriesB;
	com.androidplot.xy.XYSeries seriesC;
	com.androidplot.xy.XYSeries seriesM;

	/**
	 * Zero means the set has no rows; newRows and drawData treat any count under 3 as having no
	 * rows to show.
	 */
	int countA = 0;
	int countB = 0;
	int countC = 0;
	int countM = 0;

	// background colors for the rows:

	int[] seriesColors = new int[] { Color.rgb(100, 125, 250),
			Color.rgb(255, 255, 151), Color.rgb(144, 238, 144),
			Color.rgb(255, 210, 179) };
	/**
	 * Shared by all sets and wrapped with % 4, as in StatsOneVar.
	 */
	int colorIndex = 0;

	/**
	 * One formatter per set, each configured in onCreateView from its own XML resource.
	 */
	com.androidplot.xy.LineAndPointFormatter formatterA;
	com.androidplot.xy.LineAndPointFormatter formatterB;
	com.androidplot.xy.LineAndPointFormatter formatterC;
	com.androidplot.xy.LineAndPointFormatter formatterM;

	private Button actionButton1;

	private Button actionButton4;
	private Button actionButton5;
	private Button actionButton6;
	private Button actionButton7;
	private Button actionButton8;
	private Button actionButton9;
	private Button actionButton10;

	/**
	 * Clicks on it go to a TwoVarResultClickListener that holds this fragment.
	 */
	MyTextView resultText;

	/**
	 * The host activity, cast in onAttach; it is null until the fragment attaches.
	 */
	ValueConsumer buttonListener;

	private LinearLayout rootLayout;
	/**
	 * Holds the row views; drawData appends to it, and nothing in this class removes them.
	 */
	LinearLayout dataLayout;
	XYPlot plot;
	private AdView adView;

	// creates a click listener for the buttons and toggles
	private View.OnClickListener createClickListener() {
		// A fresh instance per call, but every instance holds this same fragment, so all controls
		// act on one shared state.
		return new StatsTwoVarClickListener(this);
	}

	// creates count rows named prefix(1)..prefix(count); as in StatsOneVar, a count of 0, 1 or 2
	// gives an array of nulls
	private ColoneStatsTwoVar[] newRows(int count, String prefix) {
		// One params object is shared by every row made in this call.
		ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The array length always equals count, even below 3; a negative count would throw
		// NegativeArraySizeException.
		ColoneStatsTwoVar[] rows = new ColoneStatsTwoVar[count];
		if (count < 3)
			return rows;
		for (int j = 0; j < count; j++) {
			rows[j] = new ColoneStatsTwoVar(getActivity());
			// colorIndex keeps counting across calls and sets: three rows for A take colors 0, 1
			// and 2, then four rows for B take 3, 0, 1 and 2.
			rows[j].setColoneBackgroundColor(seriesColors[colorIndex++ % 4]);
			rows[j].setLayoutParams(lparams);
			// Each new row starts with x = 0, y = 0 and frequency 1.
			rows[j].setVariableX(0);
			rows[j].setVariableY(0);
			rows[j].setFreq(1);
			//Handle bigger screens
			if (StatsOneVar.isLargeScreen(getActivity())) {
				// The cast truncates, so a 15 px text becomes 22 px rather than 22.5.
				rows[j].variableXView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rows[j].variableXView.getTextSize() * 1.5));
				rows[j].variableYView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (rows[j].variableYView.getTextSize() * 1.5));
			}
			// Names count from 1: prefix "b" with a count of 3 gives b(1), b(2) and b(3).
			rows[j].setNameXY(prefix + "(" + (j + 1) + ")");
		}
		return rows;
	}

	// creates the rows of the given set from its count
	final void createRows(String group) {
		// String.matches treats the whole argument as a regular expression; for these single
		// letters that means an exact, case-sensitive match, so "a" or an unknown name changes
		// nothing.
		if (group.matches("A"))
			rowsA = newRows(countA, "a");
		else if (group.matches("B"))
			rowsB = newRows(countB, "b");
		else if (group.matches("C"))
			rowsC = newRows(countC, "c");
		else if (group.matches("M"))
			rowsM = newRows(countM, "m");
	}

	// adds the rows of the given set to the data layout
	final void drawData(String group) {
		// An unknown group name leaves count at 0, so the method returns before rows is used.
		ColoneStatsTwoVar[] rows = null;
		int count = 0;
		if (group.matches("A")) {
			rows = rowsA;
			count = countA;
		} else if (group.matches("B")) {
			rows = rowsB;
			count = countB;
		} else if (group.matches("C")) {
			rows = rowsC;
			count = countC;
		} else if (group.matches("M")) {
			rows = rowsM;
			count = countM;
		}
		// Same threshold as newRows: rows exist only for three or more data.
		if (count < 3)
			return;
		// rows must come from createRows with this same count; raising the count afterwards
		// without rebuilding would read past the end of the array.
		for (int j = 0; j < count; j++)
			dataLayout.addView(rows[j]);
	}

	/**
	 * Drops the rows and resets the selections to -1 and the count to 0. Views already added to
	 * dataLayout stay there.
	 */
	public void clearData(String group) {
		// Uses the same exact-match rule as createRows; any other name leaves every set unchanged.
		if (group.matches("A")) {
			rowsA = null;
			firstSelectionA = -1;
			secondSelectionA = -1;
			countA = 0;
		} else if (group.matches("B")) {
			rowsB = null;
			firstSelectionB = -1;
			secondSelectionB = -1;
			countB = 0;
		} else if (group.matches("C")) {
			rowsC = null;
			firstSelectionC = -1;
			secondSelectionC = -1;
			countC = 0;
		} else if (group.matches("M")) {
			rowsM = null;
			firstSelectionM = -1;
			secondSelectionM = -1;
			countM = 0;
		}
	}

	// plot settings, set on creation and again before each Plot
	void initPlot() {
		// Puts a label on every range tick and slants the domain labels at -45 degrees.
		plot.setTicksPerRangeLabel(1);
		plot.getGraphWidget().setDomainLabelOrientation(-45);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// super.onAttach runs first, so getActivity() already returns the host here; a host that
		// is not a ValueConsumer fails at attach time instead of on the first button press.
		try {
			buttonListener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.stats_one_var, container, false);
		// This is requested on every view creation, so the host turns to landscape whenever this
		// screen is shown.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		rootLayout = (LinearLayout) rootView.findViewById(R.id.LinearLayout1);

		rootLayout.setBackgroundColor(Color.rgb(200, 200, 200));

		// layout the rows are added to
		dataLayout = (LinearLayout) rootView.findViewById(R.id.llserie);

		// instantiate buttons
		actionButton1 = (Button) rootView.findViewById(R.id.button1);
		actionButton4 = (Button) rootView.findViewById(R.id.button4);
		actionButton5 = (Button) rootView.findViewById(R.id.button5);
		actionButton6 = (Button) rootView.findViewById(R.id.button6);
		actionButton7 = (Button) rootView.findViewById(R.id.button7);
		actionButton8 = (Button) rootView.findViewById(R.id.button8);
		actionButton9 = (Button) rootView.findViewById(R.id.button9);
		actionButton10 = (Button) rootView.findViewById(R.id.button10);

		toggleA = (ToggleButton) rootView.findViewById(R.id.toggleButton1);
		toggleB = (ToggleButton) rootView.findViewById(R.id.toggleButton2);
		toggleC = (ToggleButton) rootView.findViewById(R.id.toggleButton3);
		toggleM = (ToggleButton) rootView.findViewById(R.id.toggleButton4);

		// the result text on the screen
		resultText = (MyTextView) rootView.findViewById(R.id.textView1);
		resultText.setTypeface(null, Typeface.BOLD);
		//handle bigger screens
		if (StatsOneVar.isLargeScreen(getActivity()))
			resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (resultText.getTextSize() * 1.6));
		resultText.setOnClickListener(new TwoVarResultClickListener(this));

		toggleA.setOnClickListener(createClickListener());
		toggleB.setOnClickListener(createClickListener());
		toggleC.setOnClickListener(createClickListener());
		toggleM.setOnClickListener(createClickListener());

		// button listeners
		actionButton1.setOnClickListener(createClickListener());
		actionButton4.setOnClickListener(createClickListener());
		actionButton5.setOnClickListener(createClickListener());
		actionButton6.setOnClickListener(createClickListener());
		actionButton7.setOnClickListener(createClickListener());
		actionButton8.setOnClickListener(createClickListener());
		actionButton9.setOnClickListener(createClickListener());
		actionButton10.setOnClickListener(createClickListener());

		//dropdown options: position 0 is the prompt, digit d sits at position d + 1
		List mylisti = new ArrayList();
		// Eleven entries in all: the prompt plus the digits 0 to 9.
		mylisti.add("\u25bc");
		for (int d = 0; d <= 9; d++)
			mylisti.add("" + d);

		// Both spinner adapters are custom classes that also receive this fragment.
		ArrayAdapter<String> adapterPrimary = new StatsTwoVarSpinnerAdapter(this,
				getActivity(), android.R.layout.simple_spinner_dropdown_item, mylisti);

		firstSpinner = (Spinner) rootView.findViewById(R.id.spinner1);

		adapterPrimary
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		firstSpinner.setAdapter(adapterPrimary);
		firstSpinner
				.setOnItemSelectedListener(new TwoVarSpinnerHandlerPrimary(this));

		// A separate copy, so the second adapter does not share the first adapter's backing list.
		List mylistih = new ArrayList(mylisti);

		ArrayAdapter<String> adapterSecond = new StatsTwoVarDropDownAdapter(this,
				getActivity(), android.R.layout.simple_spinner_dropdown_item, mylistih);

		secondSpinner = (Spinner) rootView.findViewById(R.id.spinner2);

		adapterSecond
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		secondSpinner.setAdapter(adapterSecond);
		secondSpinner
				.setOnItemSelectedListener(new TwoVarSpinnerHandlerSecondary(this));

		// Starting state is set A only with both spinners enabled.
		toggleA.setChecked(true);
		toggleB.setChecked(false);
		toggleC.setChecked(false);
		toggleM.setChecked(false);
		firstSpinner.setEnabled(true);
		secondSpinner.setEnabled(true);

		// initialize our XYPlot reference:
		plot = (com.androidplot.xy.XYPlot) rootView.findViewById(R.id.xyPlot);

		// Each formatter gets a point label formatter and then takes its style from a different
		// XML resource, one per set.
		formatterA = new com.androidplot.xy.LineAndPointFormatter();
		formatterA.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		formatterA.configure(getActivity(), R.xml.line_point_formatter_with_plf1);

		formatterB = new com.androidplot.xy.LineAndPointFormatter();
		formatterB.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		formatterB.configure(getActivity(), R.xml.line_point_formatter_with_plf2);

		formatterC = new com.androidplot.xy.LineAndPointFormatter();
		formatterC.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		formatterC.configure(getActivity(), R.xml.line_point_formatter_with_plf3);

		formatterM = new com.androidplot.xy.LineAndPointFormatter();
		formatterM.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		formatterM.configure(getActivity(), R.xml.line_point_formatter_with_plf4);

		initPlot();

		// INVISIBLE rather than GONE, so the plot still takes its layout space while hidden.
		plot.setVisibility(View.INVISIBLE);

		adView = (AdView) rootView.findViewById(R.id.adView);
		// Initiate a generic request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID")
				.build();
		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		return rootView;
	}

	@Override
	public void onDestroy() {
	  // adView is assigned only in onCreateView, so it is still null if this fragment never
	  // created its view.
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}

	@Override
	public void onPause() {
	  // The ad pauses before the fragment's own pause, and onResume resumes it after super, so the
	  // ad runs only while the fragment is active.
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
