/*
 * Runs a one-variable statistics screen with up to four data series, named A, B, C and M. Each
 * series is an array of ColoneStatsOneVar column widgets. createSeries builds the array from the
 * series count, addSeriesViews puts the columns into seriesLayout, updatePlotSeries reads the
 * included columns into androidplot series, and clearSeries drops the array and resets the count
 * and index fields. A count must be set before createSeries, and createSeries must run before the
 * other three are called for that series. Click, spinner and column listeners are separate classes
 * built with this fragment, which change its package-visible fields. The fragment also forwards
 * lifecycle calls to a banner ad and lets the user drag views by their FrameLayout margins.
 */
package com.lm28.interactivefinanceformulasad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;
import android.util.TypedValue;

import com.androidplot.xy.XYPlot;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own touch listener so that onTouch can move views by rewriting their FrameLayout
 * margins.
 */
public class StatsOneVar extends Fragment implements View.OnTouchListener {
	private Context context;
	ToggleButton toggleA;
	ToggleButton toggleB;
	ToggleButton toggleC;
	ToggleButton toggleM;
	Spinner firstSpinner;
	Spinner secondSpinner;
	/**
	 * One array per series. createSeries allocates it with the matching count, it stays null
	 * before that, and clearSeries sets it back to null.
	 */
	ColoneStatsOneVar[] columnsA;
	ColoneStatsOneVar[] columnsB;
	ColoneStatsOneVar[] columnsC;
	ColoneStatsOneVar[] columnsM;
	/**
	 * Each of these fields starts at -1, and clearSeries sets the pair for a series back to -1.
	 */
	int unitsIndexA = -1;
	int tensIndexA = -1;
	int unitsIndexB = -1;
	int tensIndexB = -1;
	int unitsIndexC = -1;
	int tensIndexC = -1;
	int unitsIndexM = -1;
	int tensIndexM = -1;
	/**
	 * Rebuilt by updatePlotSeries, but only for series whose count is above 2.
	 */
	com.androidplot.xy.XYSeries seriesA;
	com.androidplot.xy.XYSeries seriesB;
	com.androidplot.xy.XYSeries seriesC;
	com.androidplot.xy.XYSeries seriesM;

	private LinkedList entries = new LinkedList();
	/**
	 * Column counts per series. createSeries, addSeriesViews and updatePlotSeries read them, and
	 * clearSeries sets them back to 0.
	 */
	int countA = 0;
	int countB = 0;
	int countC = 0;
	int countM = 0;

	// background colors for the columns:

	int[] seriesColors = new int[] { Color.rgb(100, 125, 250),
			Color.rgb(255, 255, 151), Color.rgb(144, 238, 144),
			Color.rgb(255, 210, 179) };
	/**
	 * Shared by all four series and never reset here, so colours keep cycling across series. For
	 * example, five A columns starting from 0 use colours 0,1,2,3,0, and the next series begins at
	 * colour 1.
	 */
	int colorIndex = 0;

	/**
	 * One formatter per series, each set up in onCreateView from its own XML resource.
	 */
	com.androidplot.xy.LineAndPointFormatter lineFormatter1;
	com.androidplot.xy.LineAndPointFormatter lineFormatter2;
	com.androidplot.xy.LineAndPointFormatter lineFormatter3;
	com.androidplot.xy.LineAndPointFormatter lineFormatter4;
	

	private Button actionButton1;

	private Button actionButton4;
	private Button actionButton5;
	private Button actionButton6;
	private Button actionButton7;
	private Button actionButton8;
	private Button actionButton9;
	private Button actionButton10;

	MyTextView resultText;

	/**
	 * Set in onAttach to the host activity, which must implement ValueConsumer.
	 */
	ValueConsumer buttonListener;

	private LinearLayout rootLayout;
	LinearLayout seriesLayout;
	XYPlot plot;
	private FrameLayout dragFrame;

	private int dragOffsetX; // touch x minus the view's left margin while
								// dragging
	private int dragOffsetY; // touch y minus the view's top margin while
								// dragging
	private AdView adView;

