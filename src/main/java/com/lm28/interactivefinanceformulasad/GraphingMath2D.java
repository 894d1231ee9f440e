/*
 * Plots up to three formulas of x with androidplot in a landscape fragment, each with its own
 * window, samples and trace readouts. onCreateView builds one input panel per function and hands
 * every control key and toggle to one GraphControlListener and the plot to a GraphTouchListener.
 * For one function the data flows from the formula text through computeData into an {x, y} array;
 * plotFunctionN turns it into a series plus window corner markers, and drawFunction clears the
 * plot and shows that function alone. resetFunctionN restores the default window and reruns this
 * chain. The window fields, data arrays and series are package-visible, so other classes in this
 * package can read and change them.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Graphing calculator: three functions of x, each with its own window. The toggles choose the
 * function the controls act on (GraphControlListener) and whose input panel is shown; a touch on
 * the plot traces the chosen function (GraphTouchListener).
 */
public class GraphingMath2D extends Fragment {

	// samples per window width; the samples cover the window and one width on each side of it
	private static final int SAMPLES = 200;

	/**
	 * Shared by all three functions; drawFunction clears it before each single-function view.
	 */
	XYPlot plot;
	ToggleButton function1Toggle, function2Toggle, function3Toggle;
	CheckBox invalidateCheck;
	LinearLayout inputContainer;
	LinearLayout function1InputPanel, function2InputPanel, function3InputPanel;

	/**
	 * Formula rows; computeData reads their valueView text each time samples are computed.
	 */
	RangeeFonction inputFunction1, inputFunction2, inputFunction3;
	/**
	 * X min and X max cells, filled from the window fields by createCell and resetFunctionN.
	 */
	Colone2parties function1XMinInput, function1XMaxInput, function2XMinInput, function2XMaxInput,
		function3XMinInput, function3XMaxInput;
	// x and y of the last traced point of each function
	Colone2parties function1FirstReadout, function1SecondReadout, function2FirstReadout,
		function2SecondReadout, function3FirstReadout, function3SecondReadout;

	// the window of each function
	double function1XMin = -10, function1XMax = 10, function1YMin = -5, function1YMax = 5;
	/**
	 * Only the X bounds have input cells; the Y bounds have none in the panels built here.
	 */
	double function2XMin = -10, function2XMax = 10, function2YMin = -5, function2YMax = 5;
	double function3XMin = -10, function3XMax = 10, function3YMin = -5, function3YMax = 5;

	/**
	 * While a flag is true, resetFunctionN still recomputes that function's samples but does not
	 * draw it.
	 */
	boolean function1Hidden, function2Hidden, function3Hidden;
	// true while the plot shows the three functions together (button10)
	boolean showAllFunctions;

	// {x values, y values} of each function, null while its formula gives nothing
	double[][] function1Data, function2Data, function3Data;
	/**
	 * Built by plotFunctionN from the data arrays; null when the data is null.
	 */
	SimpleXYSeries function1Series, function2Series, function3Series;
	// the four corners of each function's window
	SimpleXYSeries function1MarkerSeries, function2MarkerSeries, function3MarkerSeries;

