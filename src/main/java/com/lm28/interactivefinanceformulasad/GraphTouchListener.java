package com.lm28.interactivefinanceformulasad;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Turns a touch inside the plot bounds into an x value for the selected function, evaluates that
 * function there, stores the point and places the cursor. Only the first checked box among
 * firstCheck, secondCheck and thirdCheck is traced, in that order.
 */
class GraphTouchListener implements View.OnTouchListener {
    final GraphingMath2D graph;

    GraphTouchListener(GraphingMath2D graph) {
        this.graph = graph;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        com.androidplot.xy.r plotW =  graph.plot.getGraphWidget();
        RectF plotBoundsWidget = plotW.d();
        // These are bounds combined over all three functions. Only the log-scale branches use
        // them, while linear mode uses the selected function's own range.
        double maxXValue = Math.max(Math.max(graph.xMax1, graph.xMax2), graph.xMax3);
        double minXValue = Math.min(Math.min(graph.xMin1, graph.xMin2), graph.xMin3);
        double maxYValue = Math.max(Math.max(graph.yMax1, graph.yMax2), graph.yMax3);
        double minYValue = Math.min(Math.min(graph.yMin1, graph.yMin2), graph.yMin3);

        if(graph.firstCheck.isChecked()) {
            // Touches outside the bounds rectangle are ignored, which also keeps the mapped x
            // inside the chosen range.
            if(plotBoundsWidget.contains(x, y)) {
                try {
                    // Map the touched screen x into graph coordinates
                    double xValue;
                    // This reduces to xMin + (x - left) / width * (xMax - xMin). For example, left
                    // 0, width 200, a touch at 50 and a range of -10 to 10 give 50 * 20 / 200 - 10
                    // + 0 = -5.
                    if(graph.isLogScale) {
                        xValue = ((x - plotW.d().left) * (maxXValue - minXValue) /
                                plotBoundsWidget.width()) - (maxXValue - minXValue) / 2 + (maxXValue + minXValue) / 2;
                    } else {
                        xValue = ((x - plotW.d().left) * (graph.xMax1 - graph.xMin1) /
                                plotBoundsWidget.width()) - (graph.xMax1 - graph.xMin1) / 2 + (graph.xMin1 + graph.xMax1) / 2;
                    }

                    final String function1 = graph.inputFunction1.editText.getText().toString();

                    // Each rewrite feeds the next. rad and deg become a multiplying factor, so
                    // "rad30" turns into "(pi/180)*30", and a leading minus before a bracket or x
                    // becomes an explicit multiply by -1. replaceAll takes a regex, hence the
                    // escaped bracket.
                    String parsableFunction1Expression1 = function1.replaceAll("rad", "(pi/180)*");
                    String parsableFunction1Expression2 = parsableFunction1Expression1.replaceAll("deg", "(180/pi)*");
                    String parsableFunction1Expression3 = parsableFunction1Expression2.replaceAll("-\\(", "-1*(");
                    String parsableFunction1Expression4 = parsableFunction1Expression3.replaceAll("-x", "-1*x");

                    com.graphbuilder.math.Expression parsableFunction1 = com.graphbuilder.math.ExpressionTree.parse(parsableFunction1Expression4);

                    // This is built anew on every touch, so no value carries over between touches.
                    com.graphbuilder.math.VarMap volitile1  = new com.graphbuilder.math.VarMap(false);
                    volitile1.setValue("e", Math.E);
                    volitile1.setValue("pi", Math.PI);
                    com.graphbuilder.math.FuncMap  d1 = new com.graphbuilder.math.FuncMap();
                    d1.loadDefaultFunctions();

                    volitile1.setValue("x", xValue);
                    double yValue = parsableFunction1.eval(volitile1, d1);
                    // A NaN or infinite y ends the touch before the stored point or the cursor is
                    // changed.
                    if(Double.isNaN(yValue) || yValue == Double.NEGATIVE_INFINITY || yValue == Double.POSITIVE_INFINITY) {
                        return false;
                    }

                    graph.xVariable1.setVariable(xValue);
                    graph.yVariable1.setVariable(yValue);


                    // Map the computed y value back into screen coordinates for the cursor
                    float yValueWidget;
                    // This is the inverse of the x mapping, with the axis flipped because screen y
                    // grows downward: top + (yMax - y) * height / (yMax - yMin). For example, a
                    // range of -10 to 10, height 400, top 20 and y = 5 give 20 + 5 * 400 / 20 =
                    // 120.
                    if(graph.isLogScale) {
                        yValueWidget = (float) (((-yValue + (maxYValue - minYValue) / 2 +
                                (maxYValue + minYValue) / 2) * plotBoundsWidget.height() /
                                (maxYValue - minYValue)) + plotW.d().top);
                    } else {
                        yValueWidget = (float) (((-yValue + (graph.yMax1 - graph.yMin1) / 2
                                + (graph.yMax1 + graph.yMin1) / 2) * plotBoundsWidget.height()
                                / (graph.yMax1 - graph.yMin1)) + plotW.d().top);
                    }

                    // The touch x is passed unchanged, while y is the screen position of the
                    // computed value.
                    plotW.m(x);
                    plotW.n(yValueWidget);
                    plotW.i(null);

                    // With invalidateCheck on, the whole plot is redrawn after each traced point.
                    if(graph.invalidateCheck.isChecked()) {
                        graph.plot.invalidate();
                        return false;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    Toast.makeText(graph.getActivity(), "y value can't be found!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if(graph.secondCheck.isChecked()) {
            // These are the same steps as the first function, using inputFunction2 and the second
            // set of x and y bounds.
            if(plotBoundsWidget.contains(x, y)) {
                try {
                    double xValue;
                    if(graph.isLogScale) {
                        xValue = ((x - plotW.d().left) * (maxXValue - minXValue) /
                                plotBoundsWidget.width()) - (maxXValue - minXValue) / 2 + (maxXValue + minXValue) / 2;
                    } else {
                        xValue = ((x - plotW.d().left) * (graph.xMax2 - graph.xMin2) /
                                plotBoundsWidget.width()) - (graph.xMax2 - graph.xMin2) / 2 + (graph.xMin2 + graph.xMax2) / 2;
                    }

                    final String function2 = graph.inputFunction2.editText.getText().toString();

                    String parsableFunction2Expression1 = function2.replaceAll("rad", "(pi/180)*");
                    String parsableFunction2Expression2 = parsableFunction2Expression1.replaceAll("deg", "(180/pi)*");
                    String parsableFunction2Expression3 = parsableFunction2Expression2.replaceAll("-\\(", "-1*(");
                    String parsableFunction2Expression4 = parsableFunction2Expression3.replaceAll("-x", "-1*x");

                    com.graphbuilder.math.Expression parsableFunction2 = com.graphbuilder.math.ExpressionTree.parse(parsableFunction2Expression4);

                    com.graphbuilder.math.VarMap volitile1  = new com.graphbuilder.math.VarMap(false);
                    volitile1.setValue("e", Math.E);
                    volitile1.setValue("pi", Math.PI);
                    com.graphbuilder.math.FuncMap  d1 = new com.graphbuilder.math.FuncMap();
                    d1.loadDefaultFunctions();

                    volitile1.setValue("x", xValue);
                    double yValue = parsableFunction2.eval(volitile1, d1);
                    if(Double.isNaN(yValue) || yValue == Double.NEGATIVE_INFINITY || yValue == Double.POSITIVE_INFINITY) {
                        return false;
                    }

                    graph.xVariable2.setVariable(xValue);
                    graph.yVariable2.setVariable(yValue);

                    float yValueWidget;
                    if(graph.isLogScale) {
                        yValueWidget = (float) (((-yValue + (maxYValue - minYValue) / 2 +
                                (maxYValue + minYValue) / 2) * plotBoundsWidget.height() /
                                (maxYValue - minYValue)) + plotW.d().top);
                    } else {
                        yValueWidget = (float) (((-yValue + (graph.yMax2 - graph.yMin2) / 2
                                + (graph.yMax2 + graph.yMin2) / 2) * plotBoundsWidget.height()
                                / (graph.yMax2 - graph.yMin2)) + plotW.d().top);
                    }


                    plotW.m(x);
                    plotW.n(yValueWidget);
                    plotW.i(null);

                    if(graph.invalidateCheck.isChecked()) {
                        graph.plot.invalidate();
                        return false;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    Toast.makeText(graph.getActivity(), "y value can't be found!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if(graph.thirdCheck.isChecked()) {
            // These are the same steps as the first function, using inputFunction3 and the third
            // set of x and y bounds.
            if(plotBoundsWidget.contains(x, y)) {
                try {
                    double xValue;
                    if(graph.isLogScale) {
                        xValue = ((x - plotW.d().left) * (maxXValue - minXValue) /
                                plotBoundsWidget.width()) - (maxXValue - minXValue) / 2 + (maxXValue + minXValue) / 2;
                    } else {
                        xValue = ((x - plotW.d().left) * (graph.xMax3 - graph.xMin3) /
                                plotBoundsWidget.width()) - (graph.xMax3 - graph.xMin3) / 2 + (graph.xMin3 + graph.xMax3) / 2;
                    }

                    final String function3 = graph.inputFunction3.editText.getText().toString();

                    String parsableFunction3Expression1 = function3.replaceAll("rad", "(pi/180)*");
                    String parsableFunction3Expression2 = parsableFunction3Expression1.replaceAll("deg", "(180/pi)*");
                    String parsableFunction3Expression3 = parsableFunction3Expression2.replaceAll("-\\(", "-1*(");
                    String parsableFunction3Expression4 = parsableFunction3Expression3.replaceAll("-x", "-1*x");

                    com.graphbuilder.math.Expression parsableFunction3 = com.graphbuilder.math.ExpressionTree.parse(parsableFunction3Expression4);

                    com.graphbuilder.math.VarMap volitile1  = new com.graphbuilder.math.VarMap(false);
                    volitile1.setValue("e", Math.E);
                    volitile1.setValue("pi", Math.PI);
                    com.graphbuilder.math.FuncMap  d1 = new com.graphbuilder.math.FuncMap();
                    d1.loadDefaultFunctions();

                    volitile1.setValue("x", xValue);
                    double yValue = parsableFunction3.eval(volitile1, d1);
                    if(Double.isNaN(yValue) || yValue == Double.NEGATIVE_INFINITY || yValue == Double.POSITIVE_INFINITY) {
                        return false;
                    }

                    graph.xVariable3.setVariable(xValue);
                    graph.yVariable3.setVariable(yValue);


                    float yValueWidget;
                    if(graph.isLogScale) {
                        yValueWidget = (float) (((-yValue + (maxYValue - minYValue) / 2 +
                                (maxYValue + minYValue) / 2) * plotBoundsWidget.height() /
                                (maxYValue - minYValue)) + plotW.d().top);
                    } else {
                        yValueWidget = (float) (((-yValue + (graph.yMax3 - graph.yMin3) / 2
                                + (graph.yMax3 + graph.yMin3) / 2) * plotBoundsWidget.height()
                                / (graph.yMax3 - graph.yMin3)) + plotW.d().top);
                    }

                    plotW.m(x);
                    plotW.n(yValueWidget);
                    plotW.i(null);

                    if(graph.invalidateCheck.isChecked()) {
                        graph.plot.invalidate();
                        return false;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    Toast.makeText(graph.getActivity(), "y value can't be found!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Every path returns false, so this listener never marks the touch as consumed.
        return false;
    }
}
