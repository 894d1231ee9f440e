/*
 * Drives the two-variable statistics screen through the Ui helpers and checks what it computes,
 * lists and plots. Each test opens the screen, picks a row count with the two spinners, fills rows
 * through the keypad dialog, taps Calculate, and then reads the result text or the plot's series.
 * The spinners must be set before any row exists, and Calculate must come before the figures or a
 * series can be read. Some helpers are borrowed from StatsOneVarTest: figure reads a labelled
 * number from the result, plotted finds a series by title, and pixels and labelledKeys inspect
 * drawn output.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.androidplot.xy.LineAndPointRenderer;
import com.androidplot.xy.XYSeries;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** "STATISTICS & GRAPHS-TWO VARIABLES": sets, number of data, (x, y, frequency) entry, Calculate and the four fits, Clear, copy, Plot. */
@RunWith(RobolectricTestRunner.class)
public class StatsTwoVarTest {
    /**
     * Tolerance for figures that come out exact from small integer data; fitted coefficients use
     * the looser 1e-6 in assertNumbers.
     */
    private static final double EPS = 1e-9;
    /**
     * One capture group for a number in any form Double.toString prints: plain, with an exponent,
     * NaN or signed infinity.
     */
    private static final String NUM = "(-?[0-9.]+(?:E-?[0-9]+)?|NaN|-?Infinity)";

    private static StatsTwoVar open() {
        return Ui.screen(Ui.open("STATISTICS & GRAPHS-TWO VARIABLES"));
    }

