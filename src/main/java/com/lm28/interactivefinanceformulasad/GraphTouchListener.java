/*
 * Handles touches on the plot of a GraphingMath2D screen. It maps the touch's screen x to a graph
 * x, evaluates one input function's text at that x, writes x and y to that function's two
 * readouts, and moves the plot's domain and range cursors to the point. The three branches repeat
 * the same steps and differ only in which function's input text, range fields and readouts they
 * use. Nothing is cached between touches: every touch re-reads the ranges and re-parses the
 * expression text.
 */
package com.lm28.interactivefinanceformulasad;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Turns a touch inside the plot bounds into an x value for the selected function, evaluates that
 * function there, stores the point and places the cursor. Only the first checked box among
 * function1Toggle, function2Toggle and function3Toggle is traced, in that order.
 */
class GraphTouchListener implements View.OnTouchListener {
    /**
     * Screen whose plot, toggles, input views, range fields, readouts and invalidateCheck are read
     * or written on every touch.
     */
    final GraphingMath2D graph;

    GraphTouchListener(GraphingMath2D graph) {
        this.graph = graph;
    }

    /**
     * Every path returns false, so the touch is never consumed here and the view's own touch
     * handling still runs. The work is done only as side effects on the cursor and the readouts.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch coordinates relative to the plot view, compared below against the grid rectangle.
        float x = event.getX();
        float y = event.getY();

        com.androidplot.xy.XYGraphWidget plotW =  graph.plot.getGraphWidget();
        // Touches outside this rectangle are ignored. Its left, top, width and height anchor both
        // coordinate mappings.
        RectF plotBoundsWidget = plotW.getGridRect();
        // These are bounds combined over all three functions. Only the show-all branches use
        // them, while otherwise the selected function's own range is used.
        double maxXValue = Math.max(Math.max(graph.function1XMax, graph.function2XMax), graph.function3XMax);
        double minXValue = Math.min(Math.min(graph.function1XMin, graph.function2XMin), graph.function3XMin);
        double maxYValue = Math.max(Math.max(graph.function1YMax, graph.function2YMax), graph.function3YMax);
        double minYValue = Math.min(Math.min(graph.function1YMin, graph.function2YMin), graph.function3YMin);

        // With no toggle checked, no branch runs and the touch falls through to the final return.
        if(graph.function1Toggle.isChecked()) {
            // A touch on the labels or margins outside the grid leaves the readouts and the cursor
            // unchanged.
            if(plotBoundsWidget.contains(x, y)) {
                try {
                    // Map the touched screen x into graph coordinates
                    double xValue;
                    if(graph.showAllFunctions) {
                        // Reduces to (x - left) * span / width + min, a linear map from the grid's
                        // left edge to the minimum x and from its right edge to the maximum.
                        // Example: left 50, width 200, min -10, max 10, touch at 150 gives
                        // 100*20/200 - 10 + 0 = 0, the middle of the range.
                        xValue = ((x - plotW.getGridRect().left) * (maxXValue - minXValue) /
                                plotBoundsWidget.width()) - (maxXValue - minXValue) / 2 + (maxXValue + minXValue) / 2;
                    } else {
                        // Same linear map, but over function 1's own x range instead of the
                        // combined one.
                        xValue = ((x - plotW.getGridRect().left) * (graph.function1XMax - graph.function1XMin) /
                                plotBoundsWidget.width()) - (graph.function1XMax - graph.function1XMin) / 2 + (graph.function1XMin + graph.function1XMax) / 2;
                    }

                    // The text is read fresh on each touch, so edits to the input are traced
                    // without any re-setup.
                    final String function1 = graph.inputFunction1.valueView.getText().toString();

                    // Each rad becomes a multiplication by pi/180 and each deg a multiplication by
                    // 180/pi, applied to whatever follows. For example, rad30 turns into
                    // (pi/180)*30.
                    String parsableFunction1Expression1 = function1.replaceAll("rad", "(pi/180)*");
                    String parsableFunction1Expression2 = parsableFunction1Expression1.replaceAll("deg", "(180/pi)*");
                    // replaceAll takes a regex, which is why the parenthesis is escaped. A minus
                    // directly before ( or x becomes a multiplication by -1, so -x^2 turns into
                    // -1*x^2. A binary minus such as 3-x becomes 3-1*x, which has the same value.
                    String parsableFunction1Expression3 = parsableFunction1Expression2.replaceAll("-\\(", "-1*(");
                    String parsableFunction1Expression4 = parsableFunction1Expression3.replaceAll("-x", "-1*x");

                    // Any exception from parsing or evaluation is caught at the end of this branch
                    // and shown as a toast.
                    com.graphbuilder.math.Expression parsableFunction1 = com.graphbuilder.math.ExpressionTree.parse(parsableFunction1Expression4);

                    com.graphbuilder.math.VarMap variables = new com.graphbuilder.math.VarMap(false);
                    // pi must be bound because the rad and deg rewrites above insert it into the
                    // text.
                    variables.setValue("e", Math.E);
                    variables.setValue("pi", Math.PI);
                    com.graphbuilder.math.FuncMap functions = new com.graphbuilder.math.FuncMap();
                    // The default functions plus cbrt, backed by CbrtFunction, are the names this
                    // expression can call.
                    functions.loadDefaultFunctions();
                    functions.setFunction("cbrt", new CbrtFunction());

                    // Binds the touched graph x, so the evaluation yields the function's y at that
                    // point.
                    variables.setValue("x", xValue);
                    double yValue = parsableFunction1.eval(variables, functions);
                    // A NaN or infinite result returns before anything is written, so the readouts
                    // and the cursor keep the previous point.
                    if(Double.isNaN(yValue) || yValue == Double.NEGATIVE_INFINITY || yValue == Double.POSITIVE_INFINITY) {
                        return false;
                    }

                    graph.function1FirstReadout.setVariable(xValue);
                    graph.function1SecondReadout.setVariable(yValue);


                    // Map the computed y value back into screen coordinates for the cursor
                    float yValueWidget;
                    if(graph.showAllFunctions) {
                        // Inverse of the x mapping, flipped because screen y grows downward. It
                        // reduces to (max - y) * height / (max - min) + top. Example: min -10, max
                        // 10, height 400, top 20, y 5 gives 5*400/20 + 20 = 120, a quarter of the
                        // way down the grid.
                        yValueWidget = (float) (((-yValue + (maxYValue - minYValue) / 2 +
                                (maxYValue + minYValue) / 2) * plotBoundsWidget.height() /
                                (maxYValue - minYValue)) + plotW.getGridRect().top);
                    } else {
                        // Same flip, over function 1's own y range.
                        yValueWidget = (float) (((-yValue + (graph.function1YMax - graph.function1YMin) / 2
                                + (graph.function1YMax + graph.function1YMin) / 2) * plotBoundsWidget.height()
                                / (graph.function1YMax - graph.function1YMin)) + plotW.getGridRect().top);
                    }

                    // The domain cursor uses the raw touch x, while the range cursor uses the
                    // screen position recomputed from the curve's y.
                    plotW.setDomainCursorPosition(x);
                    plotW.setRangeCursorPosition(yValueWidget);
                    plotW.setCursorLabelPaint(null);

                    // Only with invalidateCheck checked is a redraw requested after the cursor
                    // moves.
                    if(graph.invalidateCheck.isChecked()) {
                        graph.plot.invalidate();
                        return false;
                    }
                } catch(Exception e) {
                    // Handles parse and evaluation failures for function 1. If the failure comes
                    // before the readouts are set, they keep their earlier values.
                    e.printStackTrace();
                    Toast.makeText(graph.getActivity(), "y value can't be found!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if(graph.function2Toggle.isChecked()) {
            if(plotBoundsWidget.contains(x, y)) {
                try {
                    // Same x mapping as for function 1, using function 2's own x range when not in
                    // show-all mode.
                    double xValue;
                    if(graph.showAllFunctions) {
                        xValue = ((x - plotW.getGridRect().left) * (maxXValue - minXValue) /
                                plotBoundsWidget.width()) - (maxXValue - minXValue) / 2 + (maxXValue + minXValue) / 2;
                    } else {
                        xValue = ((x - plotW.getGridRect().left) * (graph.function2XMax - graph.function2XMin) /
                                plotBoundsWidget.width()) - (graph.function2XMax - graph.function2XMin) / 2 + (graph.function2XMin + graph.function2XMax) / 2;
                    }

                    final String function2 = graph.inputFunction2.valueView.getText().toString();

                    // Same rewrites as for function 1, so rad, deg and the unary minus behave
                    // alike in every input.
                    String parsableFunction2Expression1 = function2.replaceAll("rad", "(pi/180)*");
                    String parsableFunction2Expression2 = parsableFunction2Expression1.replaceAll("deg", "(180/pi)*");
                    String parsableFunction2Expression3 = parsableFunction2Expression2.replaceAll("-\\(", "-1*(");
                    String parsableFunction2Expression4 = parsableFunction2Expression3.replaceAll("-x", "-1*x");

                    com.graphbuilder.math.Expression parsableFunction2 = com.graphbuilder.math.ExpressionTree.parse(parsableFunction2Expression4);

                    com.graphbuilder.math.VarMap variables = new com.graphbuilder.math.VarMap(false);
                    variables.setValue("e", Math.E);
                    variables.setValue("pi", Math.PI);
                    com.graphbuilder.math.FuncMap functions = new com.graphbuilder.math.FuncMap();
                    functions.loadDefaultFunctions();
                    functions.setFunction("cbrt", new CbrtFunction());

                    variables.setValue("x", xValue);
                    double yValue = parsableFunction2.eval(variables, functions);
                    // Same guard: a NaN or infinite y returns before the readouts or the cursor
                    // change.
                    if(Double.isNaN(yValue) || yValue == Double.NEGATIVE_INFINITY || yValue == Double.POSITIVE_INFINITY) {
                        return false;
                    }

                    graph.function2FirstReadout.setVariable(xValue);
                    graph.function2SecondReadout.setVariable(yValue);

                    float yValueWidget;
                    // Screen y for function 2's point. It uses the combined y range in show-all
                    // mode and function 2's own range otherwise.
                    if(graph.showAllFunctions) {
                        yValueWidget = (float) (((-yValue + (maxYValue - minYValue) / 2 +
                                (maxYValue + minYValue) / 2) * plotBoundsWidget.height() /
                                (maxYValue - minYValue)) + plotW.getGridRect().top);
                    } else {
                        yValueWidget = (float) (((-yValue + (graph.function2YMax - graph.function2YMin) / 2
                                + (graph.function2YMax + graph.function2YMin) / 2) * plotBoundsWidget.height()
                                / (graph.function2YMax - graph.function2YMin)) + plotW.getGridRect().top);
                    }


                    plotW.setDomainCursorPosition(x);
                    plotW.setRangeCursorPosition(yValueWidget);
                    plotW.setCursorLabelPaint(null);

                    // As for function 1, a redraw is requested only when invalidateCheck is
                    // checked.
                    if(graph.invalidateCheck.isChecked()) {
                        graph.plot.invalidate();
                        return false;
                    }
                } catch(Exception e) {
                    // Failure handling matches function 1: a toast is shown, and nothing not yet
                    // written is changed.
                    e.printStackTrace();
                    Toast.makeText(graph.getActivity(), "y value can't be found!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if(graph.function3Toggle.isChecked()) {
            if(plotBoundsWidget.contains(x, y)) {
                try {
                    // Same x mapping again, this time over function 3's own x range when not in
                    // show-all mode.
                    double xValue;
                    if(graph.showAllFunctions) {
                        xValue = ((x - plotW.getGridRect().left) * (maxXValue - minXValue) /
                                plotBoundsWidget.width()) - (maxXValue - minXValue) / 2 + (maxXValue + minXValue) / 2;
                    } else {
                        xValue = ((x - plotW.getGridRect().left) * (graph.function3XMax - graph.function3XMin) /
                                plotBoundsWidget.width()) - (graph.function3XMax - graph.function3XMin) / 2 + (graph.function3XMin + graph.function3XMax) / 2;
                    }

                    final String function3 = graph.inputFunction3.valueView.getText().toString();

                    // Identical rewrite chain, keeping function 3's syntax consistent with the
                    // other two inputs.
                    String parsableFunction3Expression1 = function3.replaceAll("rad", "(pi/180)*");
                    String parsableFunction3Expression2 = parsableFunction3Expression1.replaceAll("deg", "(180/pi)*");
                    String parsableFunction3Expression3 = parsableFunction3Expression2.replaceAll("-\\(", "-1*(");
                    String parsableFunction3Expression4 = parsableFunction3Expression3.replaceAll("-x", "-1*x");

                    com.graphbuilder.math.Expression parsableFunction3 = com.graphbuilder.math.ExpressionTree.parse(parsableFunction3Expression4);

                    com.graphbuilder.math.VarMap variables = new com.graphbuilder.math.VarMap(false);
                    variables.setValue("e", Math.E);
                    variables.setValue("pi", Math.PI);
                    com.graphbuilder.math.FuncMap functions = new com.graphbuilder.math.FuncMap();
                    functions.loadDefaultFunctions();
                    functions.setFunction("cbrt", new CbrtFunction());

                    variables.setValue("x", xValue);
                    double yValue = parsableFunction3.eval(variables, functions);
                    // A NaN or infinite y for function 3 also returns early, leaving its readouts
                    // and the cursor as they were.
                    if(Double.isNaN(yValue) || yValue == Double.NEGATIVE_INFINITY || yValue == Double.POSITIVE_INFINITY) {
                        return false;
                    }

                    graph.function3FirstReadout.setVariable(xValue);
                    graph.function3SecondReadout.setVariable(yValue);


                    float yValueWidget;
                    // Screen y for function 3's point, using the combined range in show-all mode
                    // and function 3's own y range otherwise.
                    if(graph.showAllFunctions) {
                        yValueWidget = (float) (((-yValue + (maxYValue - minYValue) / 2 +
                                (maxYValue + minYValue) / 2) * plotBoundsWidget.height() /
                                (maxYValue - minYValue)) + plotW.getGridRect().top);
                    } else {
                        yValueWidget = (float) (((-yValue + (graph.function3YMax - graph.function3YMin) / 2
                                + (graph.function3YMax + graph.function3YMin) / 2) * plotBoundsWidget.height()
                                / (graph.function3YMax - graph.function3YMin)) + plotW.getGridRect().top);
                    }

                    plotW.setDomainCursorPosition(x);
                    plotW.setRangeCursorPosition(yValueWidget);
                    plotW.setCursorLabelPaint(null);

                    // A redraw is requested only when invalidateCheck is checked.
                    if(graph.invalidateCheck.isChecked()) {
                        graph.plot.invalidate();
                        return false;
                    }
                } catch(Exception e) {
                    // A failure while parsing or evaluating function 3 shows the same toast as the
                    // other branches.
                    e.printStackTrace();
                    Toast.makeText(graph.getActivity(), "y value can't be found!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Reached when a branch finishes normally, when the touch lies outside the grid, or when
        // no toggle is checked.
        return false;
    }
}
