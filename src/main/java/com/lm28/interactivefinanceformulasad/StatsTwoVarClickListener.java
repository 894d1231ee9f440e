/*
 * Handles the button and toggle presses of a two-variable statistics screen that keeps four data
 * sets, A, B, C and M; each set's rows, row count, spinner selections and plot series live in the
 * shared StatsTwoVar owner. The four toggles act as a radio group that picks the active set.
 * Calculate reads the active set's included rows, builds frequency-weighted sums, and writes
 * means, variances, deviations and four least-squares fits into resultText, then plots that set
 * alone. Plot overlays every stored series, and Clear Data empties the active set. The copy
 * buttons move a set into or out of M, switch the toggles to the target and redraw its rows, but
 * only when the source holds more than 2 rows.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

import com.androidplot.xy.SimpleXYSeries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps no state of its own apart from owner, so every effect of a click lands in owner's widgets
 * and fields; the pressed control is told apart only by its view id.
 */
class StatsTwoVarClickListener implements View.OnClickListener{
    /**
     * Screen whose toggles, row arrays, counts, selections, series, formatters and plot this
     * listener reads and changes; set once in the constructor.
     */
    final StatsTwoVar owner;
    StatsTwoVarClickListener(StatsTwoVar o ) { owner = o;};

    //Button listeners
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed falls to default and nothing
        // happens.
        switch(v.getId()){

            // Only the first checked toggle in the order A, B, C, M is processed, so if several
            // were checked the later sets would be ignored. The four branches repeat the same
            // arithmetic on their own row array, and a change to any formula has to be made in all
            // four to keep the sets consistent.
            case R.id.button1: // Calculate
                // Naming used below: s is a frequency-weighted sum over included rows, m the
                // matching mean (that sum divided by sF), Ln a natural log of the value, 2 a
                // square, and prod a running product for the geometric mean.
                double sX,sY,sXY,sLnX,sLnY,sLnXLnY,sLnX2,sLnY2,sXLnY,sLnXY,prodX,prodY,sX2,sY2;
                // sF is the total frequency, the n used in every mean and variance, not the number
                // of rows; three rows with frequencies 1, 2 and 4 give sF = 7.
                int sF;
                double mX,mY,mX2,mY2,mLnX,mLnY,mLnX2,mLnY2;
                double gmX,gmY;
                double stdVX,stdVY,stdVLnX,stdVLnY;
                double stdDX,stdDY,stdDLnX,stdDLnY;
                // std names hold population figures divided by n, stats names hold sample figures
                // divided by n minus 1.
                double statsVX,statsVY,statsVLnX,statsVLnY;
                double statsDX,statsDY,statsDLnX,statsDLnY;
                double mXY,mLnXLnY, mLnXY, mXLnY;
                double slope ,corr;
                double expslope;
                // dataList echoes each included row as (x,y,frequency) at the end of the result
                // text, while answer collects the four regression lines in the order linear,
                // power, logarithmic, exponential.
                String dataList = new String();
                String answer = new String();
                // dx and dy get one entry per included row whatever its frequency, so the plotted
                // points ignore weighting while the statistics use it.
                List<Double> dx = new ArrayList<Double>();
                List<Double> dy = new ArrayList<Double>();
                if(owner.toggleA.isChecked()) {
                    // A set holding 0, 1 or 2 rows leaves the switch at once: resultText and the
                    // plot keep whatever they showed before.
                    if( owner.countA == 0  || owner.countA == 1 || owner.countA == 2 )
                        break;
                    // Every accumulator is reset at the start of the branch; the products start at
                    // 1 rather than 0 because they are multiplied into.
                    prodX = 1.0;
                    prodY = 1.0;
                    sX = sY = sXY = 0;
                    sF = 0;
                    sLnX=sLnX2=sLnY=sLnY2 = sLnXLnY = sXLnY = sLnXY = 0;
                    sX2=sY2 = 0.0;
                    dataList = "\ndata(x,y,frequency):";
                    // Rows whose includeToggle is off add nothing to any sum, to dataList or to
                    // the plot lists, but they still count toward countA in the size guard above.
                    for(int i=0; i < owner.countA ; i++) {
                        if( owner.rowsA[i].includeToggle.isChecked()) {
                            dx.add(owner.rowsA[i].getVariableX());
                            dy.add(owner.rowsA[i].getVariableY());
                            dataList += " ("+owner.rowsA[i].getVariableX()+","+owner.rowsA[i].getVariableY()+","+owner.rowsA[i].getFreq()+") ";
                            // Worked step: an included row x=2, y=5 with frequency 3 adds 3 to sF,
                            // 6 to sX, 15 to sY, 12 to sX2 and 30 to sXY, exactly as three
                            // separate (2,5) rows of frequency 1 would.
                            sF += owner.rowsA[i].getFreq();
                            sX += owner.rowsA[i].getVariableX()*owner.rowsA[i].getFreq();
                            sY += owner.rowsA[i].getVariableY()*owner.rowsA[i].getFreq();
                            // Math.log gives NaN for a negative value and negative infinity for
                            // zero, so an included non-positive x or y makes the log sums, and
                            // every result built on them, NaN or infinite; the plain sums and the
                            // linear fit stay usable.
                            sLnX += (Math.log(owner.rowsA[i].getVariableX()) * owner.rowsA[i].getFreq());
                            sLnY += (Math.log(owner.rowsA[i].getVariableY()) * owner.rowsA[i].getFreq());
                            sLnX2 += (Math.log(owner.rowsA[i].getVariableX()) * Math.log(owner.rowsA[i].getVariableX()) * owner.rowsA[i].getFreq());
                            sLnY2 += (Math.log(owner.rowsA[i].getVariableY()) * Math.log(owner.rowsA[i].getVariableY()) * owner.rowsA[i].getFreq());
                            // Each x is raised to its frequency before multiplying; x values 2 and
                            // 8 at frequency 1 leave prodX at 16, and the geometric mean below
                            // becomes 16^(1/2) = 4. Large values or many rows can push the product
                            // to infinity, or toward zero, before the root is taken.
                            prodX *= Math.pow(owner.rowsA[i].getVariableX(),owner.rowsA[i].getFreq());
                            prodY *= Math.pow(owner.rowsA[i].getVariableY(),owner.rowsA[i].getFreq());
                            sX2 += Math.pow(owner.rowsA[i].getVariableX(),2)*owner.rowsA[i].getFreq();
                            sY2 += Math.pow(owner.rowsA[i].getVariableY(),2)*owner.rowsA[i].getFreq();
                            sXY += (owner.rowsA[i].getVariableX()*owner.rowsA[i].getVariableY()*owner.rowsA[i].getFreq());
                            // The cross sums give each fit its pair: x·y for linear, ln x·y for
                            // logarithmic, ln x·ln y for power and x·ln y for exponential.
                            sLnXY += (Math.log(owner.rowsA[i].getVariableX()) * owner.rowsA[i].getVariableY()*owner.rowsA[i].getFreq());
                            sLnXLnY += (Math.log(owner.rowsA[i].getVariableX()) * Math.log(owner.rowsA[i].getVariableY())*owner.rowsA[i].getFreq());
                            sXLnY += (owner.rowsA[i].getVariableX() * Math.log(owner.rowsA[i].getVariableY()) *owner.rowsA[i].getFreq());
                        }
                    }
                    // sF can still be 0 with three or more rows when every row is excluded or has
                    // frequency 0; then nothing is computed, shown or plotted.
                    if( sF != 0 ) {
                        // sF is an int but each sum is a double, so every mean is a floating-point
                        // division.
                        mX = sX/sF;
                        mY = sY/sF;
                        mX2 = sX2/sF;
                        mY2 = sY2/sF;
                        mLnX = sLnX/sF;
                        mLnY = sLnY/sF;
                        mLnX2 = sLnX2/sF;
                        mLnY2 = sLnY2/sF;
                        mXY = sXY/sF;
                        mLnXLnY = sLnXLnY/sF;
                        mLnXY = sLnXY/sF;
                        mXLnY = sXLnY/sF;
                        // Geometric mean as the sF-th root of the weighted product; for sF above 1
                        // a negative product gives NaN because the exponent is fractional.
                        gmX = Math.pow(prodX,1.0/(double)sF);
                        gmY = Math.pow(prodY,1.0/(double)sF);
                        // Population variance (n·Σx² − (Σx)²)/n²; the cast makes sF*sF a double
                        // product, so it cannot overflow int. Example x = 1, 2, 3 at frequency 1:
                        // (3·14 − 36)/9 = 0.667.
                        stdVX = (sF*sX2-sX*sX)/((double)sF*sF);
                        stdVY = (sF*sY2-sY*sY)/((double)sF*sF);
                        stdVLnX = (sF*sLnX2-sLnX*sLnX)/((double)sF*sF);
                        stdVLnY = (sF*sLnY2-sLnY*sLnY)/((double)sF*sF);
                        // Population standard deviations are the square roots of the four
                        // variances just computed.
                        stdDX = Math.sqrt(stdVX);
                        stdDY = Math.sqrt(stdVY);
                        stdDLnX = Math.sqrt(stdVLnX);
                        stdDLnY = Math.sqrt(stdVLnY);
                        // Sample variance divides by n(n−1) instead of n²; for x = 1, 2, 3 this is
                        // (14·3 − 36)/(2·3) = 1. With sF equal to 1 the divisor is 0, giving NaN
                        // or infinity.
                        statsVX = (sX2*sF-sX*sX)/((sF-1.0)*sF) ;
                        statsVY = (sY2*sF-sY*sY)/((sF-1.0)*sF);
                        statsVLnX = (sLnX2*sF-sLnX*sLnX)/((sF-1.0)*sF) ;
                        statsVLnY = (sLnY2*sF-sLnY*sLnY)/((sF-1.0)*sF) ;
                        //linear regression
                        slope = (mXY - mX*mY)/(mX2-mX*mX);
                        // Least squares: slope is cov(x,y)/var(x) built from the means, and the
                        // line passes through (mean x, mean y). For (1,2),(2,4),(3,6): slope (28/3
                        // − 8)/(14/3 − 4) = 2 and intercept 4 − 2·2 = 0. If every included x is
                        // equal the denominator is 0 and slope is NaN or infinite.
                        double yintercept = mY - slope*mX;
                        // Pearson correlation: the same covariance over the square root of both
                        // variances; the three collinear points above give exactly 1.
                        corr = (mXY-mX*mY)/Math.sqrt((mX2-mX*mX)*(mY2-mY*mY));
                        // A negative intercept already prints its own minus sign, so the '+' is
                        // added only for 0 or more, giving y=2.0x-1.5 rather than y=2.0x+-1.5.
                        if( yintercept >= 0.0)
                            answer += "\n***Linear Regression Equation: y="+slope+"x+"+yintercept+"  Correlation="+ corr ;
                        else
                            answer += "\n***Linear Regression Equation: y="+slope+"x"+yintercept+"  Correlation="+ corr ;
                        //power regression
                        expslope = (mLnXLnY - mLnX*mLnY)/(mLnX2-mLnX*mLnX);
                        // Power fit y = a·x^b is the straight-line fit of ln y on ln x: expslope
                        // is b and expy0 is e raised to that line's intercept. For (1,3),(2,12): b
                        // = 0.2402/0.1201 = 2 and a = e^(1.7918 − 2·0.3466) = 3, so y = 3x^2.
                        double expy0 =    Math.exp(mLnY - expslope*mLnX);
                        // This correlation measures ln x against ln y, not the raw values, and is
                        // overwritten in corr by each later fit.
                        corr = (mLnXLnY - mLnX*mLnY)/Math.sqrt((mLnX2-mLnX*mLnX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Power Regression Equation: y=" + expy0 + "x^" + expslope + "  Correlation=" + corr ;
                        //Logarithmic Regression
                        slope = (mLnXY - mLnX*mY)/(mLnX2-mLnX*mLnX);
                        // Logarithmic fit y = a + b·ln x regresses y on ln x, reusing slope and
                        // yintercept from the linear fit. For (1,2) and (e², 6): ln x is 0 and 2,
                        // slope (6 − 4)/(2 − 1) = 2, a = 4 − 2·1 = 2.
                        yintercept = mY - slope*mLnX;
                        corr = (mLnXY-mLnX*mY)/Math.sqrt((mY2-mY*mY)*(mLnX2-mLnX*mLnX));
                        // The sign test is on slope here because slope is the term printed after
                        // the intercept in this equation's text.
                        if(slope >= 0.0)
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "+" + slope + "ln(x)  Correlation=" + corr;
                        else
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "" + slope + "ln(x)  Correlation=" + corr;
                        //Exponential Regression
                        slope  = (mXLnY-mX*mLnY)/(mX2-mX*mX);
                        // Exponential fit y = A·B^x regresses ln y on x; the slope is ln B, so B =
                        // e^slope and A = e^(intercept). For (1,2),(2,4): slope = 0.1733/0.25 =
                        // 0.693, so B = 2, and A = e^(1.0397 − 0.693·1.5) = 1.
                        double Bbase = Math.exp(slope);
                        double Aexp = Math.exp(mLnY - slope*mX);
                        // Correlation between x and ln y, the pair this fit is linear in.
                        corr = (mXLnY-mX*mLnY)/Math.sqrt((mX2-mX*mX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Exponential Regression Equation: y=" + Aexp + "*(" + Bbase + ")^x  Correlation=" + corr;
                        // Sample standard deviations are the square roots of the n−1 variances;
                        // they read only the statsV values, so computing them after the
                        // regressions changes nothing.
                        statsDX = Math.sqrt(statsVX);
                        statsDY = Math.sqrt(statsVY);
                        statsDLnX = Math.sqrt(statsVLnX);
                        statsDLnY = Math.sqrt(statsVLnY);
                        // Replaces resultText completely, so earlier output is overwritten;
                        // statistics come first, then answer, the positivity notes the log-based
                        // fits depend on, and dataList last.
                        owner.resultText.setText("Number of data="+sF+"     Mean(X)="+mX+"     Mean(Y)="+mY+    "     Geometric-Mean(X)="+gmX+"     Geometric-Mean(Y)="+gmY+
                                "     stdVariance(X)="+stdVX+"     stdVariance(Ln(X))="+stdVLnX+
                                "     stdVariance(Y)="+stdVY+"     stdVariance(Ln(Y))="+stdVLnY+
                                "     stdDeviation(X)="+stdDX+"     stdDeviation(Ln(X))="+stdDLnX+
                                "     stdDeviation(Y)="+stdDY+"     stdDeviation(Ln(Y))="+stdDLnY+
                                "     sampleStdVariance(X)="+statsVX+"     sampleStdVariance(Ln(X))="+statsVLnX+
                                "     sampleStdVariance(Y)="+statsVY+"     sampleStdVariance(Ln(Y))="+statsVLnY+
                                "     sampleStdDeviation(X) ="+statsDX+"     sampleStdDeviation(Ln(X)) ="+statsDLnX+
                                "     sampleStdDeviation(Y) ="+statsDY+"     sampleStdDeviation(Ln(Y)) ="+statsDLnY+
                                answer+"\nNotes: For Power and Logarithmic Regressions x must be positive.\n\nFor Power and Exponential Regressions y must be positive.\n"+
                                dataList );


                        // A HashMap keyed by x keeps one y per distinct x: when two included rows
                        // share an x, the later row's y wins, so the plot can have fewer points
                        // than dx had. The statistics are unaffected because they were summed
                        // already.
                        Map<Double,Double> sortedMap = new HashMap<Double,Double>();
                        for( int k=0; k < dx.size(); k++) {
                            sortedMap.put( dx.get(k), dy.get(k));
                        }

                        //sort datalist according to x values
                        Map<Double,Double> sMap =  new TreeMap<Double,Double>( new DoubleComparator(owner) );
                        // The TreeMap's order comes from DoubleComparator built with owner; putAll
                        // reorders the pairs, and keys the comparator reports as equal are merged
                        // into one entry.
                        sMap.putAll( sortedMap );
                        // A TreeMap's keySet and values iterate in the same key order, so
                        // dx.get(k) and dy.get(k) remain a matching pair after both lists are
                        // rebuilt.
                        dx = new ArrayList<Double>(sMap.keySet());
                        dy = new ArrayList<Double>(sMap.values());

                        // Stores the new series in owner so the Plot button can redraw this set
                        // later without recalculating.
                        owner.seriesA = new SimpleXYSeries(dx,dy,"A");

                        owner.plot.removeSeries( owner.seriesA );
                        // After clear only the active set's new series is added, so Calculate
                        // shows one set alone while Plot overlays all stored sets.
                        owner.plot.clear();
                        owner.plot.addSeries(  owner.seriesA, owner.formatterA );
                        // The plot becomes visible only here and in Plot; toggle switches, copies
                        // and Clear Data hide it again.
                        owner.plot.setVisibility( View.VISIBLE );
                        owner.plot.redraw();
                    }
                } else if(owner.toggleB.isChecked()) {
                    // Set B runs the same steps as set A with countB, rowsB, seriesB and
                    // formatterB; the same 0, 1 or 2 row guard applies.
                    if( owner.countB == 0  || owner.countB == 1 || owner.countB == 2 )
                        break;
                    prodX = 1.0;
                    prodY = 1.0;
                    sX = sY = sXY = 0;
                    sF = 0;
                    sLnX=sLnX2=sLnY=sLnY2 = sLnXLnY = sXLnY = sLnXY = 0;
                    sX2=sY2 = 0.0;
                    dataList = "\ndata(x,y,frequency):";
                    // The loop bound is countB, so rowsB must hold at least countB entries;
                    // entries beyond countB are never read.
                    for(int i=0; i < owner.countB ; i++) {
                        if( owner.rowsB[i].includeToggle.isChecked()) {
                            dx.add(owner.rowsB[i].getVariableX());
                            dy.add(owner.rowsB[i].getVariableY());
                            dataList += " ("+owner.rowsB[i].getVariableX()+","+owner.rowsB[i].getVariableY()+","+owner.rowsB[i].getFreq()+") ";
                            // Frequencies accumulate into the int sF, so a row's frequency
                            // multiplies its weight in every sum of this pass.
                            sF += owner.rowsB[i].getFreq();
                            sX += owner.rowsB[i].getVariableX()*owner.rowsB[i].getFreq();
                            sY += owner.rowsB[i].getVariableY()*owner.rowsB[i].getFreq();
                            sLnX += (Math.log(owner.rowsB[i].getVariableX()) * owner.rowsB[i].getFreq());
                            sLnY += (Math.log(owner.rowsB[i].getVariableY()) * owner.rowsB[i].getFreq());
                            sLnX2 += (Math.log(owner.rowsB[i].getVariableX()) * Math.log(owner.rowsB[i].getVariableX()) * owner.rowsB[i].getFreq());
                            sLnY2 += (Math.log(owner.rowsB[i].getVariableY()) * Math.log(owner.rowsB[i].getVariableY()) * owner.rowsB[i].getFreq());
                            prodX *= Math.pow(owner.rowsB[i].getVariableX(),owner.rowsB[i].getFreq());
                            prodY *= Math.pow(owner.rowsB[i].getVariableY(),owner.rowsB[i].getFreq());
                            sX2 += Math.pow(owner.rowsB[i].getVariableX(),2)*owner.rowsB[i].getFreq();
                            sY2 += Math.pow(owner.rowsB[i].getVariableY(),2)*owner.rowsB[i].getFreq();
                            sXY += (owner.rowsB[i].getVariableX()*owner.rowsB[i].getVariableY()*owner.rowsB[i].getFreq());
                            sLnXY += (Math.log(owner.rowsB[i].getVariableX()) * owner.rowsB[i].getVariableY()*owner.rowsB[i].getFreq());
                            sLnXLnY += (Math.log(owner.rowsB[i].getVariableX()) * Math.log(owner.rowsB[i].getVariableY())*owner.rowsB[i].getFreq());
                            sXLnY += (owner.rowsB[i].getVariableX() * Math.log(owner.rowsB[i].getVariableY()) *owner.rowsB[i].getFreq());
                        }
                    }
                    // Zero total frequency here leaves resultText and the plot as they were, as in
                    // the other sets.
                    if( sF != 0 ) {
                        mX = sX/sF;
                        mY = sY/sF;
                        mX2 = sX2/sF;
                        mY2 = sY2/sF;
                        mLnX = sLnX/sF;
                        mLnY = sLnY/sF;
                        mLnX2 = sLnX2/sF;
                        mLnY2 = sLnY2/sF;
                        mXY = sXY/sF;
                        mLnXLnY = sLnXLnY/sF;
                        mLnXY = sLnXY/sF;
                        mXLnY = sXLnY/sF;
                        // For set B the geometric means come from the same weighted products, so
                        // one very large or very small value can dominate prodX before the root.
                        gmX = Math.pow(prodX,1.0/(double)sF);
                        gmY = Math.pow(prodY,1.0/(double)sF);
                        // Same population variance formula; with x = 1, 2, 3 it again yields 0.667
                        // and the sample version below yields 1.
                        stdVX = (sF*sX2-sX*sX)/((double)sF*sF) ;
                        stdVY = (sF*sY2-sY*sY)/((double)sF*sF) ;
                        stdVLnX = (sF*sLnX2-sLnX*sLnX)/((double)sF*sF) ;
                        stdVLnY = (sF*sLnY2-sLnY*sLnY)/((double)sF*sF) ;
                        stdDX = Math.sqrt(stdVX);
                        stdDY = Math.sqrt(stdVY);
                        stdDLnX = Math.sqrt(stdVLnX);
                        stdDLnY = Math.sqrt(stdVLnY);
                        statsVX = (sX2*sF-sX*sX)/((sF-1.0)*sF) ;
                        statsVY = (sY2*sF-sY*sY)/((sF-1.0)*sF);
                        statsVLnX = (sLnX2*sF-sLnX*sLnX)/((sF-1.0)*sF) ;
                        statsVLnY = (sLnY2*sF-sLnY*sLnY)/((sF-1.0)*sF) ;
                        //linear regression
                        slope = (mXY - mX*mY)/(mX2-mX*mX);
                        // Intercept is mean y minus slope times mean x, so the fitted line always
                        // passes through the weighted centroid of set B.
                        double yintercept = mY - slope*mX;
                        corr = (mXY-mX*mY)/Math.sqrt((mX2-mX*mX)*(mY2-mY*mY));
                        // '+' is printed only for a non-negative intercept, because Java's text
                        // for a negative double already starts with a minus sign.
                        if( yintercept >= 0.0)
                            answer += "\n***Linear Regression Equation: y="+slope+"x+"+yintercept+"  Correlation="+ corr ;
                        else
                            answer += "\n***Linear Regression Equation: y="+slope+"x"+yintercept+"  Correlation="+ corr ;
                        //power regression
                        expslope = (mLnXLnY - mLnX*mLnY)/(mLnX2-mLnX*mLnX);
                        // expy0 is e to the fitted ln-intercept, which is why it is never negative
                        // even when the fit is poor.
                        double expy0 =    Math.exp(mLnY - expslope*mLnX);
                        corr = (mLnXLnY - mLnX*mLnY)/Math.sqrt((mLnX2-mLnX*mLnX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Power Regression Equation: y=" + expy0 + "x^" + expslope + "  Correlation=" + corr ;
                        //Logarithmic Regression
                        slope = (mLnXY - mLnX*mY)/(mLnX2-mLnX*mLnX);
                        yintercept = mY - slope*mLnX;
                        corr = (mLnXY-mLnX*mY)/Math.sqrt((mY2-mY*mY)*(mLnX2-mLnX*mLnX));
                        if(slope >= 0.0)
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "+" + slope + "ln(x)  Correlation=" + corr;
                        else
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "" + slope + "ln(x)  Correlation=" + corr;
                        //Exponential Regression
                        slope  = (mXLnY-mX*mLnY)/(mX2-mX*mX);
                        double Bbase = Math.exp(slope);
                        double Aexp = Math.exp(mLnY - slope*mX);
                        corr = (mXLnY-mX*mLnY)/Math.sqrt((mX2-mX*mX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Exponential Regression Equation: y=" + Aexp + "*(" + Bbase + ")^x  Correlation=" + corr;
                        statsDX = Math.sqrt(statsVX);
                        statsDY = Math.sqrt(statsVY);
                        statsDLnX = Math.sqrt(statsVLnX);
                        statsDLnY = Math.sqrt(statsVLnY);
                        owner.resultText.setText("Number of data="+sF+"     Mean(X)="+mX+"     Mean(Y)="+mY+
                                "     Geometric-Mean(X)="+gmX+"     Geometric-Mean(Y)="+gmY+
                                "     stdVariance(X)="+stdVX+"     stdVariance(Ln(X))="+stdVLnX+
                                "     stdVariance(Y)="+stdVY+"     stdVariance(Ln(Y))="+stdVLnY+
                                "     stdDeviation(X)="+stdDX+"     stdDeviation(Ln(X))="+stdDLnX+
                                "     stdDeviation(Y)="+stdDY+"     stdDeviation(Ln(Y))="+stdDLnY+
                                "     sampleStdVariance(X)="+statsVX+"     sampleStdVariance(Ln(X))="+statsVLnX+
                                "     sampleStdVariance(Y)="+statsVY+"     sampleStdVariance(Ln(Y))="+statsVLnY+
                                "     sampleStdDeviation(X) ="+statsDX+"     sampleStdDeviation(Ln(X)) ="+statsDLnX+
                                "     sampleStdDeviation(Y) ="+statsDY+"     sampleStdDeviation(Ln(Y)) ="+statsDLnY+
                                answer+"\nNotes: For Power and Logarithmic Regressions x must be positive.\n\nFor Power and Exponential Regressions y must be positive.\n"+
                                dataList );


                        // Built afresh on every click, so pairs from an earlier calculation never
                        // reach this series.
                        Map<Double,Double> sortedMap = new HashMap<Double,Double>();
                        for( int k=0; k < dx.size(); k++) {
                            sortedMap.put( dx.get(k), dy.get(k));
                        }

                        //sort datalist according to x values
                        Map<Double,Double> sMap =  new TreeMap<Double,Double>( new DoubleComparator( owner ) );
                        sMap.putAll( sortedMap );
                        dx = new ArrayList<Double>(sMap.keySet());
                        dy = new ArrayList<Double>(sMap.values());

                        // The title "B" labels this set's series when Plot overlays several sets.
                        owner.seriesB = new SimpleXYSeries(dx,dy,"B");

                        owner.plot.removeSeries( owner.seriesB );
                        owner.plot.clear();
                        // formatterB supplies set B's own drawing style, keeping the four sets
                        // distinguishable when overlaid.
                        owner.plot.addSeries(  owner.seriesB, owner.formatterB );
                        owner.plot.setVisibility( View.VISIBLE );
                        owner.plot.redraw();
                    }

                } else if(owner.toggleC.isChecked()) {
                    // Set C repeats the same pipeline with countC, rowsC, seriesC and formatterC.
                    if( owner.countC == 0  || owner.countC == 1 || owner.countC == 2 )
                        break;
                    prodX = 1.0;
                    prodY = 1.0;
                    sX = sY = sXY = 0;
                    sF = 0;
                    sLnX=sLnX2=sLnY=sLnY2 = sLnXLnY = sXLnY = sLnXY = 0;
                    sX2=sY2 = 0.0;
                    dataList = "\ndata(x,y,frequency):";
                    // Each included row of set C contributes once to dx and dy and once to
                    // dataList, even with a frequency above 1.
                    for(int i=0; i < owner.countC ; i++) {
                        if( owner.rowsC[i].includeToggle.isChecked()) {
                            dx.add(owner.rowsC[i].getVariableX());
                            dy.add(owner.rowsC[i].getVariableY());
                            dataList += " ("+owner.rowsC[i].getVariableX()+","+owner.rowsC[i].getVariableY()+","+owner.rowsC[i].getFreq()+") ";
                            sF += owner.rowsC[i].getFreq();
                            sX += owner.rowsC[i].getVariableX()*owner.rowsC[i].getFreq();
                            sY += owner.rowsC[i].getVariableY()*owner.rowsC[i].getFreq();
                            sLnX += (Math.log(owner.rowsC[i].getVariableX()) * owner.rowsC[i].getFreq());
                            sLnY += (Math.log(owner.rowsC[i].getVariableY()) * owner.rowsC[i].getFreq());
                            sLnX2 += (Math.log(owner.rowsC[i].getVariableX()) * Math.log(owner.rowsC[i].getVariableX()) * owner.rowsC[i].getFreq());
                            sLnY2 += (Math.log(owner.rowsC[i].getVariableY()) * Math.log(owner.rowsC[i].getVariableY()) * owner.rowsC[i].getFreq());
                            prodX *= Math.pow(owner.rowsC[i].getVariableX(),owner.rowsC[i].getFreq());
                            prodY *= Math.pow(owner.rowsC[i].getVariableY(),owner.rowsC[i].getFreq());
                            sX2 += Math.pow(owner.rowsC[i].getVariableX(),2)*owner.rowsC[i].getFreq();
                            sY2 += Math.pow(owner.rowsC[i].getVariableY(),2)*owner.rowsC[i].getFreq();
                            sXY += (owner.rowsC[i].getVariableX()*owner.rowsC[i].getVariableY()*owner.rowsC[i].getFreq());
                            sLnXY += (Math.log(owner.rowsC[i].getVariableX()) * owner.rowsC[i].getVariableY()*owner.rowsC[i].getFreq());
                            sLnXLnY += (Math.log(owner.rowsC[i].getVariableX()) * Math.log(owner.rowsC[i].getVariableY())*owner.rowsC[i].getFreq());
                            sXLnY += (owner.rowsC[i].getVariableX() * Math.log(owner.rowsC[i].getVariableY()) *owner.rowsC[i].getFreq());
                        }
                    }
                    // With sF at 1 the sample variances below divide by 0 and come out NaN or
                    // infinite, while the population figures stay finite.
                    if( sF != 0 ) {
                        mX = sX/sF;
                        mY = sY/sF;
                        mX2 = sX2/sF;
                        mY2 = sY2/sF;
                        mLnX = sLnX/sF;
                        mLnY = sLnY/sF;
                        mLnX2 = sLnX2/sF;
                        mLnY2 = sLnY2/sF;
                        mXY = sXY/sF;
                        mLnXLnY = sLnXLnY/sF;
                        mLnXY = sLnXY/sF;
                        mXLnY = sXLnY/sF;
                        gmX = Math.pow(prodX,1.0/(double)sF);
                        gmY = Math.pow(prodY,1.0/(double)sF);
                        // The population variance equals the mean of the squares minus the square
                        // of the mean, written over n² to share one division.
                        stdVX = (sF*sX2-sX*sX)/((double)sF*sF) ;
                        stdVY = (sF*sY2-sY*sY)/((double)sF*sF) ;
                        stdVLnX = (sF*sLnX2-sLnX*sLnX)/((double)sF*sF) ;
                        stdVLnY = (sF*sLnY2-sLnY*sLnY)/((double)sF*sF) ;
                        stdDX = Math.sqrt(stdVX);
                        stdDY = Math.sqrt(stdVY);
                        stdDLnX = Math.sqrt(stdVLnX);
                        stdDLnY = Math.sqrt(stdVLnY);
                        statsVX = (sX2*sF-sX*sX)/((sF-1.0)*sF) ;
                        statsVY = (sY2*sF-sY*sY)/((sF-1.0)*sF);
                        statsVLnX = (sLnX2*sF-sLnX*sLnX)/((sF-1.0)*sF) ;
                        statsVLnY = (sLnY2*sF-sLnY*sLnY)/((sF-1.0)*sF) ;
                        //linear regression
                        slope = (mXY - mX*mY)/(mX2-mX*mX);
                        // As in the other sets, a zero x variance makes slope, intercept and corr
                        // NaN or infinite in the printed equation.
                        double yintercept = mY - slope*mX;
                        corr = (mXY-mX*mY)/Math.sqrt((mX2-mX*mX)*(mY2-mY*mY));
                        if( yintercept >= 0.0)
                            answer += "\n***Linear Regression Equation: y="+slope+"x+"+yintercept+"  Correlation="+ corr ;
                        else
                            answer += "\n***Linear Regression Equation: y="+slope+"x"+yintercept+"  Correlation="+ corr ;
                        //power regression
                        expslope = (mLnXLnY - mLnX*mLnY)/(mLnX2-mLnX*mLnX);
                        double expy0 =    Math.exp(mLnY - expslope*mLnX);
                        corr = (mLnXLnY - mLnX*mLnY)/Math.sqrt((mLnX2-mLnX*mLnX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Power Regression Equation: y=" + expy0 + "x^" + expslope + "  Correlation=" + corr ;
                        //Logarithmic Regression
                        slope = (mLnXY - mLnX*mY)/(mLnX2-mLnX*mLnX);
                        yintercept = mY - slope*mLnX;
                        // Logarithmic correlation pairs y with ln x, so a set with negative or
                        // zero x shows NaN here while the linear line stays valid.
                        corr = (mLnXY-mLnX*mY)/Math.sqrt((mY2-mY*mY)*(mLnX2-mLnX*mLnX));
                        if(slope >= 0.0)
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "+" + slope + "ln(x)  Correlation=" + corr;
                        else
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "" + slope + "ln(x)  Correlation=" + corr;
                        //Exponential Regression
                        slope  = (mXLnY-mX*mLnY)/(mX2-mX*mX);
                        double Bbase = Math.exp(slope);
                        double Aexp = Math.exp(mLnY - slope*mX);
                        corr = (mXLnY-mX*mLnY)/Math.sqrt((mX2-mX*mX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Exponential Regression Equation: y=" + Aexp + "*(" + Bbase + ")^x  Correlation=" + corr;
                        statsDX = Math.sqrt(statsVX);
                        statsDY = Math.sqrt(statsVY);
                        statsDLnX = Math.sqrt(statsVLnX);
                        statsDLnY = Math.sqrt(statsVLnY);
                        owner.resultText.setText("Number of data="+sF+"     Mean(X)="+mX+"     Mean(Y)="+mY+
                                "     Geometric-Mean(X)="+gmX+"     Geometric-Mean(Y)="+gmY+
                                "     stdVariance(X)="+stdVX+"     stdVariance(Ln(X))="+stdVLnX+
                                "     stdVariance(Y)="+stdVY+"     stdVariance(Ln(Y))="+stdVLnY+
                                "     stdDeviation(X)="+stdDX+"     stdDeviation(Ln(X))="+stdDLnX+
                                "     stdDeviation(Y)="+stdDY+"     stdDeviation(Ln(Y))="+stdDLnY+
                                "     sampleStdVariance(X)="+statsVX+"     sampleStdVariance(Ln(X))="+statsVLnX+
                                "     sampleStdVariance(Y)="+statsVY+"     sampleStdVariance(Ln(Y))="+statsVLnY+
                                "     sampleStdDeviation(X) ="+statsDX+"     sampleStdDeviation(Ln(X)) ="+statsDLnX+
                                "     sampleStdDeviation(Y) ="+statsDY+"     sampleStdDeviation(Ln(Y)) ="+statsDLnY+
                                answer+"\nNotes: For Power and Logarithmic Regressions x must be positive.\n\nFor Power and Exponential Regressions y must be positive.\n"+
                                dataList );


                        Map<Double,Double> sortedMap = new HashMap<Double,Double>();
                        for( int k=0; k < dx.size(); k++) {
                            sortedMap.put( dx.get(k), dy.get(k));
                        }

                        //sort datalist according to x values
                        Map<Double,Double> sMap =  new TreeMap<Double,Double>( new DoubleComparator( owner ) );
                        sMap.putAll( sortedMap );
                        dx = new ArrayList<Double>(sMap.keySet());
                        dy = new ArrayList<Double>(sMap.values());


                        // The title "C" labels set C's series in the overlaid plot.
                        owner.seriesC = new SimpleXYSeries(dx,dy,"C");

                        owner.plot.removeSeries( owner.seriesC );
                        owner.plot.clear();
                        // Only seriesC is on the plot after this click; seriesA, seriesB and
                        // seriesM stay stored for the Plot button.
                        owner.plot.addSeries(  owner.seriesC, owner.formatterC );
                        owner.plot.setVisibility( View.VISIBLE );
                        owner.plot.redraw();
                    }

                } else if(owner.toggleM.isChecked()) {

                    // Set M, the target of the copy buttons, repeats the same calculation with
                    // countM, rowsM, seriesM and formatterM.
                    if( owner.countM == 0  || owner.countM == 1 || owner.countM == 2 )
                        break;
                    prodX = 1.0;
                    prodY = 1.0;
                    sX = sY = sXY = 0;
                    sF = 0;
                    sLnX=sLnX2=sLnY=sLnY2 = sLnXLnY = sXLnY = sLnXY = 0;
                    sX2=sY2 = 0.0;

                    // dataList restarts for each calculation, so only this set's included rows are
                    // echoed.
                    dataList = "\ndata(x,y,frequency):";
                    for(int i=0; i < owner.countM ; i++) {
                        if( owner.rowsM[i].includeToggle.isChecked()) {
                            dx.add(owner.rowsM[i].getVariableX());
                            dy.add(owner.rowsM[i].getVariableY());
                            dataList += " ("+owner.rowsM[i].getVariableX()+","+owner.rowsM[i].getVariableY()+","+owner.rowsM[i].getFreq()+") ";
                            sF += owner.rowsM[i].getFreq();
                            sX += owner.rowsM[i].getVariableX()*owner.rowsM[i].getFreq();
                            sY += owner.rowsM[i].getVariableY()*owner.rowsM[i].getFreq();
                            sLnX += (Math.log(owner.rowsM[i].getVariableX()) * owner.rowsM[i].getFreq());
                            sLnY += (Math.log(owner.rowsM[i].getVariableY()) * owner.rowsM[i].getFreq());
                            sLnX2 += (Math.log(owner.rowsM[i].getVariableX()) * Math.log(owner.rowsM[i].getVariableX()) * owner.rowsM[i].getFreq());
                            sLnY2 += (Math.log(owner.rowsM[i].getVariableY()) * Math.log(owner.rowsM[i].getVariableY()) * owner.rowsM[i].getFreq());
                            prodX *= Math.pow(owner.rowsM[i].getVariableX(),owner.rowsM[i].getFreq());
                            prodY *= Math.pow(owner.rowsM[i].getVariableY(),owner.rowsM[i].getFreq());
                            sX2 += Math.pow(owner.rowsM[i].getVariableX(),2)*owner.rowsM[i].getFreq();
                            sY2 += Math.pow(owner.rowsM[i].getVariableY(),2)*owner.rowsM[i].getFreq();
                            sXY += (owner.rowsM[i].getVariableX()*owner.rowsM[i].getVariableY()*owner.rowsM[i].getFreq());
                            sLnXY += (Math.log(owner.rowsM[i].getVariableX()) * owner.rowsM[i].getVariableY()*owner.rowsM[i].getFreq());
                            sLnXLnY += (Math.log(owner.rowsM[i].getVariableX()) * Math.log(owner.rowsM[i].getVariableY())*owner.rowsM[i].getFreq());
                            sXLnY += (owner.rowsM[i].getVariableX() * Math.log(owner.rowsM[i].getVariableY()) *owner.rowsM[i].getFreq());
                        }
                    }
                    // Zero total frequency for M skips every output step, as in the other sets.
                    if( sF != 0 ) {
                        mX = sX/sF;
                        mY = sY/sF;
                        mX2 = sX2/sF;
                        mY2 = sY2/sF;
                        mLnX = sLnX/sF;
                        mLnY = sLnY/sF;
                        mLnX2 = sLnX2/sF;
                        mLnY2 = sLnY2/sF;
                        mXY = sXY/sF;
                        mLnXLnY = sLnXLnY/sF;
                        mLnXY = sLnXY/sF;
                        mXLnY = sXLnY/sF;
                        gmX = Math.pow(prodX,1.0/(double)sF);
                        gmY = Math.pow(prodY,1.0/(double)sF);
                        // Population variance of M's x values; for x = 2, 4, 6 this is (3·56 −
                        // 144)/9 = 2.667.
                        stdVX = (sF*sX2-sX*sX)/((double)sF*sF) ;
                        stdVY = (sF*sY2-sY*sY)/((double)sF*sF) ;
                        stdVLnX = (sF*sLnX2-sLnX*sLnX)/((double)sF*sF) ;
                        stdVLnY = (sF*sLnY2-sLnY*sLnY)/((double)sF*sF) ;
                        stdDX = Math.sqrt(stdVX);
                        stdDY = Math.sqrt(stdVY);
                        stdDLnX = Math.sqrt(stdVLnX);
                        stdDLnY = Math.sqrt(stdVLnY);
                        statsVX = (sX2*sF-sX*sX)/((sF-1.0)*sF) ;
                        statsVY = (sY2*sF-sY*sY)/((sF-1.0)*sF);
                        statsVLnX = (sLnX2*sF-sLnX*sLnX)/((sF-1.0)*sF) ;
                        statsVLnY = (sLnY2*sF-sLnY*sLnY)/((sF-1.0)*sF) ;
                        //linear regression
                        slope = (mXY - mX*mY)/(mX2-mX*mX);
                        // For x = 1, 2, 3 and y = 3, 5, 7 the slope above is 2 and this intercept
                        // is 5 − 2·2 = 1, printed as y=2.0x+1.0.
                        double yintercept = mY - slope*mX;
                        corr = (mXY-mX*mY)/Math.sqrt((mX2-mX*mX)*(mY2-mY*mY));
                        if( yintercept >= 0.0)
                            answer += "\n***Linear Regression Equation: y="+slope+"x+"+yintercept+"  Correlation="+ corr ;
                        else
                            answer += "\n***Linear Regression Equation: y="+slope+"x"+yintercept+"  Correlation="+ corr ;
                        //power regression
                        expslope = (mLnXLnY - mLnX*mLnY)/(mLnX2-mLnX*mLnX);
                        double expy0 =    Math.exp(mLnY - expslope*mLnX);
                        corr = (mLnXLnY - mLnX*mLnY)/Math.sqrt((mLnX2-mLnX*mLnX)*(mLnY2-mLnY*mLnY));
                        answer += "\n***Power Regression Equation: y=" + expy0 + "x^" + expslope + "  Correlation=" + corr ;
                        //Logarithmic Regression
                        slope = (mLnXY - mLnX*mY)/(mLnX2-mLnX*mLnX);
                        yintercept = mY - slope*mLnX;
                        corr = (mLnXY-mLnX*mY)/Math.sqrt((mY2-mY*mY)*(mLnX2-mLnX*mLnX));
                        if(slope >= 0.0)
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "+" + slope + "ln(x)  Correlation=" + corr;
                        else
                            answer += "\n***Logarithmic Regression Equation: y=" + yintercept + "" + slope + "ln(x)  Correlation=" + corr;
                        //Exponential Regression
                        slope  = (mXLnY-mX*mLnY)/(mX2-mX*mX);
                        double Bbase = Math.exp(slope);
                        double Aexp = Math.exp(mLnY - slope*mX);
                        corr = (mXLnY-mX*mLnY)/Math.sqrt((mX2-mX*mX)*(mLnY2-mLnY*mLnY));
                        // The four fits are appended in a fixed order, so the result text always
                        // lists linear, power, logarithmic, then exponential.
                        answer += "\n***Exponential Regression Equation: y=" + Aexp + "*(" + Bbase + ")^x  Correlation=" + corr;
                        statsDX = Math.sqrt(statsVX);
                        statsDY = Math.sqrt(statsVY);
                        statsDLnX = Math.sqrt(statsVLnX);
                        statsDLnY = Math.sqrt(statsVLnY);
                        owner.resultText.setText("Number of data="+sF+"     Mean(X)="+mX+"     Mean(Y)="+mY+
                                "     Geometric-Mean(X)="+gmX+"     Geometric-Mean(Y)="+gmY+
                                "     stdVariance(X)="+stdVX+"     stdVariance(Ln(X))="+stdVLnX+
                                "     stdVariance(Y)="+stdVY+"     stdVariance(Ln(Y))="+stdVLnY+
                                "     stdDeviation(X)="+stdDX+"     stdDeviation(Ln(X))="+stdDLnX+
                                "     stdDeviation(Y)="+stdDY+"     stdDeviation(Ln(Y))="+stdDLnY+
                                "     sampleStdVariance(X)="+statsVX+"     sampleStdVariance(Ln(X))="+statsVLnX+
                                "     sampleStdVariance(Y)="+statsVY+"     sampleStdVariance(Ln(Y))="+statsVLnY+
                                "     sampleStdDeviation(X) ="+statsDX+"     sampleStdDeviation(Ln(X)) ="+statsDLnX+
                                "     sampleStdDeviation(Y) ="+statsDY+"     sampleStdDeviation(Ln(Y)) ="+statsDLnY+
                                answer+"\nNotes: For Power and Logarithmic Regressions x must be positive.\n\nFor Power and Exponential Regressions y must be positive.\n"+
                                dataList );


                        Map<Double,Double> sortedMap = new HashMap<Double,Double>();
                        for( int k=0; k < dx.size(); k++) {
                            sortedMap.put( dx.get(k), dy.get(k));
                        }

                        //sort datalist according to x values
                        Map<Double,Double> sMap =  new TreeMap<Double,Double>( new DoubleComparator( owner ) );
                        sMap.putAll( sortedMap );
                        dx = new ArrayList<Double>(sMap.keySet());
                        dy = new ArrayList<Double>(sMap.values());


                        // The title "M" labels set M's series when it is overlaid with the others.
                        owner.seriesM = new SimpleXYSeries(dx,dy,"M");

                        owner.plot.removeSeries( owner.seriesM );
                        owner.plot.clear();
                        owner.plot.addSeries(  owner.seriesM, owner.formatterM );
                        owner.plot.setVisibility( View.VISIBLE );
                        // redraw applies the new series and visibility change to the screen.
                        owner.plot.redraw();

                    }
                }
                // One break ends the Calculate case for all four branches; a branch stopped by its
                // size guard has already broken out with the same effect.
                break;

            // Overlays every set that has a stored series; a set never calculated, or cleared
            // since, has a null series and is skipped. resultText is emptied, so no single set's
            // figures sit beside the combined plot.
            case R.id.button10: // Plot
                owner.plot.clear();
                owner.resultText.setText("");
                // Runs after clear and before any series is added.
                owner.initPlot();
                //now draw data stored
                if( owner.seriesA != null )
                    owner.plot.addSeries( owner.seriesA, owner.formatterA );

                // Series are added in the fixed order A, B, C, M, whichever set is active.
                if( owner.seriesB != null )
                    owner.plot.addSeries( owner.seriesB, owner.formatterB );

                if( owner.seriesC != null )
                    owner.plot.addSeries( owner.seriesC, owner.formatterC );

                if( owner.seriesM != null )
                    owner.plot.addSeries( owner.seriesM, owner.formatterM );

                // The plot is shown even when no set has a series, in which case it is empty.
                owner.plot.setVisibility( View.VISIBLE );
                owner.plot.redraw();
                break;
            // Clears only the active set, chosen by the same A, B, C, M toggle order as Calculate;
            // the other sets keep their rows and series.
            case R.id.button4 : // Clear Data
                if( owner.toggleA.isChecked() ) {
                    // Row views are removed first, then clearData drops the set's data; spinners
                    // go back to position 0 and are enabled so new selections can be made for
                    // fresh input.
                    owner.dataLayout.removeAllViews();
                    owner.clearData("A");
                    owner.resultText.setText("");
                    owner.firstSpinner.setSelection(0);
                    owner.secondSpinner.setSelection(0);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    //clear plot data
                    owner.seriesA = null;
                    // With seriesA null the Plot button no longer draws set A; the plot is also
                    // cleared and hidden.
                    owner.plot.clear();
                    owner.plot.setVisibility( View.INVISIBLE );
                 } else if( owner.toggleB.isChecked() ) {
                   owner.dataLayout.removeAllViews();
                    // Set B clears in the same order: views, data, result text, spinners, series,
                    // then plot.
                    owner.clearData("B");
                    owner.resultText.setText("");
                    owner.firstSpinner.setSelection(0);
                    owner.secondSpinner.setSelection(0);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    // Nulling seriesB removes set B from later Plot overlays.
                    owner.seriesB = null;
                    owner.plot.clear();
                    owner.plot.setVisibility( View.INVISIBLE );
               } else if( owner.toggleC.isChecked()) {
                    owner.dataLayout.removeAllViews();
                    // Set C: its row views, data and seriesC are dropped and the spinners
                    // unlocked.
                    owner.clearData("C");
                    owner.resultText.setText("");
                    owner.firstSpinner.setSelection(0);
                    owner.secondSpinner.setSelection(0);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    owner.seriesC = null;
                    owner.plot.clear();
                    owner.plot.setVisibility( View.INVISIBLE );
               } else if( owner.toggleM.isChecked() 	 ) {
                    owner.dataLayout.removeAllViews();
                    // Set M is cleared the same way; copying into M later starts from this empty
                    // state.
                    owner.clearData("M");
                    owner.resultText.setText("");
                    owner.firstSpinner.setSelection(0);
                    owner.secondSpinner.setSelection(0);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    owner.seriesM = null;
                    owner.plot.clear();
                    owner.plot.setVisibility( View.INVISIBLE );
               }
                break;
            // Copies set M into set B only when M holds more than 2 rows; otherwise nothing
            // changes, not even the toggles.
            case R.id.button9: // copy M to B
                if( owner.countM != 0  && owner.countM != 1 && owner.countM != 2 ) {
                    // B becomes the only checked toggle, so later Calculate and Clear Data act on
                    // the copy.
                    owner.toggleA.setChecked(false);
                    owner.toggleB.setChecked(true);
                    owner.toggleM.setChecked(false);
                    owner.toggleC.setChecked(false);
                    owner.dataLayout.removeAllViews();
                    // B's old data is cleared before B takes M's selections and count, and only
                    // then is createRows("B") called.
                    owner.clearData("B");
                    owner.firstSelectionB=owner.firstSelectionM;
                    owner.secondSelectionB=owner.secondSelectionM;
                    owner.countB=owner.countM;
                    owner.createRows("B");
                    // Copies x, y, frequency and include flag row by row by index; rowsB must have
                    // at least countB entries after createRows, and rowsM must still hold countM
                    // rows.
                    for(int i=0; i < owner.countB; i++ ) {
                        owner.rowsB[i].setVariableX(owner.rowsM[i].getVariableX());
                        owner.rowsB[i].setVariableY(owner.rowsM[i].getVariableY());
                        owner.rowsB[i].setFreq(owner.rowsM[i].getFreq());
                        owner.rowsB[i].includeToggle.setChecked(owner.rowsM[i].includeToggle.isChecked());
                    }
                    // seriesB is not changed here; a later Calculate on B rebuilds it from the
                    // copied rows.
                    owner.resultText.setText("");
                    //draw screen
                    owner.drawData("B");
                    owner.plot.setVisibility( View.INVISIBLE );
                }
                break;
            // Toggle A: every press first clears the result text and hides the plot.
            case R.id.toggleButton1:
                owner.resultText.setText("");
                owner.plot.setVisibility( View.INVISIBLE );
                // isChecked is read after the press has flipped the toggle: true means A was just
                // turned on, false means the already active A was pressed, and the else re-checks
                // it so one set stays selected.
                if(owner.toggleA.isChecked()) {
                    owner.toggleB.setChecked(false);
                    owner.toggleC.setChecked(false);
                    owner.toggleM.setChecked(false);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    owner.dataLayout.removeAllViews();
                    // A set with 0, 1 or 2 rows gets spinners reset to position 0 and left enabled
                    // so its variables can be chosen.
                    if( owner.countA == 0  || owner.countA == 1 || owner.countA == 2 ) {
                        owner.firstSpinner.setEnabled(true);
                        owner.secondSpinner.setEnabled(true);
                        owner.firstSpinner.setSelection(0);
                        owner.secondSpinner.setSelection(0);
                    }
                    else {
                        // A filled set shows its rows and stored selections; spinner position is
                        // the stored selection plus 1, so stored 0 shows at position 1 while
                        // position 0 is what an empty set shows. Locking the spinners keeps a
                        // filled set's variables fixed.
                        owner.drawData("A");
                        owner.firstSpinner.setSelection(owner.firstSelectionA+1);
                        owner.secondSpinner.setSelection(owner.secondSelectionA+1);
                        owner.firstSpinner.setEnabled(false);
                        owner.secondSpinner.setEnabled(false);
                    }
                }
                else
                    owner.toggleA.setChecked(true);
                break;
            // Toggle B follows the same radio-group pattern: B on, the others off, rows redrawn.
            case R.id.toggleButton2:
                owner.resultText.setText("");
                owner.plot.setVisibility( View.INVISIBLE );
                // When the press turned B off, the else below turns it back on, so B cannot be
                // deselected by pressing it.
                if(owner.toggleB.isChecked()) {
                    owner.toggleA.setChecked(false);
                    owner.toggleC.setChecked(false);
                    owner.toggleM.setChecked(false);
                    owner.dataLayout.removeAllViews();
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    // An empty B unlocks the spinners at position 0 for new input.
                    if( owner.countB == 0  || owner.countB == 1 || owner.countB == 2 ) {
                        owner.firstSpinner.setSelection(0);
                        owner.secondSpinner.setSelection(0);
                        owner.firstSpinner.setEnabled(true);
                        owner.secondSpinner.setEnabled(true);
                    }
                    else {
                        // A filled B restores firstSelectionB and secondSelectionB with the plus 1
                        // offset and locks both spinners.
                        owner.drawData("B");
                        owner.firstSpinner.setSelection(owner.firstSelectionB+1);
                        owner.secondSpinner.setSelection(owner.secondSelectionB+1);
                        owner.firstSpinner.setEnabled(false);
                        owner.secondSpinner.setEnabled(false);
                    }
                } else
                    owner.toggleB.setChecked(true);
                break;
            // Toggle C mirrors toggles A and B for set C.
            case R.id.toggleButton3:
                owner.resultText.setText("");
                owner.plot.setVisibility( View.INVISIBLE );
                // Only a press that turned C on changes the other toggles and the row area.
                if(owner.toggleC.isChecked()) {
                    owner.toggleB.setChecked(false);
                    owner.toggleA.setChecked(false);
                    owner.toggleM.setChecked(false);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    owner.dataLayout.removeAllViews();
                    // An empty C gets reset, enabled spinners.
                    if( owner.countC == 0  || owner.countC == 1 || owner.countC == 2 ) {
                        owner.firstSpinner.setSelection(0);
                        owner.secondSpinner.setSelection(0);
                        owner.firstSpinner.setEnabled(true);
                        owner.secondSpinner.setEnabled(true);
                    }
                    else {
                        // A filled C redraws its rows and locks the spinners at its stored
                        // selections plus 1.
                        owner.drawData("C");
                        owner.firstSpinner.setSelection(owner.firstSelectionC+1);
                        owner.secondSpinner.setSelection(owner.secondSelectionC+1);
                        owner.firstSpinner.setEnabled(false);
                        owner.secondSpinner.setEnabled(false);
                    }
                }
                else
                    owner.toggleC.setChecked(true);
                break;
            // Toggle M mirrors the other toggles for set M.
            case R.id.toggleButton4:
                owner.resultText.setText("");
                owner.plot.setVisibility( View.INVISIBLE );
                // A press that turned M off is undone by the else re-checking M.
                if(owner.toggleM.isChecked()) {
                    owner.toggleC.setChecked(false);
                    owner.toggleB.setChecked(false);
                    owner.toggleA.setChecked(false);
                    owner.firstSpinner.setEnabled(true);
                    owner.secondSpinner.setEnabled(true);
                    owner.dataLayout.removeAllViews();
                    // An empty M, for instance before any copy into it, unlocks the spinners at
                    // position 0.
                    if( owner.countM == 0  || owner.countM == 1 || owner.countM == 2 ) {
                        owner.firstSpinner.setSelection(0);
                        owner.secondSpinner.setSelection(0);
                        owner.firstSpinner.setEnabled(true);
                        owner.secondSpinner.setEnabled(true);
                    }
                    else {
                        // A filled M shows its rows and locks the spinners at firstSelectionM and
                        // secondSelectionM plus 1.
                        owner.drawData("M");
                        owner.firstSpinner.setSelection(owner.firstSelectionM+1);
                        owner.secondSpinner.setSelection(owner.secondSelectionM+1);
                        owner.firstSpinner.setEnabled(false);
                        owner.secondSpinner.setEnabled(false);
                    }
                }
                else
                    owner.toggleM.setChecked(true);
                break;
            // Copies set A into M only when A holds more than 2 rows, then makes M the active set.
            case R.id.button5: // copy A to M
                if( owner.countA != 0  && owner.countA != 1 && owner.countA != 2 ) {
                    owner.toggleA.setChecked(false);
                    owner.toggleB.setChecked(false);
                    owner.toggleM.setChecked(true);
                    owner.toggleC.setChecked(false);
                    owner.dataLayout.removeAllViews();
                    // M is cleared before it takes A's count and selections and before
                    // createRows("M") is called.
                    owner.clearData("M");
                    owner.firstSelectionM=owner.firstSelectionA;
                    owner.secondSelectionM=owner.secondSelectionA;
                    owner.countM=owner.countA;
                    owner.createRows("M");
                    // Row-by-row copy by index; rowsM must hold at least countM entries after
                    // createRows.
                    for(int i=0; i < owner.countM; i++ ) {
                        owner.rowsM[i].setVariableX(owner.rowsA[i].getVariableX());
                        owner.rowsM[i].setVariableY(owner.rowsA[i].getVariableY());
                        owner.rowsM[i].setFreq(owner.rowsA[i].getFreq());
                        owner.rowsM[i].includeToggle.setChecked(owner.rowsA[i].includeToggle.isChecked());
                    }
                    owner.resultText.setText("");
                    // seriesM is left as it was; the copied data is plotted only after Calculate
                    // on M.
                    owner.drawData("M");
                    owner.plot.setVisibility( View.INVISIBLE );
                }
                break;
            // Copies set B into M under the same more-than-2-rows condition.
            case R.id.button6: //copy B to M
                if( owner.countB != 0  && owner.countB != 1 && owner.countB != 2 ) {
                    owner.toggleA.setChecked(false);
                    owner.toggleB.setChecked(false);
                    owner.toggleM.setChecked(true);
                    owner.toggleC.setChecked(false);
                    owner.dataLayout.removeAllViews();
                    owner.clearData("M");
                    owner.firstSelectionM=owner.firstSelectionB;
                    owner.secondSelectionM=owner.secondSelectionB;
                    owner.countM=owner.countB;
                    // createRows("M") runs after countM has been set to countB.
                    owner.createRows("M");
                    // Copies values, frequencies and include flags from rowsB into rowsM by index.
                    for(int i=0; i < owner.countM ; i++ ) {
                        owner.rowsM[i].setVariableX(owner.rowsB[i].getVariableX());
                        owner.rowsM[i].setVariableY(owner.rowsB[i].getVariableY());
                        owner.rowsM[i].setFreq(owner.rowsB[i].getFreq());
                        owner.rowsM[i].includeToggle.setChecked(owner.rowsB[i].includeToggle.isChecked());
                    }
                    owner.resultText.setText("");
                    owner.drawData("M");
                    owner.plot.setVisibility( View.INVISIBLE );
                }
                break;
            // Copies set C into M under the same condition.
            case R.id.button7: //copy C to M
                if( owner.countC!= 0  && owner.countC != 1 && owner.countC != 2 ) {
                    owner.toggleA.setChecked(false);
                    owner.toggleB.setChecked(false);
                    owner.toggleM.setChecked(true);
                    owner.toggleC.setChecked(false);
                    owner.dataLayout.removeAllViews();
                    owner.clearData("M");
                    owner.firstSelectionM=owner.firstSelectionC;
                    owner.secondSelectionM=owner.secondSelectionC;
                    owner.countM=owner.countC;
                    // createRows("M") runs after countM has been set to countC.
                    owner.createRows("M");
                    // Copies values, frequencies and include flags from rowsC into rowsM by index.
                    for(int i=0; i < owner.countM ; i++ ) {
                        owner.rowsM[i].setVariableX(owner.rowsC[i].getVariableX());
                        owner.rowsM[i].setVariableY(owner.rowsC[i].getVariableY());
                        owner.rowsM[i].setFreq(owner.rowsC[i].getFreq());
                        owner.rowsM[i].includeToggle.setChecked(owner.rowsC[i].includeToggle.isChecked());
                    }
                    owner.resultText.setText("");
                    owner.drawData("M");
                    owner.plot.setVisibility( View.INVISIBLE );
                }
                break;
            // Copies set M back into set A under the same condition, making A active.
            case R.id.button8:  //copy M to A
                if( owner.countM != 0  && owner.countM != 1 && owner.countM != 2 ) {
                    owner.toggleA.setChecked(true);
                    owner.toggleB.setChecked(false);
                    owner.toggleM.setChecked(false);
                    owner.toggleC.setChecked(false);
                    owner.dataLayout.removeAllViews();
                    // A's old data is cleared before A takes M's count and selections and before
                    // createRows("A") is called.
                    owner.clearData("A");
                    owner.firstSelectionA=owner.firstSelectionM;
                    owner.secondSelectionA=owner.secondSelectionM;
                    owner.countA=owner.countM;
                    owner.createRows("A");
                    // Copies values, frequencies and include flags from rowsM into rowsA by index.
                    for(int i=0; i < owner.countA; i++ ) {
                        owner.rowsA[i].setVariableX(owner.rowsM[i].getVariableX());
                        owner.rowsA[i].setVariableY(owner.rowsM[i].getVariableY());
                        owner.rowsA[i].setFreq(owner.rowsM[i].getFreq());
                        owner.rowsA[i].includeToggle.setChecked(owner.rowsM[i].includeToggle.isChecked());
                    }
                    owner.resultText.setText("");
                    // seriesA is untouched, so the plot shows A's copied data only after a new
                    // Calculate.
                    owner.drawData("A");
                    owner.plot.setVisibility( View.INVISIBLE );
                }
                break;
            // Any other id, including views with no case above, is ignored.
            default:
                break;
        }
    }
}