    /**
     * Spinner position 0 is not a digit, so digit d sits at position d + 1; count(s, 1, 2) gives
     * 12 rows. The looper is idled after each selection so its listener has run before the next
     * step.
     */
    private static void count(StatsTwoVar s, int tens, int units) {
        s.firstSpinner.setSelection(tens + 1);
        ShadowLooper.idleMainLooper();
        s.secondSpinner.setSelection(units + 1);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row's name, types y and the frequency into their fields, then x on the keypad, then Done. */
    private static void enter(StatsTwoVar s, String row, String x, String y, String frequency) {
        // Tapping a row's label opens the keypad, which is then the latest dialog. y and the
        // frequency go into their fields before Ui.type, because Ui.type ends with Done.
        Ui.tap(s.getView(), row);
        Dialog keypad = ShadowDialog.getLatestDialog();
        ((EditText) keypad.findViewById(R.id.textDialogNumber2)).setText(y);
        ((EditText) keypad.findViewById(R.id.editText1)).setText(frequency);
        // An empty x presses only Done, so the row's x stays as it was; later tests rely on this
        // to change only y.
        Ui.type(x);
    }

    private static void calculate(StatsTwoVar s) {
        Ui.tap(s.getView(), "Calculate");
    }

    /** The numbers of the result line that matches the pattern (NUM stands for each number). */
    private static double[] fit(StatsTwoVar s, String pattern) {
        // Each NUM becomes its own group, so the array holds one number per NUM in order. For
        // LINEAR that is slope, intercept and correlation.
        Matcher m = Pattern.compile(pattern.replace("NUM", NUM)).matcher(s.resultText.getText());
        // A missing line fails with the whole result text in the message.
        assertTrue(pattern + " in " + s.resultText.getText(), m.find());
        double[] numbers = new double[m.groupCount()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = Double.parseDouble(m.group(i + 1));
        }
        return numbers;
    }

    /**
     * The counts are compared first so that a pattern with a wrong number of NUMs fails clearly
     * rather than with an index error.
     */
    private static void assertNumbers(double[] actual, double... expected) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], actual[i], 1e-6);
        }
    }

    /**
     * The optional plus lets a negative intercept match, since NUM carries its own minus sign:
     * both y=2.0x+1.0 and y=-2.0x-1.0 fit. Two spaces separate the equation from the correlation.
     */
    private static final String LINEAR = "Linear Regression Equation: y=NUMx\\+?NUM  Correlation=NUM";
    private static final String POWER = "Power Regression Equation: y=NUMx\\^NUM  Correlation=NUM";
    private static final String LOG = "Logarithmic Regression Equation: y=NUM\\+?NUMln\\(x\\)  Correlation=NUM";
    private static final String EXP = "Exponential Regression Equation: y=NUM\\*\\(NUM\\)\\^x  Correlation=NUM";

    /**
     * xy is a flat list of pairs, so the series must hold exactly half as many points as the list
     * has values.
     */
    private static void assertPoints(XYSeries series, double... xy) {
        assertNotNull(series);
        assertEquals(xy.length / 2, series.size());
        for (int i = 0; i < series.size(); i++) {
            assertEquals(xy[2 * i], series.getX(i).doubleValue(), EPS);
            assertEquals(xy[2 * i + 1], series.getY(i).doubleValue(), EPS);
        }
    }

    /**
     * For y = 2x with x 1, 2, 3, the mean of x is 2. The population variance is (1 + 0 + 1) / 3 =
     * 2/3, the sample deviation is sqrt(2 / 2) = 1, and the geometric mean is the cube root of
     * 1·2·3 = 6.
     */
    @Test
    public void calculateGivesTheFiguresAndTheLine() {
        StatsTwoVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "1", "2", "1");
        enter(s, "a(2)", "2", "4", "1");
        enter(s, "a(3)", "3", "6", "1");
        calculate(s);
        CharSequence r = s.resultText.getText();
        assertEquals(3, StatsOneVarTest.figure(r, "Number of data"), EPS);
        assertEquals(2, StatsOneVarTest.figure(r, "Mean(X)"), EPS);
        assertEquals(4, StatsOneVarTest.figure(r, "Mean(Y)"), EPS);
        assertEquals(2.0 / 3, StatsOneVarTest.figure(r, "stdVariance(X)"), EPS);
        assertEquals(1, StatsOneVarTest.figure(r, "sampleStdDeviation(X) "), EPS);
        assertEquals(Math.cbrt(6), StatsOneVarTest.figure(r, "Geometric-Mean(X)"), EPS);
        // A slope of 2, an intercept of 0 and a correlation of 1.
        assertNumbers(fit(s, LINEAR), 2, 0, 1);
        assertEquals(View.VISIBLE, s.plot.getVisibility());
        assertPoints(StatsOneVarTest.plotted(s.plot, "A"), 1, 2, 2, 4, 3, 6);
    }

    /**
     * Every set holds exact data for one model, so each fit must recover its coefficients with a
     * correlation of 1.
     */
    @Test
    public void eachFitFindsTheCurveItsDataLieOn() {
        StatsTwoVar s = open();
        // A: y = 2x + 1
        count(s, 0, 3);
        enter(s, "a(1)", "1", "3", "1");
        enter(s, "a(2)", "2", "5", "1");
        enter(s, "a(3)", "3", "7", "1");
        calculate(s);
        assertNumbers(fit(s, LINEAR), 2, 1, 1);
        // B: y = 3x^2
        Ui.tap(s.getView(), "B");
        count(s, 0, 3);
        enter(s, "b(1)", "1", "3", "1");
        enter(s, "b(2)", "2", "12", "1");
        enter(s, "b(3)", "3", "27", "1");
        calculate(s);
        assertNumbers(fit(s, POWER), 3, 2, 1);
        // C: y = 1 + (2 / ln 10) ln(x)
        Ui.tap(s.getView(), "C");
        count(s, 0, 3);
        enter(s, "c(1)", "1", "1", "1");
        enter(s, "c(2)", "10", "3", "1");
        enter(s, "c(3)", "100", "5", "1");
        calculate(s);
        // ln x is 0, ln 10 and 2 ln 10 while y rises by 2 at each step, so the slope in ln x is 2
        // / ln 10 and the intercept is 1.
        assertNumbers(fit(s, LOG), 1, 2 / Math.log(10), 1);
        // M: y = 2 * 3^x
        Ui.tap(s.getView(), "M");
        count(s, 0, 3);
        enter(s, "m(1)", "0", "2", "1");
        enter(s, "m(2)", "1", "6", "1");
        enter(s, "m(3)", "2", "18", "1");
        calculate(s);
        // ln y = ln 2 + x ln 3 is linear in x, so the base is 3 and the factor is 2.
        assertNumbers(fit(s, EXP), 2, 3, 1);
        // a falling line shows its own minus sign
        Ui.tap(s.getView(), "A");
        // x stays 1, 2, 3 from before, and y = -2x + 1 gives a correlation of -1.
        enter(s, "a(1)", "", "-1", "1");
        enter(s, "a(2)", "", "-3", "1");
        enter(s, "a(3)", "", "-5", "1");
        calculate(s);
        assertNumbers(fit(s, LINEAR), -2, 1, -1);
        enter(s, "a(1)", "", "-3", "1");
        enter(s, "a(2)", "", "-5", "1");
        enter(s, "a(3)", "", "-7", "1");
        calculate(s);
        // With an intercept of -1 the minus replaces the plus directly after x.
        assertTrue(s.resultText.getText().toString().contains("y=-2.0x-1.0"));
    }

    /**
     * Row 1 counts twice, row 4 is set to Ignore and row 5 has frequency 0. The data are 1, 1, 2,
     * 3 for x and 2, 2, 4, 7 for y. The means are 7/4 = 1.75 and 15/4 = 3.75. The squared
     * deviations of x sum to 2.75, giving 2.75 / 4 = 0.6875, and the sample variance is 2.75 / 3.
     */
    @Test
    public void frequenciesWeightTheRowsAndIgnoreLeavesOneOut() {
        StatsTwoVar s = open();
        count(s, 0, 5);
        enter(s, "a(1)", "1", "2", "2");
        enter(s, "a(2)", "2", "4", "1");
        enter(s, "a(3)", "3", "7", "1");
        enter(s, "a(4)", "4", "100", "1");
        enter(s, "a(5)", "5", "50", "0");
        // rowsA[3] is row a(4); one click switches its toggle to Ignore.
        s.rowsA[3].includeToggle.performClick();
        assertEquals("Ignore", s.rowsA[3].includeToggle.getText().toString());
        calculate(s);
        // the data are (1,2) twice, (2,4) and (3,7)
        CharSequence r = s.resultText.getText();
        assertEquals(4, StatsOneVarTest.figure(r, "Number of data"), EPS);
        assertEquals(1.75, StatsOneVarTest.figure(r, "Mean(X)"), EPS);
        assertEquals(3.75, StatsOneVarTest.figure(r, "Mean(Y)"), EPS);
        assertEquals(0.6875, StatsOneVarTest.figure(r, "stdVariance(X)"), EPS);
        assertEquals(0.6875 * 4 / 3, StatsOneVarTest.figure(r, "sampleStdVariance(X)"), EPS);
        // The ignored row's x of 4 must be absent from the plotted series.
        assertNull(findX(StatsOneVarTest.plotted(s.plot, "A"), 4));
    }

    /**
     * Returns x on an exact match and null otherwise. Exact equality holds because the plotted x
     * values are entered integers.
     */
    private static Double findX(XYSeries series, double x) {
        for (int i = 0; i < series.size(); i++) {
            if (series.getX(i).doubleValue() == x) {
                return x;
            }
        }
        return null;
    }

    /**
     * Twelve rows are built for a count of 12. A count of 2 builds none, and then Calculate writes
     * nothing and Plot adds no series.
     */
    @Test
    public void rowsAndFiguresNeedThreeData() {
        StatsTwoVar s = open();
        count(s, 1, 2);
        assertEquals(12, s.dataLayout.getChildCount());
        assertNotNull(Ui.labelled(s.getView(), "a(12)"));
        Ui.tap(s.getView(), "Clear");
        count(s, 0, 2);
        assertEquals(0, s.dataLayout.getChildCount());
        calculate(s);
        assertEquals("", s.resultText.getText().toString());
        Ui.tap(s.getView(), "Plot");
        assertTrue(s.plot.getSeriesSet().isEmpty());
        // frequencies that total 0 show no figures
        Ui.tap(s.getView(), "Clear");
        count(s, 0, 3);
        // All three frequencies are 0, so the total is 0: no figures are shown and no series is
        // created.
        enter(s, "a(1)", "1", "1", "0");
        enter(s, "a(2)", "2", "2", "0");
        enter(s, "a(3)", "3", "3", "0");
        calculate(s);
        assertEquals("", s.resultText.getText().toString());
        assertNull(s.seriesA);
    }

    /**
     * After Calculate the count spinners are locked. Each set keeps its own rows and spinner
     * positions: switching to B shows B's empty list with unlocked spinners and a hidden plot.
     */
    @Test
    public void setsKeepTheirRowsAndClearEmptiesTheChosenOne() {
        StatsTwoVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "5", "6", "1");
        calculate(s);
        assertFalse(s.firstSpinner.isEnabled());
        Ui.tap(s.getView(), "B");
        assertTrue(s.toggleB.isChecked());
        assertFalse(s.toggleA.isChecked());
        assertEquals(0, s.dataLayout.getChildCount());
        assertTrue(s.firstSpinner.isEnabled());
        assertEquals(View.INVISIBLE, s.plot.getVisibility());
        count(s, 0, 4);
        assertNotNull(Ui.labelled(s.getView(), "b(4)"));
        Ui.tap(s.getView(), "Clear");
        // Clear resets only the chosen set's count; A's rows survive.
        assertEquals(0, s.countB);
        assertEquals(0, s.dataLayout.getChildCount());
        assertTrue(s.secondSpinner.isEnabled());
        Ui.tap(s.getView(), "A");
        assertEquals(3, s.dataLayout.getChildCount());
        // The same row objects come back, so entered values are kept without rebuilding. The
        // spinners show positions 1 and 4, which are digits 0 and 3.
        assertSame(s.rowsA[0], s.dataLayout.getChildAt(0));
        assertEquals(6, s.rowsA[0].getVariableY(), EPS);
        assertEquals(1, s.firstSpinner.getSelectedItemPosition());
        assertEquals(4, s.secondSpinner.getSelectedItemPosition());
        assertFalse(s.secondSpinner.isEnabled());
        // Tapping the chosen set again leaves it chosen. It does not switch it off.
        Ui.tap(s.getView(), "A");
        assertTrue(s.toggleA.isChecked());
        Ui.tap(s.getView(), "Clear");
        assertNull(s.seriesA);
        assertEquals("", s.resultText.getText().toString());
    }

    /**
     * A copy button moves the rows into the target set and switches to that set. Since M
     * calculates the same text as A, x, y, frequencies and the Ignore state all travel.
     */
    @Test
    public void copyButtonsCopyXYFrequenciesAndIgnore() {
        StatsTwoVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "1", "2", "2");
        enter(s, "a(2)", "2", "5", "1");
        enter(s, "a(3)", "3", "9", "1");
        s.rowsA[2].includeToggle.performClick();
        calculate(s);
        String fromA = s.resultText.getText().toString();
        Ui.tap(s.getView(), "A\u2192M");
        assertTrue(s.toggleM.isChecked());
        assertNotNull(Ui.labelled(s.getView(), "m(3)"));
        calculate(s);
        assertEquals(fromA, s.resultText.getText().toString());
        Ui.tap(s.getView(), "M\u2192B");
        assertTrue(s.toggleB.isChecked());
        assertEquals(View.INVISIBLE, s.plot.getVisibility());
        assertEquals(5, s.rowsB[1].getVariableY(), EPS);
        assertEquals(2, s.rowsB[0].getFreq());
        // An unchecked include toggle is the copied Ignore state of row 3.
        assertFalse(s.rowsB[2].includeToggle.isChecked());
        // The keypad shows x as 1.0, so three Dels clear it before 7 is typed.
        enter(s, "b(1)", "<<<7", "2", "1");
        Ui.tap(s.getView(), "B\u2192M");
        assertEquals(7, s.rowsM[0].getVariableX(), EPS);
        Ui.tap(s.getView(), "M\u2192A");
        assertTrue(s.toggleA.isChecked());
        assertEquals(7, s.rowsA[0].getVariableX(), EPS);
        Ui.tap(s.getView(), "C");
        count(s, 0, 4);
        // Copying carries the row count even when no values were entered.
        Ui.tap(s.getView(), "C\u2192M");
        assertEquals(4, s.countM);
        Ui.tap(s.getView(), "C");
        Ui.tap(s.getView(), "Clear");
        // After Clear, C has no rows, so copying leaves M at 4 and C stays chosen.
        Ui.tap(s.getView(), "C\u2192M");
        assertEquals(4, s.countM);
        assertTrue(s.toggleC.isChecked());
    }

    /**
     * Native graphics mode is needed so the plot really draws and its pixels can be counted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plotDrawsTheCalculatedSetsSortedByX() {
        StatsTwoVar s = open();
        count(s, 0, 3);
        // A is entered out of x order, and its series must come back sorted by x.
        enter(s, "a(1)", "3", "1", "1");
        enter(s, "a(2)", "1", "5", "1");
        enter(s, "a(3)", "2", "2", "1");
        calculate(s);
        Ui.tap(s.getView(), "B");
        count(s, 0, 3);
        enter(s, "b(1)", "1", "1", "1");
        enter(s, "b(2)", "2", "2", "1");
        enter(s, "b(3)", "3", "3", "1");
        calculate(s);
        Ui.tap(s.getView(), "Plot");
        assertEquals(View.VISIBLE, s.plot.getVisibility());
        assertEquals(2, s.plot.getSeriesSet().size());
        assertPoints(StatsOneVarTest.plotted(s.plot, "A"), 1, 5, 2, 2, 3, 1);
        assertPoints(StatsOneVarTest.plotted(s.plot, "B"), 1, 1, 2, 2, 3, 3);
        // Each set draws with its own formatter.
        assertSame(s.formatterA, s.plot.getFormatter(StatsOneVarTest.plotted(s.plot, "A"), LineAndPointRenderer.class));
        assertSame(s.formatterB, s.plot.getFormatter(StatsOneVarTest.plotted(s.plot, "B"), LineAndPointRenderer.class));
        Bitmap bitmap = Bitmap.createBitmap(s.plot.getWidth(), s.plot.getHeight(), Bitmap.Config.ARGB_8888);
        s.plot.draw(new Canvas(bitmap));
        // More than 50 pixels of each set's exact colour show that both lines were drawn.
        assertTrue("red line of A", StatsOneVarTest.pixels(bitmap, Color.rgb(255, 0, 0)) > 50);
        assertTrue("green line of B", StatsOneVarTest.pixels(bitmap, Color.rgb(0, 200, 0)) > 50);
    }

    /**
     * Tapping the result asks about the clipboard and records the result view as the host's
     * selected object.
     */
    @Test
    public void tappingTheResultHandsItToTheHost() {
        formulaDetailActivity activity = Ui.open("STATISTICS & GRAPHS-TWO VARIABLES");
        StatsTwoVar s = Ui.screen(activity);
        s.resultText.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Copy to/paste from clipboard?", shadowOf(dialog).getMessage().toString());
        assertSame(s.resultText, activity.selectedObject);
    }

    @Test
    public void keypadEditsXYAndTheFrequency() {
        StatsTwoVar s = open();
        count(s, 0, 3);
        // 2E2 is stored as 200 and displayed as 200.0.
        enter(s, "a(1)", "2E2", "5", "1");
        assertEquals(200, s.rowsA[0].getVariableX(), EPS);
        assertEquals("200.0", s.rowsA[0].variableXView.getText().toString());
        assertEquals(5, s.rowsA[0].getVariableY(), EPS);
        // reopening shows the row's values, and Done keeps them
        Ui.tap(s.getView(), "a(1)");
        Dialog keypad = ShadowDialog.getLatestDialog();
        assertEquals("200.0", ((EditText) keypad.findViewById(R.id.textDialogNumber)).getText().toString());
        assertEquals("5.0", ((EditText) keypad.findViewById(R.id.textDialogNumber2)).getText().toString());
        // Only Done is pressed, so the shown 200.0 is read back unchanged.
        Ui.type("");
        assertEquals(200, s.rowsA[0].getVariableX(), EPS);
        // with y focused the keys type y: minus toggles the sign, and follows the E directly
        Ui.tap(s.getView(), "a(1)");
        EditText y = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.textDialogNumber2);
        y.setText("");
        y.requestFocus();
        // The first two minus signs cancel each other out. A minus right after E is taken as the
        // exponent's sign, so the value is 0.5 and x is left alone.
        Ui.type("--5E-1");
        assertEquals(0.5, s.rowsA[0].getVariableY(), EPS);
        assertEquals(200, s.rowsA[0].getVariableX(), EPS);
        // with the frequency focused the keys type the frequency; a second point and Del on x
        Ui.tap(s.getView(), "a(2)");
        EditText frequency = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText1);
        frequency.requestFocus();
        // Del and then 3 set the frequency to 3. x was never typed, so it stays 0.
        Ui.type("<3");
        assertEquals(3, s.rowsA[1].getFreq());
        assertEquals(0, s.rowsA[1].getVariableX(), EPS);
        // The second dot is ignored and Del drops the 9, giving x = 1.5. E2 with no digits before
        // it gives y = 100. A frequency of 2.5 is not taken, so the row keeps 1.
        enter(s, "a(3)", "1..59<", "E2", "2.5");
        assertEquals(1.5, s.rowsA[2].getVariableX(), EPS);
        assertEquals(100, s.rowsA[2].getVariableY(), EPS);
        assertEquals(1, s.rowsA[2].getFreq());
    }

    /**
     * The landscape keypad must draw all 15 of its keys with labels.
     */
    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theKeypadOpensWithEveryKeyLabelled() {
        StatsTwoVar s = open();
        count(s, 0, 3);
        Ui.tap(s.getView(), "a(1)");
        assertEquals(15, StatsOneVarTest.labelledKeys(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
