/*
 * Handles the graph screen's buttons, working directly on the GraphingMath2D it was given. Pan,
 * zoom, reset and re-fit buttons change the X and Y window of whichever function's toggle is
 * checked, and the three toggle buttons choose that function and its input panel. X bounds are
 * read from the function's min and max inputs and written back after each change, but Y bounds
 * live only in the graph's fields. Changing a window blanks that function's two readouts and sets
 * their values to NaN, and a hidden function gets new bounds but is not redrawn.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.XYStepMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own besides the graph. Every click reads and writes the graph's fields
 * directly, so the toggles, inputs, readouts and plot must exist before the first click arrives.
 */
class GraphControlListener implements View.OnClickListener{

		final GraphingMath2D graph;
		
		GraphControlListener(GraphingMath2D graph){
			this.graph=graph;
		}
		
		@Override
		public void onClick(View v) {
			// The case is chosen by the clicked view's id. In each per-function case the toggles
			// are tested in the order 1, 2, 3, so only the first checked function changes, and a
			// click with no toggle checked does nothing.
			switch(v.getId()){
			
			// Pan buttons move the active function's window by a sixth of its range
			case R.id.graphRight:
				// Moves the X window right by a sixth of its width. With X from 0 to 12, dS is 2
				// and the window becomes 2 to 14.
				if(graph.function1Toggle.isChecked()){
					// The readout values belong to the old window, so they are blanked and set to
					// NaN before the bounds move.
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					// The pan starts from the values the inputs hold now. If those differ from the
					// stored bounds, the stored bounds are replaced by them.
					graph.function1XMin=graph.function1XMinInput.getVariable();
					graph.function1XMax=graph.function1XMaxInput.getVariable();
					double dS=(graph.function1XMax-graph.function1XMin)/6;
					graph.function1XMin=graph.function1XMin+dS;
					graph.function1XMax=graph.function1XMax+dS;
					// The shifted bounds are written back so the inputs show the window in use.
					// The next click reads them again as its starting point.
					graph.function1XMinInput.setVariable(graph.function1XMin);
					graph.function1XMaxInput.setVariable(graph.function1XMax);
					// functionNData is not recomputed here. When the function is hidden, its
					// bounds still move but nothing is drawn.
					if(!graph.function1Hidden)graph.plotFunction1(true);
				}else if(graph.function2Toggle.isChecked()){
					graph.function2FirstReadout.valueView.setText("");
					graph.function2FirstReadout.variable=Double.NaN;
					graph.function2SecondReadout.valueView.setText("");
					graph.function2SecondReadout.variable=Double.NaN;
					graph.function2XMin=graph.function2XMinInput.getVariable();
					graph.function2XMax=graph.function2XMaxInput.getVariable();
					double dS=(graph.function2XMax-graph.function2XMin)/6;
					graph.function2XMin=graph.function2XMin+dS;
					graph.function2XMax=graph.function2XMax+dS;
					graph.function2XMinInput.setVariable(graph.function2XMin);
					graph.function2XMaxInput.setVariable(graph.function2XMax);
					if(!graph.function2Hidden)graph.plotFunction2(true);						
				}else if(graph.function3Toggle.isChecked()){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					graph.function3XMin=graph.function3XMinInput.getVariable();
					graph.function3XMax=graph.function3XMaxInput.getVariable();
					double dS=(graph.function3XMax-graph.function3XMin)/6;
					graph.function3XMin=graph.function3XMin+dS;
					graph.function3XMax=graph.function3XMax+dS;
					graph.function3XMinInput.setVariable(graph.function3XMin);
					graph.function3XMaxInput.setVariable(graph.function3XMax);
					if(!graph.function3Hidden)graph.plotFunction3(true);						
				}
				break;
				
			case R.id.graphLeft:
				// This button moves the Y window, not X. Both Y bounds drop by a sixth of the Y
				// height, so Y from -6 to 6 (height 12, step 2) becomes -8 to 4. Y has no input
				// fields, so nothing is read or written back.
				if(graph.function1Toggle.isChecked()){
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					double dS=graph.function1YMax-graph.function1YMin;
					graph.function1YMin=graph.function1YMin-dS/6;
					graph.function1YMax=graph.function1YMax-dS/6;
					if(!graph.function1Hidden)graph.plotFunction1(true);
				}else if(graph.function2Toggle.isChecked()){
					graph.function2FirstReadout.valueView.setText("");
					graph.function2FirstReadout.variable=Double.NaN;
					graph.function2SecondReadout.valueView.setText("");
					graph.function2SecondReadout.variable=Double.NaN;
					double dS=graph.function2YMax-graph.function2YMin;
					graph.function2YMin=graph.function2YMin-dS/6;
					graph.function2YMax=graph.function2YMax-dS/6;
					if(!graph.function2Hidden)graph.plotFunction2(true);						
				}else if(graph.function3Toggle.isChecked()){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					double dS=graph.function3YMax-graph.function3YMin;
					graph.function3YMin=graph.function3YMin-dS/6;
					graph.function3YMax=graph.function3YMax-dS/6;
					if(!graph.function3Hidden)graph.plotFunction3(true);						
				}
				break;
				
			case R.id.graphUp:
				// Both Y bounds rise by a sixth of the height. Y from 0 to 30 has a step of 5 and
				// becomes 5 to 35.
				if(graph.function1Toggle.isChecked()){
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					double dS=graph.function1YMax-graph.function1YMin;
					graph.function1YMin=graph.function1YMin+dS/6;
					graph.function1YMax=graph.function1YMax+dS/6;
					if(!graph.function1Hidden)graph.plotFunction1(true);
				}else if(graph.function2Toggle.isChecked()){
					graph.function2FirstReadout.valueView.setText("");
					graph.function2FirstReadout.variable=Double.NaN;
					graph.function2SecondReadout.valueView.setText("");
					graph.function2SecondReadout.variable=Double.NaN;
					double dS=graph.function2YMax-graph.function2YMin;
					graph.function2YMin=graph.function2YMin+dS/6;
					graph.function2YMax=graph.function2YMax+dS/6;
					if(!graph.function2Hidden)graph.plotFunction2(true);						
				}else if(graph.function3Toggle.isChecked()){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					double dS=graph.function3YMax-graph.function3YMin;
					graph.function3YMin=graph.function3YMin+dS/6;
					graph.function3YMax=graph.function3YMax+dS/6;
					if(!graph.function3Hidden)graph.plotFunction3(true);						
				}
				break;
				
			case R.id.graphDown:
				// Moves the X window left by a sixth of its width, the mirror of the graphRight
				// case. X from 0 to 12 becomes -2 to 10.
				if(graph.function1Toggle.isChecked()){
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					// As with the right pan, the starting bounds come from the inputs, and the
					// moved bounds are written back to them below.
					graph.function1XMin=graph.function1XMinInput.getVariable();
					graph.function1XMax=graph.function1XMaxInput.getVariable();
					double dS=(graph.function1XMax-graph.function1XMin)/6;
					graph.function1XMin=graph.function1XMin-dS;
					graph.function1XMax=graph.function1XMax-dS;
					graph.function1XMinInput.setVariable(graph.function1XMin);
					graph.function1XMaxInput.setVariable(graph.function1XMax);
					if(!graph.function1Hidden)graph.plotFunction1(true);
				}else if(graph.function2Toggle.isChecked()){
					graph.function2FirstReadout.valueView.setText("");
					graph.function2FirstReadout.variable=Double.NaN;
					graph.function2SecondReadout.valueView.setText("");
					graph.function2SecondReadout.variable=Double.NaN;
					graph.function2XMin=graph.function2XMinInput.getVariable();
					graph.function2XMax=graph.function2XMaxInput.getVariable();
					double dS=(graph.function2XMax-graph.function2XMin)/6;
					graph.function2XMin=graph.function2XMin-dS;
					graph.function2XMax=graph.function2XMax-dS;
					graph.function2XMinInput.setVariable(graph.function2XMin);
					graph.function2XMaxInput.setVariable(graph.function2XMax);
					if(!graph.function2Hidden)graph.plotFunction2(true);						
				}else if(graph.function3Toggle.isChecked()){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					graph.function3XMin=graph.function3XMinInput.getVariable();
					graph.function3XMax=graph.function3XMaxInput.getVariable();
					double dS=(graph.function3XMax-graph.function3XMin)/6;
					graph.function3XMin=graph.function3XMin-dS;
					graph.function3XMax=graph.function3XMax-dS;
					graph.function3XMinInput.setVariable(graph.function3XMin);
					graph.function3XMaxInput.setVariable(graph.function3XMax);
					if(!graph.function3Hidden)graph.plotFunction3(true);						
				}
				break;
				
			case R.id.graphInitialize:
				// Resetting is left to the graph's resetFunctionN for the checked function. This
				// case does not touch the readouts or inputs itself.
				if(graph.function1Toggle.isChecked()){
					graph.resetFunction1();
				}else if(graph.function2Toggle.isChecked()){
					graph.resetFunction2();
				}else if(graph.function3Toggle.isChecked()){
					graph.resetFunction3();
				}
				break;
				
			// Zoom out: widen both ranges to twice their size around the centre
			case R.id.buttonZP:
				// Each X bound moves out by half the width and each Y bound by half the height. X
				// from -10 to 10 gives dS 10 and becomes -20 to 20. Y from 0 to 4 gives dy 2 and
				// becomes -2 to 6, and the centres stay at 0 and 2.
				if(graph.function1Toggle.isChecked()){
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					graph.function1XMin=graph.function1XMinInput.getVariable();
					graph.function1XMax=graph.function1XMaxInput.getVariable();
					// If min equals max, dS is zero and the window does not change. If min is
					// above max, dS is negative and the bounds move toward each other.
					double dS=(graph.function1XMax-graph.function1XMin)/2;
					double dy=(graph.function1YMax-graph.function1YMin)/2;
					graph.function1XMin=graph.function1XMin-dS;
					graph.function1XMax=graph.function1XMax+dS;
					graph.function1YMin=graph.function1YMin-dy;
					graph.function1YMax=graph.function1YMax+dy;
					graph.function1XMinInput.setVariable(graph.function1XMin);
					graph.function1XMaxInput.setVariable(graph.function1XMax);
					// The curve data is recomputed for the new window. It is stored even when the
					// function is hidden, and only then is the plot redrawn.
					graph.function1Data=graph.computeFunction1Data();
					if(!graph.function1Hidden)graph.plotFunction1(true);
				}else if(graph.function2Toggle.isChecked()){
					graph.function2FirstReadout.valueView.setText("");
					graph.function2FirstReadout.variable=Double.NaN;
					graph.function2SecondReadout.valueView.setText("");
					graph.function2SecondReadout.variable=Double.NaN;
					graph.function2XMin=graph.function2XMinInput.getVariable();
					graph.function2XMax=graph.function2XMaxInput.getVariable();
					double dS=(graph.function2XMax-graph.function2XMin)/2;
					double dy=(graph.function2YMax-graph.function2YMin)/2;
					graph.function2XMin=graph.function2XMin-dS;
					graph.function2XMax=graph.function2XMax+dS;
					graph.function2YMin=graph.function2YMin-dy;
					graph.function2YMax=graph.function2YMax+dy;
					graph.function2XMinInput.setVariable(graph.function2XMin);
					graph.function2XMaxInput.setVariable(graph.function2XMax);
					graph.function2Data=graph.computeFunction2Data();
					if(!graph.function2Hidden)graph.plotFunction2(true);
				}else if(graph.function3Toggle.isChecked()){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					graph.function3XMin=graph.function3XMinInput.getVariable();
					graph.function3XMax=graph.function3XMaxInput.getVariable();
					double dS=(graph.function3XMax-graph.function3XMin)/2;
					double dy=(graph.function3YMax-graph.function3YMin)/2;
					graph.function3XMin=graph.function3XMin-dS;
					graph.function3XMax=graph.function3XMax+dS;
					graph.function3YMin=graph.function3YMin-dy;
					graph.function3YMax=graph.function3YMax+dy;
					graph.function3XMinInput.setVariable(graph.function3XMin);
					graph.function3XMaxInput.setVariable(graph.function3XMax);
					graph.function3Data=graph.computeFunction3Data();
					if(!graph.function3Hidden)graph.plotFunction3(true);
				}
				break;
				
			// Zoom in: shrink both ranges to half their size around the centre
			case R.id.buttonZM:
				// Each bound moves inward by a quarter of the span. X from 0 to 8 gives dS 2 and
				// becomes 2 to 6, which is half the width around the same centre of 4. Y shrinks
				// the same way.
				if(graph.function1Toggle.isChecked()){
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					graph.function1XMin=graph.function1XMinInput.getVariable();
					graph.function1XMax=graph.function1XMaxInput.getVariable();
					double dS=(graph.function1XMax-graph.function1XMin)/4;
					double dy=(graph.function1YMax-graph.function1YMin)/4;
					graph.function1XMin=graph.function1XMin+dS;
					graph.function1XMax=graph.function1XMax-dS;
					graph.function1YMin=graph.function1YMin+dy;
					graph.function1YMax=graph.function1YMax-dy;
					graph.function1XMinInput.setVariable(graph.function1XMin);
					graph.function1XMaxInput.setVariable(graph.function1XMax);
					// As with zooming out, the data is recomputed for the narrower window before
					// plotting, even when the function is hidden.
					graph.function1Data=graph.computeFunction1Data();
					if(!graph.function1Hidden)graph.plotFunction1(true);
				}else if(graph.function2Toggle.isChecked()){
					graph.function2FirstReadout.valueView.setText("");
					graph.function2FirstReadout.variable=Double.NaN;
					graph.function2SecondReadout.valueView.setText("");
					graph.function2SecondReadout.variable=Double.NaN;
					graph.function2XMin=graph.function2XMinInput.getVariable();
					graph.function2XMax=graph.function2XMaxInput.getVariable();
					double dS=(graph.function2XMax-graph.function2XMin)/4;
					double dy=(graph.function2YMax-graph.function2YMin)/4;
					graph.function2XMin=graph.function2XMin+dS;
					graph.function2XMax=graph.function2XMax-dS;
					graph.function2YMin=graph.function2YMin+dy;
					graph.function2YMax=graph.function2YMax-dy;
					graph.function2XMinInput.setVariable(graph.function2XMin);
					graph.function2XMaxInput.setVariable(graph.function2XMax);
					graph.function2Data=graph.computeFunction2Data();
					if(!graph.function2Hidden)graph.plotFunction2(true);
				}else if(graph.function3Toggle.isChecked()){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					graph.function3XMin=graph.function3XMinInput.getVariable();
					graph.function3XMax=graph.function3XMaxInput.getVariable();
					double dS=(graph.function3XMax-graph.function3XMin)/4;
					double dy=(graph.function3YMax-graph.function3YMin)/4;
					graph.function3XMin=graph.function3XMin+dS;
					graph.function3XMax=graph.function3XMax-dS;
					graph.function3YMin=graph.function3YMin+dy;
					graph.function3YMax=graph.function3YMax-dy;
					graph.function3XMinInput.setVariable(graph.function3XMin);
					graph.function3XMaxInput.setVariable(graph.function3XMax);
					graph.function3Data=graph.computeFunction3Data();
					if(!graph.function3Hidden)graph.plotFunction3(true);
				}				
				break;
				
			// Draw all three functions together in a frame enclosing every range
			case R.id.button10:
				// The all-functions flag is set before drawing. This case blanks only function 1's
				// readouts, and functions 2 and 3 keep theirs.
				graph.showAllFunctions=true;
					graph.function1FirstReadout.valueView.setText("");
					graph.function1FirstReadout.variable=Double.NaN;
					graph.function1SecondReadout.valueView.setText("");
					graph.function1SecondReadout.variable=Double.NaN;
					// All three X windows are refreshed from their inputs, so the frame reflects
					// what the inputs hold now. The Y windows come from the stored fields as they
					// are.
					graph.function1XMin=graph.function1XMinInput.getVariable();
					graph.function1XMax=graph.function1XMaxInput.getVariable();
					graph.function2XMin=graph.function2XMinInput.getVariable();
					graph.function2XMax=graph.function2XMaxInput.getVariable();
					graph.function3XMin=graph.function3XMinInput.getVariable();
					graph.function3XMax=graph.function3XMaxInput.getVariable();
					// The frame is the union of the three windows. X windows of -5 to 5, 0 to 10
					// and -2 to 3 give xmin -5 and xmax 10, and the Y bounds are combined the same
					// way.
					double xmax=Math.max(Math.max(graph.function1XMax, graph.function2XMax),graph.function3XMax);
					double xmin=Math.min(Math.min(graph.function1XMin, graph.function2XMin),graph.function3XMin);
					double ymax=Math.max(Math.max(graph.function1YMax, graph.function2YMax),graph.function3YMax);
					double ymin=Math.min(Math.min(graph.function1YMin, graph.function2YMin),graph.function3YMin);
					// The plot is cleared of earlier series before the three plotFunctionN(false)
					// calls. The axis, border and function series are then added below.
					graph.plot.clear();
					graph.plotFunction1(false);
					graph.plotFunction2(false);
					graph.plotFunction3(false);
					// These are two lines through the origin that span the frame. xivalues and
					// yivalues form the line y=0 from xmax to xmin, and xivalues2 and yivalues2
					// form the line x=0 from ymax to ymin. Both use the axis formatter.
					List <Double> xivalues=new ArrayList<Double>();
					List <Double> yivalues=new ArrayList<Double>();
					List <Double> xivalues2=new ArrayList<Double>();
					List <Double> yivalues2=new ArrayList<Double>();
					xivalues2.add(0d);
					yivalues2.add(ymax);
					xivalues2.add(0d);
					yivalues2.add(ymin);
					xivalues.add(xmax);
					yivalues.add(0d);
					xivalues.add(xmin);
					yivalues.add(0d);
            		com.androidplot.xy.SimpleXYSeries series1 = new com.androidplot.xy.SimpleXYSeries(xivalues, yivalues, "AxeX");
            		graph.plot.addSeries(series1,graph.axisFormatter);
            		com.androidplot.xy.SimpleXYSeries series2 = new com.androidplot.xy.SimpleXYSeries(xivalues2, yivalues2, "AxeX");
            		graph.plot.addSeries(series2,graph.axisFormatter);
            		// These are the frame's four corners: top-left, top-right, bottom-left,
            		// bottom-right. They are drawn with the border formatter.
            		List <Double> xborders=new ArrayList<Double>();
            		List <Double> yborders=new ArrayList<Double>();
            		xborders.add(xmin);
            		yborders.add(ymax);
            		xborders.add(xmax);
            		yborders.add(ymax);
            		xborders.add(xmin);
            		yborders.add(ymin);
            		xborders.add(xmax);
            		yborders.add(ymin);
            		com.androidplot.xy.SimpleXYSeries series3 = new com.androidplot.xy.SimpleXYSeries(xborders, yborders, "Borders");
            		graph.plot.addSeries(series3, graph.borderFormatter);
            		// A function's curve and marker series are added only if the graph holds one,
            		// so a null series is skipped rather than passed to addSeries. Every marker
            		// series uses the border formatter.
            		if(graph.function1Series!=null)graph.plot.addSeries(graph.function1Series, graph.function1Formatter);
            		if(graph.function1MarkerSeries!=null)graph.plot.addSeries(graph.function1MarkerSeries, graph.borderFormatter);
            		if(graph.function2Series!=null)graph.plot.addSeries(graph.function2Series, graph.function2Formatter);
            		if(graph.function2MarkerSeries!=null)graph.plot.addSeries(graph.function2MarkerSeries, graph.borderFormatter);
            		if(graph.function3Series!=null)graph.plot.addSeries(graph.function3Series, graph.function3Formatter);
            		if(graph.function3MarkerSeries!=null)graph.plot.addSeries(graph.function3MarkerSeries, graph.borderFormatter);
            		graph.plot.setVisibility(View.VISIBLE);      		
            		// The Y axis is split into 10 steps whatever its height. The X step instead
            		// follows the frame width.
            		graph.plot.setRangeStep(XYStepMode.SUBDIVIDE, 10.0d);
					// The domain tick step is the frame's X width over 20, so -5..10 gives 0.75.
					graph.plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, (xmax-xmin)/20);
					// Both origins are set to zero, the point where the two axis lines drawn above
					// cross.
					graph.plot.setUserDomainOrigin(0);
					graph.plot.setUserRangeOrigin(0);
            		// A span of 20 or more gets whole-number labels, and a narrower one gets up to
            		// two decimals. For example, -5 to 10 spans 15 and uses "#.##". The Y labels
            		// follow the same rule below.
            		if(xmax-xmin>=20)graph.plot.getGraphWidget().setDomainValueFormat(new DecimalFormat("0"));
            		else graph.plot.setDomainValueFormat(new DecimalFormat("#.##"));
            		if(ymax-ymin>=20)graph.plot.getGraphWidget().setRangeValueFormat(new DecimalFormat("0"));
            		else graph.plot.setRangeValueFormat(new DecimalFormat("#.##"));
            		// FIXED boundaries pin the view to the combined frame instead of letting the
            		// plot size itself to the added series.
            		graph.plot.setDomainBoundaries(xmin, xmax, BoundaryMode.FIXED);
            		graph.plot.setRangeBoundaries(ymin, ymax, BoundaryMode.FIXED);
            		graph.plot.redraw();
				break;
				
			case R.id.button11:
				// This clears the all-functions flag. Only the checked function is refitted, and
				// only if it is not hidden; a hidden checked function gets just the flag change.
				graph.showAllFunctions=false;
				if(graph.function1Toggle.isChecked()){
					if(!graph.function1Hidden){
						graph.function1FirstReadout.valueView.setText("");
						graph.function1FirstReadout.variable=Double.NaN;
						graph.function1SecondReadout.valueView.setText("");
						graph.function1SecondReadout.variable=Double.NaN;
						graph.function1XMin=graph.function1XMinInput.getVariable();
						graph.function1XMax=graph.function1XMaxInput.getVariable();
						// Y is set from the X bounds, not from the data, as half of each. X from
						// -10 to 10 gives Y from -5 to 5, and X from -4 to 2 gives Y from -2 to 1.
						graph.function1YMin=(graph.function1XMin)/2;
						graph.function1YMax=(graph.function1XMax)/2;
						// The data is recomputed for the refitted window before the
						// single-function plot is redrawn.
						graph.function1Data=graph.computeFunction1Data();
						graph.plotFunction1(true);
					}
				}else if(graph.function2Toggle.isChecked()){
					// Function 2 is refitted the same way if shown.
					if(!graph.function2Hidden){
						graph.function2FirstReadout.valueView.setText("");
						graph.function2FirstReadout.variable=Double.NaN;
						graph.function2SecondReadout.valueView.setText("");
						graph.function2SecondReadout.variable=Double.NaN;
						graph.function2XMin=graph.function2XMinInput.getVariable();
						graph.function2XMax=graph.function2XMaxInput.getVariable();
						graph.function2YMin=(graph.function2XMin)/2;
						graph.function2YMax=(graph.function2XMax)/2;
						graph.function2Data=graph.computeFunction2Data();
						graph.plotFunction2(true);
					}
				}else if(graph.function3Toggle.isChecked()){
					// Function 3 is refitted the same way if shown.
					if(!graph.function3Hidden){
					graph.function3FirstReadout.valueView.setText("");
					graph.function3FirstReadout.variable=Double.NaN;
					graph.function3SecondReadout.valueView.setText("");
					graph.function3SecondReadout.variable=Double.NaN;
					graph.function3XMin=graph.function3XMinInput.getVariable();
					graph.function3XMax=graph.function3XMaxInput.getVariable();
					graph.function3YMin=(graph.function3XMin)/2;
					graph.function3YMax=(graph.function3XMax)/2;
					graph.function3Data=graph.computeFunction3Data();
					graph.plotFunction3(true);
					}
				}
			break;
				
				
			case R.id.toggleButton1:
				// Turning on one toggle turns the other two off, so at most one function is
				// checked for the cases above. The input container is then emptied and shows only
				// this function's panel.
				graph.function2Toggle.setChecked(false);
				graph.function3Toggle.setChecked(false);
				graph.inputContainer.removeAllViews();
				graph.inputContainer.addView(graph.function1InputPanel);
				break;
			case R.id.toggleButton2:
				// The same exclusive switch applies to function 2's toggle and input panel.
				graph.function1Toggle.setChecked(false);
				graph.function3Toggle.setChecked(false);
				graph.inputContainer.removeAllViews();
				graph.inputContainer.addView(graph.function2InputPanel);
				break;
			case R.id.toggleButton3:
				// The same exclusive switch applies to function 3's toggle and input panel.
				graph.function2Toggle.setChecked(false);
				graph.function1Toggle.setChecked(false);
				graph.inputContainer.removeAllViews();
				graph.inputContainer.addView(graph.function3InputPanel);
				break;
			}
		}
		
}
