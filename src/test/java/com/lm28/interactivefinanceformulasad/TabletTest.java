/*
 * Runs the app shell on a large landscape screen, where formulaListActivity shows the title list
 * beside two detail containers. A radio button chooses which container a tapped title opens in, so
 * two formula screens can sit side by side. The tests tap a value in one screen, which greys it as
 * the selection, and then tap a column in the other screen to receive it. They also cover the
 * list's memory and clipboard buttons, text shrinking, enlarged statistics results and the
 * draggable divider.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shell on a large screen: the list beside a top and a bottom pane, and copying between them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletTest {
    /**
     * A fresh activity is set up before every test, so panes and the selection never carry over.
     */
    formulaListActivity list;

    @Before
    public void start() {
        list = Robolectric.setupActivity(formulaListActivity.class);
    }

    @SuppressWarnings("unchecked")
    <T extends Fragment> T pane(int container) {
        // The cast is unchecked: asking for the wrong type fails only where the caller assigns the
        // result.
        return (T) list.getSupportFragmentManager().findFragmentById(container);
    }

    /** Opens a title into the top pane, or into the bottom one with the radio button unchecked. */
    <T extends Fragment> T open(String title, boolean top) {
        ((RadioButton) list.findViewById(top ? R.id.radio0 : R.id.radio1)).setChecked(true);
        // The radio button has to be set before the tap, because it decides which container
        // receives the fragment.
        Ui.tapTitle(list, title);
        return pane(top ? R.id.formula_detail_container : R.id.formula_detail_container2);
    }

    static int background(android.view.View view) {
        // Fails with a ClassCastException if the background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void aTitleOpensInThePaneTheRadioButtonChooses() {
        assertTrue(open("RATE OF RETURN (ARITHMETIC)", true) instanceof RateOfReturnArithmetic);
        assertTrue(open("SCIENTIFIC CALCULATOR", false) instanceof ScientificCalc);
        // Opening into the bottom pane leaves the top pane's screen in place.
        assertTrue(pane(R.id.formula_detail_container) instanceof RateOfReturnArithmetic);
    }

    @Test
    public void aValueTappedInOneScreenIsCopiedByTappingAColumnOfTheOther() {
        LoanmortgageMonthlyPayments loan = open("LOAN-MORTGAGE (MONTHLY PAYMENTS)", true);
        RateOfReturnArithmetic rateOfReturn = open("RATE OF RETURN (ARITHMETIC)", false);
        Ui.enter(loan.getView(), "LV", "250000");
        int loanColour = background(loan.loanValueColumn.valueView);

        // Tapping a value selects it and turns it grey. Tapping a column of the other screen then
        // copies the value there, filling both initial-value fields, and gives back the original
        // colour.
        loan.loanValueColumn.valueView.performClick();
        assertEquals(Color.GRAY, background(loan.loanValueColumn.valueView));
        rateOfReturn.initialValueField.valueView.performClick();

        assertEquals(250000.0, rateOfReturn.initialValueField.getVariable(), 0);
        assertEquals(250000.0, rateOfReturn.initialValueBisField.getVariable(), 0);
        assertEquals(loanColour, background(loan.loanValueColumn.valueView));
    }

    @Test
    public void aStatisticsValueIsCopiedToAColumnOfTheOtherScreen() {
        StatsOneVar stats = open("STATISTICS & GRAPHS-ONE VARIABLE", true);
        FutureValueCompoundedAnnually future = open("FUTURE VALUE (COMPOUNDED ANNUALLY)", false);
        // Positions 1 and 4 pick a row count, as the two-variable test's count helper does, so row
        // a(1) exists.
        stats.firstSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        stats.secondSpinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        Ui.enter(stats.getView(), "a(1)", "12.5");
        int cellColour = background(stats.columnsA[0].valueView);

        stats.columnsA[0].valueView.performClick();
        assertEquals(Color.GRAY, background(stats.columnsA[0].valueView));
        future.years.valueView.performClick();

        assertEquals(12.5, future.years.getVariable(), 0);
        assertEquals(cellColour, background(stats.columnsA[0].valueView));
    }

    @Test
    public void memoriesKeepValuesForLaterColumns() {
        FutureValueCompoundedAnnually top = open("FUTURE VALUE (COMPOUNDED ANNUALLY)", true);
        Ui.enter(top.getView(), "PV", "1000");
        Ui.enter(top.getView(), "n", "10");
        // A memory button pressed after a value is tapped stores that value. Pressed again, it
        // gives its value to the next column tapped. Changing PV to 7 in between leaves memory 1
        // at 1000.
        top.presentValue.valueView.performClick();
        list.findViewById(R.id.button1).performClick();
        top.years.valueView.performClick();
        list.findViewById(R.id.button2).performClick();
        Ui.enter(top.getView(), "PV", "7");

        list.findViewById(R.id.button1).performClick();
        top.futureValue.valueView.performClick();
        list.findViewById(R.id.button2).performClick();
        top.rate.valueView.performClick();
        assertEquals(1000.0, top.futureValue.getVariable(), 0);
        assertEquals(10.0, top.rate.getVariable(), 0);
    }

    @Test
    public void valuesGoToAndComeFromTheClipboard() {
        FutureValueCompoundedAnnually top = open("FUTURE VALUE (COMPOUNDED ANNUALLY)", true);
        Ui.enter(top.getView(), "r", "4.5");
        top.rate.valueView.performClick();
        // button3 copies the selected value to the clipboard as text. button4 puts the clipboard's
        // number into the next column tapped, and text that is not a number brings up a toast.
        list.findViewById(R.id.button3).performClick();
        assertEquals("4.5", Ui.clipped(list));

        Ui.clipboard(list).setPrimaryClip(ClipData.newPlainText("test", "12.5"));
        list.findViewById(R.id.button4).performClick();
        top.years.valueView.performClick();
        assertEquals(12.5, top.years.getVariable(), 0);

        Ui.clipboard(list).setPrimaryClip(ClipData.newPlainText("test", "twelve"));
        list.findViewById(R.id.button4).performClick();
        assertEquals("The value in the clipboard is not a number!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongValueShrinksToFitItsColumn() {
        StatsOneVar stats = open("STATISTICS & GRAPHS-ONE VARIABLE", true);
        stats.firstSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        stats.secondSpinner.setSelection(4);
        ShadowLooper.idleMainLooper();
        TextViewFontFit value = stats.columnsA[0].valueView;
        float size = value.getTextSize();
        Ui.tap(stats.getView(), "a(1)");
        // Sixteen digits are displayed in Double.toString's exponent form, and the view reduces
        // its text size so the value fits.
        Ui.type("123456789.123456");
        assertEquals("1.23456789123456E8", value.getText().toString());
        assertTrue(value.getTextSize() + " from " + size, value.getTextSize() < size);
    }

    /** On a large screen the statistics results are drawn 1.6 times the plain text size, in pixels at any density. */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void statisticsResultsAreEnlargedOnceOnADenseLargeScreen() {
        StatsOneVar one = open("STATISTICS & GRAPHS-ONE VARIABLE", true);
        StatsTwoVar two = open("STATISTICS & GRAPHS-TWO VARIABLES", false);
        // The expected size is the default text size times 1.6, cut to a whole pixel. Both screens
        // must match it exactly, so the factor is not applied twice.
        int enlarged = (int) (new TextView(list).getTextSize() * 1.6);
        assertEquals(enlarged, one.resultText.getTextSize(), 0);
        assertEquals(enlarged, two.resultText.getTextSize(), 0);
    }

    @Test
    public void draggingTheDividerDownGrowsTheTopPane() {
        int top = list.detailContainer.getHeight();
        long now = SystemClock.uptimeMillis();
        // The drag runs from y 100 to 150 in steps of 10. The looper is idled so the new layout is
        // applied before the top pane's height is read.
        list.divider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int y = 110; y <= 150; y += 10) {
            list.divider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.divider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 150, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(list.detailContainer.getHeight() + " after " + top, list.detailContainer.getHeight() > top);
    }
}