	/**
	 * Axis lines are black, window corners are grey points without a line, and f1, f2 and f3 are
	 * blue, red and dark green lines.
	 */
	LineAndPointFormatter axisFormatter, borderFormatter, function1Formatter, function2Formatter,
		function3Formatter;

	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.graphing_math_2d, container, false);
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		plot = (XYPlot) rootView.findViewById(R.id.xyPlot);
		function1Toggle = (ToggleButton) rootView.findViewById(R.id.toggleButton1);
		function2Toggle = (ToggleButton) rootView.findViewById(R.id.toggleButton2);
		function3Toggle = (ToggleButton) rootView.findViewById(R.id.toggleButton3);
		invalidateCheck = (CheckBox) rootView.findViewById(R.id.checkBox1);
		inputContainer = (LinearLayout) rootView.findViewById(R.id.LinearLayout1);

		// one listener serves every control key and the three toggles
		GraphControlListener controlListener = new GraphControlListener(this);
		// The three toggles are in this list, so choosing a function goes through the same
		// listener as the control keys.
		int[] controlIds = {R.id.graphRight, R.id.graphLeft, R.id.graphUp, R.id.graphDown,
				R.id.graphInitialize, R.id.buttonZP, R.id.buttonZM, R.id.button10, R.id.button11,
				R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton3};
		for (int id : controlIds) {
			rootView.findViewById(id).setOnClickListener(controlListener);
		}

		inputFunction1 = new RangeeFonction(getActivity());
		inputFunction1.setName("f1(x)=");
		// Cells start from the window fields, so they show -10 and 10 until the window changes.
		function1XMinInput = createCell("X min", function1XMin);
		function1XMaxInput = createCell("X max", function1XMax);
		// Readouts start as NaN, the same value resetFunctionN uses to clear them.
		function1FirstReadout = createCell("x", Double.NaN);
		function1SecondReadout = createCell("y", Double.NaN);
		function1InputPanel = createInputPanel(inputFunction1, function1XMinInput, function1XMaxInput,
				function1FirstReadout, function1SecondReadout);

		inputFunction2 = new RangeeFonction(getActivity());
		inputFunction2.setName("f2(x)=");
		function2XMinInput = createCell("X min", function2XMin);
		function2XMaxInput = createCell("X max", function2XMax);
		function2FirstReadout = createCell("x", Double.NaN);
		function2SecondReadout = createCell("y", Double.NaN);
		function2InputPanel = createInputPanel(inputFunction2, function2XMinInput, function2XMaxInput,
				function2FirstReadout, function2SecondReadout);

		inputFunction3 = new RangeeFonction(getActivity());
		inputFunction3.setName("f3(x)=");
		function3XMinInput = createCell("X min", function3XMin);
		function3XMaxInput = createCell("X max", function3XMax);
		function3FirstReadout = createCell("x", Double.NaN);
		function3SecondReadout = createCell("y", Double.NaN);
		function3InputPanel = createInputPanel(inputFunction3, function3XMinInput, function3XMaxInput,
				function3FirstReadout, function3SecondReadout);

		// the first function is the chosen one at start
		function1Toggle.setChecked(true);
		// Only the chosen function's panel is attached; the other two panels are built now but not
		// added.
		inputContainer.addView(function1InputPanel);

		// formatters are made once the plot exists
		axisFormatter = new LineAndPointFormatter(Color.BLACK, null, null, null);
		borderFormatter = new LineAndPointFormatter(null, Color.GRAY, null, null);
		function1Formatter = new LineAndPointFormatter(Color.BLUE, null, null, null);
		function2Formatter = new LineAndPointFormatter(Color.RED, null, null, null);
		function3Formatter = new LineAndPointFormatter(Color.rgb(0, 150, 0), null, null, null);

		// The touch listener gets the fragment itself, so it can reach the plot, data and
		// readouts.
		plot.setOnTouchListener(new GraphTouchListener(this));
		// INVISIBLE until the first plot, so the plot still takes its layout space.
		plot.setVisibility(View.INVISIBLE);

		adView = (AdView) rootView.findViewById(R.id.adView);
		// addTestDevice with DEVICE_ID_EMULATOR asks for test ads when running on the emulator.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		return rootView;
	}

	private Colone2parties createCell(String name, double value) {
		// Each cell gets its label and starting value; NaN is used for empty readouts.
		Colone2parties cell = new Colone2parties(getActivity());
		cell.setName(name);
		cell.setVariable(value);
		return cell;
	}

	// the formula row, then X min and X max, then the x and y readouts
	private LinearLayout createInputPanel(RangeeFonction function, Colone2parties xMinInput,
			Colone2parties xMaxInput, Colone2parties firstReadout, Colone2parties secondReadout) {
		LinearLayout panel = new LinearLayout(getActivity());
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.addView(function);
		// A LinearLayout is horizontal unless told otherwise, so X min and X max sit side by side,
		// as do the x and y readouts.
		LinearLayout bounds = new LinearLayout(getActivity());
		bounds.addView(xMinInput);
		bounds.addView(xMaxInput);
		panel.addView(bounds);
		LinearLayout readouts = new LinearLayout(getActivity());
		readouts.addView(firstReadout);
		readouts.addView(secondReadout);
		panel.addView(readouts);
		return panel;
	}

	/**
	 * Reads the current window fields, so they must be set before this is called, as
	 * resetFunction1 does.
	 */
	double[][] computeFunction1Data() {
		return computeData(inputFunction1, function1XMin, function1XMax);
	}

	double[][] computeFunction2Data() {
		return computeData(inputFunction2, function2XMin, function2XMax);
	}

	double[][] computeFunction3Data() {
		return computeData(inputFunction3, function3XMin, function3XMax);
	}

	/**
	 * Evaluates the formula the way GraphTouchListener does, over the window and one window width
	 * on each side, so a pan still finds samples. A blank or unreadable formula gives null.
	 */
	private double[][] computeData(RangeeFonction input, double xMin, double xMax) {
		final String function = input.valueView.getText().toString();
		if (function.length() == 0) {
			// A blank formula gives null quietly; only a parse or evaluation failure shows a
			// toast.
			return null;
		}
		// Rewrites before parsing: "rad30" becomes "(pi/180)*30", "-(x+1)" becomes "-1*(x+1)" and
		// "-x^2" becomes "-1*x^2". The rad and deg rewrites need the pi variable set below.
		String parsableExpression = function.replaceAll("rad", "(pi/180)*").replaceAll("deg", "(180/pi)*")
				.replaceAll("-\\(", "-1*(").replaceAll("-x", "-1*x");
		try {
			com.graphbuilder.math.Expression parsableFunction = com.graphbuilder.math.ExpressionTree.parse(parsableExpression);
			com.graphbuilder.math.VarMap variables = new com.graphbuilder.math.VarMap(false);
			// e and pi are set once here, while x is set again for every sample.
			variables.setValue("e", Math.E);
			variables.setValue("pi", Math.PI);
			// Functions are loaded on every call, and cbrt is added after the defaults so it can
			// be used by name.
			com.graphbuilder.math.FuncMap functions = new com.graphbuilder.math.FuncMap();
			functions.loadDefaultFunctions();
			functions.setFunction("cbrt", new CbrtFunction());

			// Example: a window of -10 to 10 gives width 20 and a step of 20 / 200 = 0.1. If xMax
			// equals xMin, every sample gets the same x.
			double width = xMax - xMin;
			// 3 * 200 + 1 = 601 points, so both outer ends are included.
			double[][] data = new double[2][3 * SAMPLES + 1];
			for (int i = 0; i <= 3 * SAMPLES; i++) {
				// With -10 to 10: i = 0 gives -30, i = 200 gives -10, i = 400 gives 10 and i = 600
				// gives 30.
				double x = xMin - width + i * width / SAMPLES;
				variables.setValue("x", x);
				data[0][i] = x;
				// A NaN or infinite y is kept here; createSeries turns it into a gap.
				data[1][i] = parsableFunction.eval(variables, functions);
			}
			return data;
		} catch (Exception e) {
			// Any exception, from parsing or from eval at a single x, discards all samples of this
			// function.
			Toast.makeText(getActivity(), "Syntax error!", Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	/**
	 * Makes the function's series from its samples and the window corners; with draw, shows the
	 * function alone in its window.
	 */
	void plotFunction1(boolean draw) {
		// With null data the series is null too, and drawFunction then shows only the axes and
		// markers.
		function1Series = createSeries(function1Data, "f1");
		function1MarkerSeries = createMarkers(function1XMin, function1XMax, function1YMin, function1YMax);
		if (draw) drawFunction(function1Series, function1MarkerSeries, function1Formatter,
				function1XMin, function1XMax, function1YMin, function1YMax);
	}

	void plotFunction2(boolean draw) {
		// Same steps as plotFunction1, with the second function's data, window and formatter.
		function2Series = createSeries(function2Data, "f2");
		function2MarkerSeries = createMarkers(function2XMin, function2XMax, function2YMin, function2YMax);
		if (draw) drawFunction(function2Series, function2MarkerSeries, function2Formatter,
				function2XMin, function2XMax, function2YMin, function2YMax);
	}

	void plotFunction3(boolean draw) {
		// Same steps for the third function.
		function3Series = createSeries(function3Data, "f3");
		function3MarkerSeries = createMarkers(function3XMin, function3XMax, function3YMin, function3YMax);
		if (draw) drawFunction(function3Series, function3MarkerSeries, function3Formatter,
				function3XMin, function3XMax, function3YMin, function3YMax);
	}

	// NaN and infinite values become null, which the plot leaves as a gap
	private SimpleXYSeries createSeries(double[][] data, String title) {
		if (data == null) {
			return null;
		}
		List<Double> xValues = new ArrayList<Double>();
		List<Double> yValues = new ArrayList<Double>();
		// Every x is kept, so the series stays 601 points long even where y has gaps.
		for (int i = 0; i < data[0].length; i++) {
			xValues.add(data[0][i]);
			yValues.add(Double.isNaN(data[1][i]) || Double.isInfinite(data[1][i]) ? null : data[1][i]);
		}
		return new SimpleXYSeries(xValues, yValues, title);
	}

	/**
	 * Order: top-left, top-right, bottom-left, bottom-right; with borderFormatter they show as
	 * four points.
	 */
	private SimpleXYSeries createMarkers(double xmin, double xmax, double ymin, double ymax) {
		List<Double> xborders = new ArrayList<Double>();
		List<Double> yborders = new ArrayList<Double>();
		xborders.add(xmin);
		yborders.add(ymax);
		xborders.add(xmax);
		yborders.add(ymax);
		xborders.add(xmin);
		yborders.add(ymin);
		xborders.add(xmax);
		yborders.add(ymin);
		return new SimpleXYSeries(xborders, yborders, "Borders");
	}

	// the single-function view, drawn the way button10 draws the three together
	private void drawFunction(SimpleXYSeries series, SimpleXYSeries markers, LineAndPointFormatter formatter,
			double xmin, double xmax, double ymin, double ymax) {
		// Only one function is shown from here on.
		showAllFunctions = false;
		// Removes every series, including other functions drawn by the three-function view.
		plot.clear();
		List<Double> xivalues = new ArrayList<Double>();
		List<Double> yivalues = new ArrayList<Double>();
		List<Double> xivalues2 = new ArrayList<Double>();
		List<Double> yivalues2 = new ArrayList<Double>();
		// The vertical axis is at x = 0 from ymax down to ymin, and the horizontal axis at y = 0
		// runs from xmax to xmin. Both series are titled "AxeX".
		xivalues2.add(0d);
		yivalues2.add(ymax);
		xivalues2.add(0d);
		yivalues2.add(ymin);
		xivalues.add(xmax);
		yivalues.add(0d);
		xivalues.add(xmin);
		yivalues.add(0d);
		plot.addSeries(new SimpleXYSeries(xivalues, yivalues, "AxeX"), axisFormatter);
		plot.addSeries(new SimpleXYSeries(xivalues2, yivalues2, "AxeX"), axisFormatter);
		plot.addSeries(markers, borderFormatter);
		if (series != null) plot.addSeries(series, formatter);
		plot.setVisibility(View.VISIBLE);
		// Ten range steps across the window, and domain ticks every 1/20 of the width: -10 to 10
		// gives one tick per unit.
		plot.setRangeStep(XYStepMode.SUBDIVIDE, 10.0d);
		plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, (xmax - xmin) / 20);
		plot.setUserDomainOrigin(0);
		plot.setUserRangeOrigin(0);
		// A width of 20 or more gives whole-number labels; with -1 to 1 the "#.##" format shows
		// labels such as "0.1".
		if (xmax - xmin >= 20) plot.setDomainValueFormat(new DecimalFormat("0"));
		else plot.setDomainValueFormat(new DecimalFormat("#.##"));
		if (ymax - ymin >= 20) plot.setRangeValueFormat(new DecimalFormat("0"));
		else plot.setRangeValueFormat(new DecimalFormat("#.##"));
		// Fixed boundaries keep the view to the window, not the whole sampled range of three
		// widths.
		plot.setDomainBoundaries(xmin, xmax, BoundaryMode.FIXED);
		plot.setRangeBoundaries(ymin, ymax, BoundaryMode.FIXED);
		// Draws with the series and settings set above.
		plot.redraw();
	}

	/**
	 * Back to the starting window (X -10..10, Y -5..5), with fresh samples and blank readouts.
	 */
	void resetFunction1() {
		// NaN clears the x and y readouts of the last traced point.
		function1FirstReadout.setVariable(Double.NaN);
		function1SecondReadout.setVariable(Double.NaN);
		function1XMin = -10;
		function1XMax = 10;
		function1YMin = -5;
		function1YMax = 5;
		// The input cells follow the restored window.
		function1XMinInput.setVariable(function1XMin);
		function1XMaxInput.setVariable(function1XMax);
		// Samples are recomputed because the window changed; a hidden function keeps them without
		// drawing.
		function1Data = computeFunction1Data();
		if (!function1Hidden) plotFunction1(true);
	}

	void resetFunction2() {
		// Same steps as resetFunction1, for the second function.
		function2FirstReadout.setVariable(Double.NaN);
		function2SecondReadout.setVariable(Double.NaN);
		function2XMin = -10;
		function2XMax = 10;
		function2YMin = -5;
		function2YMax = 5;
		function2XMinInput.setVariable(function2XMin);
		function2XMaxInput.setVariable(function2XMax);
		function2Data = computeFunction2Data();
		if (!function2Hidden) plotFunction2(true);
	}

	void resetFunction3() {
		// Same steps as resetFunction1, for the third function.
		function3FirstReadout.setVariable(Double.NaN);
		function3SecondReadout.setVariable(Double.NaN);
		function3XMin = -10;
		function3XMax = 10;
		function3YMin = -5;
		function3YMax = 5;
		function3XMinInput.setVariable(function3XMin);
		function3XMaxInput.setVariable(function3XMax);
		function3Data = computeFunction3Data();
		if (!function3Hidden) plotFunction3(true);
	}

	@Override
	public void onDestroy() {
		// The null checks cover a fragment whose view was never created.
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
		// The ad resumes after the fragment itself, the reverse of the order in onPause.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
