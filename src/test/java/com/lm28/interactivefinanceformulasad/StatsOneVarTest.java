/*
 * Exercises the one-variable statistics screen: sizing a set with two spinners, entering each
 * row's value and frequency through a keypad dialog, Calculate's result text, Clear, the A, B, C
 * and M sets with their copy buttons, clipboard dialogs and the plot. Rows appear only after the
 * spinners are set, so count comes before enter. figure and shown pull one named figure out of the
 * result text, and plotted, assertYs and pixels inspect the plot's series and a drawn bitmap. Each
 * set keeps its own rows, count and spinner state, and only the chosen one is shown and edited.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** "STATISTICS & GRAPHS-ONE VARIABLE": sets, number of data, value and frequency entry, Calculate, Clear, copy, Plot. */
@RunWith(RobolectricTestRunner.class)
public class StatsOneVarTest {
    private static final double EPS = 1e-9;

    private static StatsOneVar open() {
        return Ui.screen(Ui.open("STATISTICS & GRAPHS-ONE VARIABLE"));
    }

    /** Picks the number of data on the two spinners: tens, then units. */
    private static void count(StatsOneVar s, int tens, int units) {
        // Position 0 is the unset state a fresh set shows, so digit d sits at position d + 1; tens
        // 1 and units 2 select positions 2 and 3 for twelve rows. Idling after each selection lets
        // its listener run, since the rows depend on both spinners.
        s.firstSpinner.setSelection(tens + 1);
        ShadowLooper.idleMainLooper();
        s.secondSpinner.setSelection(units + 1);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row's name, types the frequency into its field, then the value on the keypad, then Done. */
    private static void enter(StatsOneVar s, String row, String value, String frequency) {
        Ui.tap(s.getView(), row);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText1)).setText(frequency);
        // The value keys come after the frequency is set, so the frequency is in place when Done
        // ends the entry.
        Ui.type(value);
    }

    /** The number shown after "name=" in the result text. */
    static double figure(CharSequence result, String name) {
        // Parts are split at five spaces or a newline, and a part must start with the name and
        // '=', so Mean does not pick up Geometric mean. A trailing % is dropped, so the
        // coefficient of variation comes back as its percent number.
        for (String part : result.toString().split("     |\n")) {
            if (part.startsWith(name + "=")) {
                return Double.parseDouble(part.substring(name.length() + 1).replace("%", ""));
            }
        }
        // A missing figure fails the test, quoting the whole result.
        throw new AssertionError("no " + name + " in " + result);
    }

    static String shown(CharSequence result, String name) {
        // Uses the same split as figure but returns the raw text, for figures shown as words such
        // as null.
        for (String part : result.toString().split("     |\n")) {
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1);
            }
        }
        throw new AssertionError("no " + name + " in " + result);
    }

    private static void calculate(StatsOneVar s) {
        Ui.tap(s.getView(), "Calculate");
    }

    static XYSeries plotted(XYPlot plot, String title) {
        // Returns the first series whose title equals the set's letter, or null when none does;
        // assertYs fails on null.
        for (XYSeries series : plot.getSeriesSet()) {
            if (series.getTitle().equals(title)) {
                return series;
            }
        }
        return null;
    }

    private static void assertYs(XYSeries series, double... ys) {
        assertNotNull(series);
        // Size is checked first, so a missing or extra point fails before values are compared by
        // index.
        assertEquals(ys.length, series.size());
        for (int i = 0; i < ys.length; i++) {
            assertEquals(ys[i], series.getY(i).doubleValue(), EPS);
        }
    }

    @Test
    public void calculateShowsTheFiguresOfTheEnteredValues() {
        StatsOneVar s = open();
        count(s, 0, 4);
        enter(s, "a(1)", "1", "1");
        enter(s, "a(2)", "2", "1");
        enter(s, "a(3)", "3", "1");
        enter(s, "a(4)", "4", "1");
        calculate(s);
        // For 1, 2, 3, 4: mean 2.5, median the average of 2 and 3, population variance (2.25 +
        // 0.25 + 0.25 + 2.25) / 4 = 1.25, sample variance 5 / 4 * 1.25 = 5 / 3, geometric mean
        // 24^(1/4), and coefficient of variation sqrt(1.25) / 2.5 * 100.
        CharSequence r = s.resultText.getText();
        assertEquals(4, figure(r, "Number of data"), EPS);
        assertEquals(2.5, figure(r, "Mean"), EPS);
        assertEquals(2.5, figure(r, "Median"), EPS);
        assertEquals(1, figure(r, "Min. value"), EPS);
        assertEquals(4, figure(r, "Max. value"), EPS);
        assertEquals(3, figure(r, "Range"), EPS);
        assertEquals(Math.pow(24, 0.25), figure(r, "Geometric mean"), EPS);
        assertEquals(1.25, figure(r, "stdVariance"), EPS);
        assertEquals(Math.sqrt(1.25), figure(r, "stdDeviation"), EPS);
        assertEquals(Math.sqrt(1.25) / 2.5 * 100, figure(r, "Coefficient of variation"), EPS);
        assertEquals(5.0 / 3, figure(r, "sampleStdVariance"), EPS);
        // This is sqrt(5 / 3) written to ten decimals, hence the 1e-9 tolerance.
        assertEquals(1.2909944487, figure(r, "sampleStdDeviation"), 1e-9);
        // Calculate also shows the plot, with set A's values as the A series.
        assertEquals(View.VISIBLE, s.plot.getVisibility());
        assertYs(plotted(s.plot, "A"), 1, 2, 3, 4);
    }

    @Test
    public void frequenciesWeightEveryFigureAndZeroLeavesAValueOut() {
        StatsOneVar s = open();
        count(s, 0, 4);
        enter(s, "a(1)", "1", "1");
        enter(s, "a(2)", "2", "3");
        enter(s, "a(3)", "3", "1");
        enter(s, "a(4)", "100", "0");
        calculate(s);
        // the data set is 1, 2, 2, 2, 3
        CharSequence r = s.resultText.getText();
        // Mean 10 / 5 = 2. Squared deviations 1, 0, 0, 0, 1 give 2 / 5 = 0.4, and 2 / 4 = 0.5 for
        // the sample. Geometric mean (1 * 8 * 3)^(1/5) = 24^0.2. The 100 with frequency 0 affects
        // neither Max nor Range.
        assertEquals(5, figure(r, "Number of data"), EPS);
        assertEquals(2, figure(r, "Mean"), EPS);
        assertEquals(2, figure(r, "Median"), EPS);
        assertEquals(2, figure(r, "Mode"), EPS);
        assertEquals(1, figure(r, "Min. value"), EPS);
        assertEquals(3, figure(r, "Max. value"), EPS);
        assertEquals(2, figure(r, "Range"), EPS);
        assertEquals(Math.pow(24, 0.2), figure(r, "Geometric mean"), EPS);
        assertEquals(0.4, figure(r, "stdVariance"), EPS);
        assertEquals(0.5, figure(r, "sampleStdVariance"), EPS);
    }

    @Test
    public void ignoreLeavesARowOut() {
        StatsOneVar s = open();
        count(s, 0, 4);
        enter(s, "a(1)", "1", "1");
        enter(s, "a(2)", "2", "1");
        enter(s, "a(3)", "3", "1");
        enter(s, "a(4)", "100", "1");
        // One click sets the row to Ignore, which leaves its 100 out of both the figures and the
        // plotted series: the mean of 1, 2, 3 is 2.
        s.columnsA[3].includeToggle.performClick();
        assertEquals("Ignore", s.columnsA[3].includeToggle.getText().toString());
        calculate(s);
        CharSequence r = s.resultText.getText();
        assertEquals(3, figure(r, "Number of data"), EPS);
        assertEquals(2, figure(r, "Mean"), EPS);
        assertEquals(3, figure(r, "Max. value"), EPS);
        assertYs(plotted(s.plot, "A"), 1, 2, 3);
    }

    @Test
    public void rowsMedianAndModeNeedThreeData() {
        StatsOneVar s = open();
        // tens 1 and units 2 make twelve rows
        count(s, 1, 2);
        // Each row is a child view of seriesLayout, so twelve children are expected, the last
        // labelled a(12).
        assertEquals(12, s.seriesLayout.getChildCount());
        assertNotNull(Ui.labelled(s.getView(), "a(12)"));
        Ui.tap(s.getView(), "Clear");
        // two data make no rows, and Calculate and Plot show nothing
        count(s, 0, 2);
        assertEquals(0, s.seriesLayout.getChildCount());
        calculate(s);
        assertEquals("", s.resultText.getText().toString());
        Ui.tap(s.getView(), "Plot");
        assertTrue(s.plot.getSeriesSet().isEmpty());
        Ui.tap(s.getView(), "Clear");
        // three rows whose frequencies total 2: no median nor mode, the other figures are shown
        count(s, 0, 3);
        enter(s, "a(1)", "5", "1");
        enter(s, "a(2)", "7", "1");
        enter(s, "a(3)", "9", "0");
        calculate(s);
        CharSequence r = s.resultText.getText();
        assertEquals(2, figure(r, "Number of data"), EPS);
        assertEquals(6, figure(r, "Mean"), EPS);
        // Only 5 and 7 count, with mean 6; median and mode show as the text null, read with shown
        // because it does not parse.
        assertEquals("null", shown(r, "Median"));
        assertEquals("null", shown(r, "Mode"));
        // all frequencies 0: no figures
        Ui.tap(s.getView(), "Clear");
        count(s, 0, 3);
        enter(s, "a(1)", "5", "0");
        enter(s, "a(2)", "7", "0");
        enter(s, "a(3)", "9", "0");
        calculate(s);
        assertEquals("", s.resultText.getText().toString());
    }

    @Test
    public void eachSetKeepsItsOwnRows() {
        StatsOneVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "5", "1");
        // The tens spinner is disabled once a value is entered in the set.
        assertFalse(s.firstSpinner.isEnabled());
        Ui.tap(s.getView(), "B");
        assertTrue(s.toggleB.isChecked());
        assertFalse(s.toggleA.isChecked());
        // B shows its own empty state: no rows, tens spinner enabled, units spinner unset.
        assertEquals(0, s.seriesLayout.getChildCount());
        assertTrue(s.firstSpinner.isEnabled());
        assertEquals(0, s.secondSpinner.getSelectedItemPosition());
        count(s, 0, 4);
        assertNotNull(Ui.labelled(s.getView(), "b(4)"));
        Ui.tap(s.getView(), "A");
        assertEquals(3, s.seriesLayout.getChildCount());
        // Back on A, the very same row objects are shown again, so entered values survive a
        // switch; the spinners show A's 0 and 3 at positions 1 and 4 and lock again.
        assertSame(s.columnsA[0], s.seriesLayout.getChildAt(0));
        assertEquals(5, s.columnsA[0].getVariable(), EPS);
        assertEquals(1, s.firstSpinner.getSelectedItemPosition());
        assertEquals(4, s.secondSpinner.getSelectedItemPosition());
        assertFalse(s.firstSpinner.isEnabled());
        // tapping the chosen set again keeps it chosen
        Ui.tap(s.getView(), "A");
        assertTrue(s.toggleA.isChecked());
    }

    @Test
    public void clearEmptiesOnlyTheChosenSet() {
        StatsOneVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "5", "1");
        calculate(s);
        Ui.tap(s.getView(), "B");
        count(s, 0, 3);
        Ui.tap(s.getView(), "Clear");
        // Clear on B resets only B: count 0, no rows, blank result, hidden plot and both spinners
        // enabled. A keeps its three rows and the value 5.
        assertEquals(0, s.countB);
        assertEquals(0, s.seriesLayout.getChildCount());
        assertEquals("", s.resultText.getText().toString());
        assertEquals(View.INVISIBLE, s.plot.getVisibility());
        assertTrue(s.firstSpinner.isEnabled());
        assertTrue(s.secondSpinner.isEnabled());
        count(s, 0, 5);
        // B can be given a new size right after Clear.
        assertEquals(5, s.seriesLayout.getChildCount());
        Ui.tap(s.getView(), "A");
        assertEquals(3, s.countA);
        assertEquals(5, s.columnsA[0].getVariable(), EPS);
    }

    @Test
    public void copyButtonsCopyValuesFrequenciesAndIgnore() {
        StatsOneVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "1", "2");
        enter(s, "a(2)", "4", "1");
        enter(s, "a(3)", "9", "1");
        // a(3) is set to Ignore so the copies can be checked to carry that state as well as values
        // and frequencies.
        s.columnsA[2].includeToggle.performClick();
        calculate(s);
        String fromA = s.resultText.getText().toString();
        // Each copy button copies its first set into its second and makes the second the chosen
        // set; M's result text equals A's, so the copy keeps everything Calculate uses.
        Ui.tap(s.getView(), "A\u2192M");
        assertTrue(s.toggleM.isChecked());
        assertFalse(s.toggleA.isChecked());
        assertNotNull(Ui.labelled(s.getView(), "m(3)"));
        calculate(s);
        assertEquals(fromA, s.resultText.getText().toString());
        Ui.tap(s.getView(), "M\u2192B");
        assertTrue(s.toggleB.isChecked());
        assertEquals(3, s.countB);
        assertEquals(1, s.columnsB[0].getVariable(), EPS);
        assertEquals(2, s.columnsB[0].getFreq());
        // The ignored third row arrives in B with its toggle unchecked.
        assertFalse(s.columnsB[2].includeToggle.isChecked());
        Ui.tap(s.getView(), "B");
        enter(s, "b(1)", "6", "1");
        Ui.tap(s.getView(), "B\u2192M");
        assertEquals(6, s.columnsM[0].getVariable(), EPS);
        Ui.tap(s.getView(), "M\u2192A");
        assertTrue(s.toggleA.isChecked());
        assertEquals(6, s.columnsA[0].getVariable(), EPS);
        // C gets four rows and is copied to M, so M's count goes from 3 to 4.
        Ui.tap(s.getView(), "C");
        count(s, 0, 4);
        Ui.tap(s.getView(), "C\u2192M");
        assertEquals(4, s.countM);
        // a set of fewer than three data is not copied
        Ui.tap(s.getView(), "C");
        Ui.tap(s.getView(), "Clear");
        Ui.tap(s.getView(), "C\u2192M");
        assertEquals(4, s.countM);
        // C is empty after Clear, so the copy is refused: M keeps 4, and C stays chosen instead of
        // switching to M.
        assertTrue(s.toggleC.isChecked());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plotDrawsTheCurrentValuesOfEverySet() {
        StatsOneVar s = open();
        count(s, 0, 3);
        enter(s, "a(1)", "1", "1");
        enter(s, "a(2)", "2", "1");
        enter(s, "a(3)", "3", "1");
        calculate(s);
        // a(2) is changed to 7 after Calculate and the plot shows 7, so Plot reads the rows'
        // current values rather than the last calculation.
        enter(s, "a(2)", "7", "1");
        Ui.tap(s.getView(), "B");
        count(s, 0, 3);
        enter(s, "b(1)", "4", "1");
        Ui.tap(s.getView(), "Plot");
        assertEquals(View.VISIBLE, s.plot.getVisibility());
        assertYs(plotted(s.plot, "A"), 1, 7, 3);
        // B has three rows but only b(1) entered, so its two untouched rows plot as 0.
        assertYs(plotted(s.plot, "B"), 4, 0, 0);
        // Each set is drawn with its own formatter object: A with lineFormatter1, B with
        // lineFormatter2.
        assertSame(s.lineFormatter1, s.plot.getFormatter(plotted(s.plot, "A"), com.androidplot.xy.LineAndPointRenderer.class));
        assertSame(s.lineFormatter2, s.plot.getFormatter(plotted(s.plot, "B"), com.androidplot.xy.LineAndPointRenderer.class));

        // Native graphics mode, set on this test, makes draw write real pixels; the bitmap takes
        // the plot's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(s.plot.getWidth(), s.plot.getHeight(), Bitmap.Config.ARGB_8888);
        s.plot.draw(new Canvas(bitmap));
        // More than 50 pixels of exactly the line colour must appear, so a colour that appears
        // only blended at edges does not count.
        assertTrue("red line of A", pixels(bitmap, Color.rgb(255, 0, 0)) > 50);
        assertTrue("green line of B", pixels(bitmap, Color.rgb(0, 200, 0)) > 50);
    }

    static int pixels(Bitmap bitmap, int color) {
        // Compares exact ints, alpha included, so an opaque Color.rgb colour matches only fully
        // opaque pixels of that exact shade.
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    /** A value's text goes to the clipboard; the result gives what follows its first "=". */
    @Test
    public void copyAndPasteReachTheCellsAndTheResult() {
        formulaDetailActivity activity = Ui.open("STATISTICS & GRAPHS-ONE VARIABLE");
        StatsOneVar s = Ui.screen(activity);
        count(s, 0, 3);
        enter(s, "a(1)", "12.5", "1");
        enter(s, "a(2)", "4", "1");
        enter(s, "a(3)", "8", "1");
        calculate(s);
        s.columnsA[0].valueView.performClick();
        // The positive button copies a(1) as double text, 12.5.
        ShellTest.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("12.5", Ui.clipped(activity));

        Ui.clipboard(activity).setPrimaryClip(ClipData.newPlainText("test", "42"));
        s.columnsA[0].valueView.performClick();
        // Negative pastes the clipboard's 42 into a(1).
        ShellTest.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(42, s.columnsA[0].getVariable(), EPS);

        // Read just before the click, so the comparison uses whatever the result text shows now;
        // the copy runs from after the first '=' to the end, later figures included.
        String result = s.resultText.getText().toString();
        s.resultText.performClick();
        ShellTest.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(result.substring(result.indexOf('=') + 1), Ui.clipped(activity));
    }

    /** Counts the keys under view, each of them checked to be laid out wide and high enough for its label. */
    static int labelledKeys(View view) {
        // A button is a leaf: it must be at least its horizontal padding plus the measured label
        // wide, and its vertical padding plus one line high, or the label would be cut.
        if (view instanceof Button) {
            Button key = (Button) view;
            String label = key.getText().toString();
            assertTrue(label + " is " + key.getWidth() + " wide",
                    key.getWidth() >= key.getTotalPaddingLeft() + key.getTotalPaddingRight() + key.getPaint().measureText(label));
            assertTrue(label + " is " + key.getHeight() + " high",
                    key.getHeight() >= key.getTotalPaddingTop() + key.getTotalPaddingBottom() + key.getLineHeight());
            return 1;
        }
        int keys = 0;
        // Other views add the keys of their children, found recursively; a plain view adds
        // nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                keys += labelledKeys(((ViewGroup) view).getChildAt(i));
            }
        }
        return keys;
    }

    /** A phone held in landscape, as the screens ask. */
    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theKeypadOpensWithEveryKeyLabelled() {
        StatsOneVar s = open();
        count(s, 0, 3);
        Ui.tap(s.getView(), "a(1)");
        // The keypad dialog's whole window must hold 15 buttons, each passing the size checks;
        // native graphics mode gives real text widths to measure against.
        assertEquals(15, labelledKeys(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void keypadEditsTheValueAndTheFrequency() {
        StatsOneVar s = open();
        count(s, 0, 6);
        enter(s, "a(1)", "1.5E2", "1");
        // 1.5E2 is 150, shown as the double's text 150.0.
        assertEquals(150, s.columnsA[0].getVariable(), EPS);
        assertEquals("150.0", s.columnsA[0].valueView.getText().toString());
        // minus toggles the sign before an E, and follows the E directly after it
        enter(s, "a(2)", "-3-", "1");
        // In -3- the trailing minus, with no E typed, toggles the sign back off, giving 3. In
        // -25E-1 the minus straight after E belongs to the exponent, giving -25 * 0.1 = -2.5.
        assertEquals(3, s.columnsA[1].getVariable(), EPS);
        enter(s, "a(3)", "-25E-1", "1");
        assertEquals(-2.5, s.columnsA[2].getVariable(), EPS);
        // a second point is ignored, Del takes off the last key, a leading E stands for 1E
        enter(s, "a(4)", "1..59<", "1");
        // In 1..59< the second point is dropped and Del removes the 9, leaving 1.5.
        assertEquals(1.5, s.columnsA[3].getVariable(), EPS);
        enter(s, "a(5)", "E3", "1");
        // E3 is taken as 1E3 = 1000.
        assertEquals(1000, s.columnsA[4].getVariable(), EPS);
        // a frequency that is not a whole number counts as 1
        enter(s, "a(6)", "2", "2.5");
        assertEquals(1, s.columnsA[5].getFreq());
        // nothing typed keeps the value; with the frequency field focused the keys type there
        Ui.tap(s.getView(), "a(6)");
        EditText frequency = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText1);
        // Reopening the row shows its current frequency 1 in the field.
        assertEquals("1", frequency.getText().toString());
        frequency.requestFocus();
        Ui.type("<4");
        // With the frequency field focused, Del removes the 1 and 4 takes its place. No value key
        // was typed, so the value stays 2 and the row's frequency view shows 4.
        assertEquals(2, s.columnsA[5].getVariable(), EPS);
        assertEquals(4, s.columnsA[5].getFreq());
        assertEquals("4", s.columnsA[5].freqView.getText().toString());
    }
}