	// list of numLists random values below numPoints
	@SuppressWarnings("unused")
	private List randomValues(int numLists, int numPoints) {
		// Returns numLists ints, each in the range 0 to numPoints-1; for example, randomValues(20,
		// 10) gives 20 values from 0 to 9. numLists of 0 or less gives an empty list, and
		// numPoints must be positive or nextInt throws IllegalArgumentException.
		List numHolder = new ArrayList();
		Random r = new Random();
		int j;
		for (j = 1; j <= numLists; j++) {
			r.nextInt(numPoints);
			numHolder.add(r.nextInt(numPoints));

		}

		return numHolder;

	}
	
	public static boolean isLargeScreen(Context context) {
		
	    // Masks out the screen size bits and compares them with LARGE. Both large and extra-large
	    // screens pass, while small and normal screens fail.
	    return ((context.getResources().getConfiguration().screenLayout & 
	    		android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
	    		 >= Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	// creates a click listener for the buttons and toggles
	private View.OnClickListener createClickListener() {
		// Each call creates a new listener instance, and every instance refers to this fragment.
		return new StatsOneVarClickListener(this);
	}

	// creates the columns of the given series

	final void createSeries(String series) {

		@SuppressWarnings("unused")
		ViewGroup.LayoutParams lparams;
		int j;
		// A single wrap-content LayoutParams object is given to every column built in this call.
		lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// matches tests the whole string as a regex, so only the exact text "A" selects this
		// branch; "a" or "AB" match no branch, and nothing happens.
		if (series.matches("A")) {
			columnsA = new ColoneStatsOneVar[countA];
			// For counts 0 to 2 the array is still allocated at that size, but its slots stay null
			// and no columns are created.
			switch (countA) {
			case 0:
			case 1:
			case 2:
				break;
			default:
				for (j = 0; j < countA; j++) {

					// create a series of widgets based on the type
					columnsA[j] = new ColoneStatsOneVar(getActivity());

					columnsA[j].setColoneBackgroundColor(seriesColors[colorIndex++ % 4]);
					columnsA[j].setLayoutParams(lparams);
					columnsA[j].setVariable(0);
					// Every new column starts with value 0 and frequency 1. On large screens the
					// value text then grows by half: the size is read and written in pixels, so
					// 20px becomes 30px, and the int cast turns 22.5 into 22.
					columnsA[j].setFreq(1);
					//Handle bigger screens
					if (isLargeScreen(context))
						columnsA[j].valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (columnsA[j].valueView.getTextSize() * 1.5));
					// The label is one-based while the listener gets the zero-based j: j=0 gives
					// "a(1)", and the listener index matches the array slot.
					columnsA[j].setName("a(" + (j + 1) + ")");
					columnsA[j].valueView.setOnClickListener(new OneVarArrayAListener(this,j));
				}
				break;

			}

		} else if (series.matches("B")) {
			// Follows the same steps as series A, using "b(n)" labels and OneVarArrayBListener.
			columnsB = new ColoneStatsOneVar[countB];
			switch (countB) {
			case 0:
			case 1:
			case 2:
				break;
			default:
				for (j = 0; j < countB; j++) {

					// create a series of widgets based on the type
					columnsB[j] = new ColoneStatsOneVar(getActivity());
					columnsB[j].setColoneBackgroundColor(seriesColors[colorIndex++ % 4]);
					columnsB[j].setLayoutParams(lparams);
					columnsB[j].setVariable(0);
					columnsB[j].setFreq(1);
					//Handle bigger screens
					if (isLargeScreen(context))
						columnsB[j].valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (columnsB[j].valueView.getTextSize() * 1.5));
					columnsB[j].setName("b(" + (j + 1) + ")");
					columnsB[j].valueView.setOnClickListener(new OneVarArrayBListener(this,j));
				}
				break;

			}

		}

		else if (series.matches("C")) {

			columnsC = new ColoneStatsOneVar[countC];
			switch (countC) {
			case 0:
			case 1:
			case 2:
				break;

			default:
				for (j = 0; j < countC; j++) {

					// create a series of widgets based on the type
					columnsC[j] = new ColoneStatsOneVar(getActivity());

					columnsC[j].setColoneBackgroundColor(seriesColors[colorIndex++ % 4]);
					columnsC[j].setLayoutParams(lparams);
					columnsC[j].setVariable(0);
					columnsC[j].setFreq(1);
					//Handle bigger screens
					if (isLargeScreen(getActivity()))
						columnsC[j].valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (columnsC[j].valueView.getTextSize() * 1.5));
					columnsC[j].setName("c(" + (j + 1) + ")");
					columnsC[j].valueView.setOnClickListener(new OneVarArrayCListener(this,j));
				}
				break;

			}

		}

		else if (series.matches("M")) {
			columnsM = new ColoneStatsOneVar[countM];

			// Cases 0 to 2 for M fall through into default when tensIndexM is not 0. With countM
			// at 0 the loop body does not run, so this only builds columns for counts 1 and 2.
			switch (countM) {
			case 0:
			case 1:
			case 2:
				// small counts still create columns unless tensIndexM is 0
				if (tensIndexM == 0)
					break;

			default:
				for (j = 0; j < countM; j++) {

					// create a series of widgets based on the type
					columnsM[j] = new ColoneStatsOneVar(getActivity());
					columnsM[j].setColoneBackgroundColor(seriesColors[colorIndex++ % 4]);
					columnsM[j].setLayoutParams(lparams);
					columnsM[j].setVariable(0);
					columnsM[j].setFreq(1);
					//Handle bigger screens
					if (isLargeScreen(getActivity()))
						columnsM[j].valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (columnsM[j].valueView.getTextSize() * 1.5));
					columnsM[j].setName("m(" + (j + 1) + ")");
					columnsM[j].valueView.setOnClickListener(new OneVarArrayMListener(this,j));
				}
				break;

			}

		}

	}

	// add the columns of the given series to the series layout
	final void addSeriesViews(String series) {

		@SuppressWarnings("unused")
		ViewGroup.LayoutParams lparams;
		int j;

		lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Requires createSeries to have run for this series at the same count, because the loop
		// reads every slot. A column that already has a parent makes addView throw
		// IllegalStateException, so calling this twice without removing the views fails.
		if (series.matches("A")) {

			switch (countA) {
			case 0:
			case 1:
			case 2:
				break;
			default:
				for (j = 0; j < countA; j++) {
					seriesLayout.addView(columnsA[j]);
				}
				break;

			}

		} else if (series.matches("B")) {

			switch (countB) {
			case 0:
			case 1:
			case 2:
				break;
			default:
				for (j = 0; j < countB; j++) {
					seriesLayout.addView(columnsB[j]);
				}
				break;

			}

		}

		else if (series.matches("C")) {

			switch (countC) {
			case 0:
			case 1:
			case 2:
				break;
			default:
				for (j = 0; j < countC; j++) {
					seriesLayout.addView(columnsC[j]);

				}
				break;

			}

		}

		else if (series.matches("M")) {

			switch (countM) {
			case 0:
			case 1:
			case 2:
				break;
			default:
				for (j = 0; j < countM; j++) {
					seriesLayout.addView(columnsM[j]);
				}
				break;

			}

		}

	}

	/**
	 * Each series with more than 2 columns gets a new SimpleXYSeries built from the values of its
	 * checked columns. With Y_VALS_ONLY, the x position is each value's order in the list.
	 */
	public void updatePlotSeries() {

		int j;
		List numHolder = new LinkedList();

		// With fewer than 3 data there are no columns, and the previous series object is left in
		// place.
		if (countA > 2) {
			// For example, with countA 4 and only columns 0, 2 and 3 checked, three y values are
			// plotted at x = 0, 1 and 2.
			for (j = 0; j < countA; j++) {
				// only adds included columns
				if (columnsA[j].includeToggle.isChecked())
					numHolder.add(columnsA[j].getVariable());
			}

			seriesA = new com.androidplot.xy.SimpleXYSeries(numHolder,
					com.androidplot.xy.SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "A");
		}

		if (countB > 2) {
			// The same list is reused, so it is cleared to keep earlier series' values out of this
			// one.
			numHolder.clear();

			for (j = 0; j < countB; j++) {
				// only adds included columns
				if (columnsB[j].includeToggle.isChecked())

					numHolder.add(columnsB[j].getVariable());
			}

			seriesB = new com.androidplot.xy.SimpleXYSeries(numHolder,
					com.androidplot.xy.SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "B");
		}

		if (countC > 2) {
			numHolder.clear();

			for (j = 0; j < countC; j++) {
				// only adds included columns
				if (columnsC[j].includeToggle.isChecked())
					numHolder.add(columnsC[j].getVariable());
			}

			seriesC = new com.androidplot.xy.SimpleXYSeries(numHolder,
					com.androidplot.xy.SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "C");
		}

		if (countM > 2) {
			numHolder.clear();

			for (j = 0; j < countM; j++) {
				// only adds included columns
				if (columnsM[j].includeToggle.isChecked())
					numHolder.add(columnsM[j].getVariable());
			}

			seriesM = new com.androidplot.xy.SimpleXYSeries(numHolder,
					com.androidplot.xy.SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "M");
		}

	}

	/**
	 * Drops one series' columns and sets its count and index fields back to their starting values.
	 * It does not remove views from seriesLayout.
	 */
	public void clearSeries(String series) {

		int j;

		if (series.matches("A")) {

			// If the count is above 0, the array must not be null, or this loop throws a
			// NullPointerException; with a count of 0 the array is never read.
			for (j = 0; j < countA; j++) {
				columnsA[j] = null;

			}
			columnsA = null;
			unitsIndexA = -1;
			tensIndexA = -1;
			countA = 0;
		} else if (series.matches("B")) {

			for (j = 0; j < countB; j++) {
				columnsB[j] = null;

			}
			columnsB = null;
			unitsIndexB = -1;
			tensIndexB = -1;
			countB = 0;

		}

		else if (series.matches("C")) {

			for (j = 0; j < countC; j++) {
				columnsC[j] = null;

			}
			columnsC = null;
			unitsIndexC = -1;
			tensIndexC = -1;
			countC = 0;

		}

		else if (series.matches("M")) {

			for (j = 0; j < countM; j++) {
				columnsM[j] = null;

			}
			columnsM = null;
			unitsIndexM = -1;
			tensIndexM = -1;
			countM = 0;

		}
	}
		
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);		
		try {
			// super.onAttach runs first so that getActivity() returns the attaching activity. The
			// cast throws with the activity's name if that activity is not a ValueConsumer.
			buttonListener = (ValueConsumer) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
		}				
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// createSeries uses this field for the A and B large-screen check, so it must not be
		// called before onCreateView has set it.
		context = getActivity();
		View rootView = inflater.inflate(R.layout.stats_one_var, container, false);
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// The frame that onTouch redraws after moving a view.
		dragFrame = (FrameLayout) rootView.findViewById(R.id.FrameLayout1);

		rootLayout = (LinearLayout) rootView.findViewById(R.id.LinearLayout1);
		
		rootLayout.setBackgroundColor(Color.rgb(200, 200, 200));

		// layout the columns are added to
		seriesLayout = (LinearLayout) rootView.findViewById(R.id.llserie);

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
		if (isLargeScreen(getActivity()))
			resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (resultText.getTextSize() * 1.6));
		// The result text gets its own listener type, separate from the shared click listener used
		// for the buttons and toggles.
		resultText.setOnClickListener(new OneVarResultClickListener(this));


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

		//dropdown options
		List mylisti = new ArrayList();
		// Position 0 holds a non-digit marker, and positions 1 to 10 hold the digits 0 to 9.
		// Position p therefore stands for digit p-1; for example, position 4 is "3".
		mylisti.add("\u25bc");		
		mylisti.add("0");
		mylisti.add("1");
		mylisti.add("2");
		mylisti.add("3");
		mylisti.add("4");
		mylisti.add("5");
		mylisti.add("6");
		mylisti.add("7");
		mylisti.add("8");
		mylisti.add("9");
		
		// The adapter is constructed with this fragment as well as the activity.
		ArrayAdapter<String> adapterPrimary = new StatsOneVarSpinnerAdapter(this,
				getActivity(), android.R.layout.simple_spinner_dropdown_item, mylisti);

		firstSpinner = (Spinner) rootView.findViewById(R.id.spinner1);

		adapterPrimary
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		firstSpinner.setAdapter(adapterPrimary);
		firstSpinner
				.setOnItemSelectedListener(new OneVarPrimarySpinnerListener(this));
		firstSpinner.setEnabled(false);

		List mylistih = new ArrayList();
		mylistih.add("\u25bc");		
		mylistih.add("0");
		mylistih.add("1");
		mylistih.add("2");
		mylistih.add("3");
		mylistih.add("4");
		mylistih.add("5");
		mylistih.add("6");
		mylistih.add("7");
		mylistih.add("8");
		mylistih.add("9");

		ArrayAdapter<String> adapterSecond = new StatsOneVarDropDownAdapter(this,
				getActivity(), android.R.layout.simple_spinner_dropdown_item, mylistih);

		secondSpinner = (Spinner) rootView.findViewById(R.id.spinner2);

		adapterSecond
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		secondSpinner.setAdapter(adapterSecond);
		secondSpinner
				.setOnItemSelectedListener(new OneVarSecondarySpinnerListener(this));
		secondSpinner.setEnabled(false);

		// setChecked does not fire the OnClickListener attached above, so series A starts selected
		// without running the click handler.
		toggleA.setChecked(true);
		toggleB.setChecked(false);
		toggleC.setChecked(false);
		toggleM.setChecked(false);
		firstSpinner.setEnabled(true);
		secondSpinner.setEnabled(true);

		// initialize our XYPlot reference:
		plot = (com.androidplot.xy.XYPlot) rootView.findViewById(R.id.xyPlot);

		List numHolder1 = randomValues(20, 10);
		new com.androidplot.xy.SimpleXYSeries(numHolder1,
				com.androidplot.xy.SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "Series 1");

		List numHolder2 = randomValues(20, 10);
		new com.androidplot.xy.SimpleXYSeries(numHolder2,
				com.androidplot.xy.SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "Series 2");

		// The point label formatter is set before configure reads the XML resource, which holds
		// the rest of this series' styling.
		lineFormatter1 = new com.androidplot.xy.LineAndPointFormatter();
		lineFormatter1.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		lineFormatter1.configure(getActivity(), R.xml.line_point_formatter_with_plf1);


		// same for second series:
		lineFormatter2 = new com.androidplot.xy.LineAndPointFormatter();
		lineFormatter2.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		lineFormatter2.configure(getActivity(), R.xml.line_point_formatter_with_plf2);

		// and for 3rd series:
		lineFormatter3 = new com.androidplot.xy.LineAndPointFormatter();
		lineFormatter3.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		lineFormatter3.configure(getActivity(), R.xml.line_point_formatter_with_plf3);

		// and for 4th series:
		lineFormatter4 = new com.androidplot.xy.LineAndPointFormatter();
		lineFormatter4.setPointLabelFormatter(new com.androidplot.xy.PointLabelFormatter());
		lineFormatter4.configure(getActivity(), R.xml.line_point_formatter_with_plf4);

		// Every range tick gets a label, and domain labels are drawn at -45 degrees.
		plot.setTicksPerRangeLabel(1);
		plot.getGraphWidget().setDomainLabelOrientation(-45);

		// The plot starts hidden.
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
	  // adView is only set in onCreateView, so the null check covers a fragment destroyed before
	  // its view was built.
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}

	@Override
	public void onPause() {
	  if (adView != null) {
	    // The ad is paused before super.onPause and resumed after super.onResume.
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
	public boolean onTouch(View v, MotionEvent event) {
		// Raw screen coordinates are used because they do not move with the dragged view, whereas
		// view-relative coordinates would shift as the margins change.
		int x_cord = (int) event.getRawX();
		int y_cord = (int) event.getRawY();

		// ACTION_MASK removes the pointer index bits so that multi-touch events still match these
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) v.getLayoutParams();
			// The finger's offset inside the view is kept for the whole drag. For example, a touch
			// at x=300 on a view with leftMargin 100 gives an offset of 200, and moving to x=350
			// sets leftMargin to 150.
			dragOffsetX = x_cord - lParams.leftMargin;
			dragOffsetY = y_cord - lParams.topMargin;
			break;

		case MotionEvent.ACTION_MOVE:
			// v must use FrameLayout.LayoutParams, or this cast throws a ClassCastException.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v
					.getLayoutParams();
			layoutParams.leftMargin = x_cord - dragOffsetX;
			layoutParams.topMargin = y_cord - dragOffsetY;
			layoutParams.bottomMargin = -250;
			layoutParams.rightMargin = -250;
			v.setLayoutParams(layoutParams);
			
			break;

		}

		// redraw the frame holding the dragged view
		dragFrame.invalidate();

		// Returning true consumes ACTION_DOWN, which is needed for the later MOVE events of the
		// same gesture to arrive here.
		return true;
	}
}
