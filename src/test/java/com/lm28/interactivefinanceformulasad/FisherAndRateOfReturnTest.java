/*
 * Exercises the Fisher screen and the arithmetic rate-of-return screen in the same way as the
 * other screen tests: enter values, tap Solve, read the solved field, then Reset. The
 * rate-of-return screen uses its own nested ColoneFin type, so it has its own read and blank
 * helpers. It also has two Vi columns sharing one label, and the tests check that solving for Vi
 * fills both, and that blanking either one makes Vi the unknown. The two warning toasts are
 * covered as well.
 */
package com.lm28.interactivefinanceformulasad;

import static com.lm28.interactivefinanceformulasad.SimpleInterestTest.assertBlank;
import static com.lm28.interactivefinanceformulasad.SimpleInterestTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fisher: 1 + r = (1 + i)/(1 + p), in percent. Rate of return: r = 100 (Vf - Vi)/Vi, Vi shown twice. */
@RunWith(RobolectricTestRunner.class)
public class FisherAndRateOfReturnTest {
    private static final double EPS = 1e-9;

    /**
     * Double.parseDouble throws NumberFormatException on empty text, so call this only on a column
     * that has been solved.
     */
    private static double rorShown(RateOfReturnArithmetic.ColoneFin column) {
        return Double.parseDouble(column.valueView.getText().toString());
    }

    /**
     * Blank columns hold no number, so their text is compared with the empty string instead of
     * being parsed.
     */
    private static void assertRorBlank(RateOfReturnArithmetic.ColoneFin... columns) {
        for (RateOfReturnArithmetic.ColoneFin column : columns) {
            assertEquals("", column.valueView.getText().toString());
        }
    }

    /** Types on the keypad of the second Vi column, whose button has the same label as the first. */
    private static void enterSecondVi(RateOfReturnArithmetic s, String keys) {
        // The second column's own button is clicked directly, so no lookup by label is involved.
        s.initialValueBisField.nameButton.performClick();
        Ui.type(keys);
    }

    @Test
    public void fisherSolvesRealRateAndResetClears() {
        FisherEquationRealisedRealInterestRate s = Ui.screen(Ui.open("FISHER EQUATION (REALIZED REAL INTEREST RATE)"));
        View v = s.getView();
        Ui.enter(v, "i", "10");
        Ui.enter(v, "p", "5");
        Ui.tap(v, "Solve");
        assertEquals(4.761904761904767, shown(s.realRate), 1e-9); // (1.10/1.05 - 1) * 100
        Ui.tap(v, "Reset");
        assertBlank(s.realRate, s.nominalRate, s.inflationRate);
    }

    /** i and p (r is the screen test): 1.02 * 1.03 = 1.0506. */
    @Test
    public void fisherSolvesEachOtherUnknown() {
        FisherEquationRealisedRealInterestRate s = Ui.screen(Ui.open("FISHER EQUATION (REALIZED REAL INTEREST RATE)"));
        View v = s.getView();
        Ui.enter(v, "r", "2");
        Ui.enter(v, "p", "3");
        Ui.tap(v, "Solve");
        // (1.02 * 1.03 - 1) * 100 = 5.06.
        assertEquals(5.06, shown(s.nominalRate), EPS);

        Ui.tap(v, "Reset");
        Ui.enter(v, "r", "2");
        Ui.enter(v, "i", "5.06");
        Ui.tap(v, "Solve");
        // 1.0506 / 1.02 = 1.03, so p = 3.
        assertEquals(3, shown(s.inflationRate), EPS);
    }

    @Test
    public void fisherNeedsOneBlankAndRatesInRange() {
        FisherEquationRealisedRealInterestRate s = Ui.screen(Ui.open("FISHER EQUATION (REALIZED REAL INTEREST RATE)"));
        View v = s.getView();
        Ui.enter(v, "i", "10");
        Ui.tap(v, "Solve");
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        // With only i typed, both r and p are blank, and both stay blank.
        assertBlank(s.realRate, s.inflationRate);

        Ui.enter(v, "p", "100"); // inflation must stay below 100 %
        Ui.tap(v, "Solve");
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.realRate);
    }

    @Test
    public void rateOfReturnSolvesRateAndResetClears() {
        RateOfReturnArithmetic s = Ui.screen(Ui.open("RATE OF RETURN (ARITHMETIC)"));
        View v = s.getView();
        Ui.enter(v, "Vf", "250");
        Ui.enter(v, "Vi", "200"); // the second Vi follows the first
        Ui.tap(v, "Solve");
        // (250 - 200) / 200 * 100 = 25.
        assertEquals(25, rorShown(s.rateField), EPS);
        Ui.tap(v, "Reset");
        assertRorBlank(s.rateField, s.finalValueField, s.initialValueField, s.initialValueBisField);
    }

    /** Vf, then each Vi blanked in turn (an empty keypad entry blanks a column), with a new r each time. */
    @Test
    public void rateOfReturnSolvesFinalValueAndEitherInitialValue() {
        RateOfReturnArithmetic s = Ui.screen(Ui.open("RATE OF RETURN (ARITHMETIC)"));
        View v = s.getView();
        Ui.enter(v, "r", "25");
        Ui.enter(v, "Vi", "200");
        Ui.tap(v, "Solve");
        // 200 * 1.25 = 250.
        assertEquals(250, rorShown(s.finalValueField), EPS);

        Ui.enter(v, "r", "60");
        // Only the first Vi column is blanked, and the second still holds 200. Vi is still treated
        // as the unknown, and both columns are overwritten, while Vf keeps the 250 solved above.
        Ui.enter(v, "Vi", "");
        Ui.tap(v, "Solve");
        assertEquals(156.25, rorShown(s.initialValueField), EPS); // 250 / 1.6
        assertEquals(156.25, rorShown(s.initialValueBisField), EPS);

        Ui.enter(v, "r", "150");
        // This time the second column is blanked while the first keeps 156.25, and both come back
        // as 100.
        enterSecondVi(s, "");
        Ui.tap(v, "Solve");
        assertEquals(100, rorShown(s.initialValueBisField), EPS); // 250 / 2.5
        assertEquals(100, rorShown(s.initialValueField), EPS);
    }

    /** Both Vi columns blank are one unknown: 600 / 1.2. */
    @Test
    public void rateOfReturnSolvesViLeftBlankInBothColumns() {
        RateOfReturnArithmetic s = Ui.screen(Ui.open("RATE OF RETURN (ARITHMETIC)"));
        View v = s.getView();
        Ui.enter(v, "r", "20");
        Ui.enter(v, "Vf", "600");
        Ui.tap(v, "Solve");
        // 600 / 1.2 = 500, and the result is written to both columns.
        assertEquals(500, rorShown(s.initialValueField), EPS);
        assertEquals(500, rorShown(s.initialValueBisField), EPS);
    }

    @Test
    public void rateOfReturnNeedsOneBlankAndValuesInRange() {
        RateOfReturnArithmetic s = Ui.screen(Ui.open("RATE OF RETURN (ARITHMETIC)"));
        View v = s.getView();
        Ui.enter(v, "Vf", "250");
        Ui.tap(v, "Solve"); // r and both Vi are blank
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        // Three blanks count as more than one, so none of them is filled.
        assertRorBlank(s.rateField, s.initialValueField, s.initialValueBisField);

        // Reset clears the earlier Vf. With Vi and r given, Vf is then the only unknown, and 200 *
        // (1 + 10) is refused by the range check.
        Ui.tap(v, "Reset");
        Ui.enter(v, "Vi", "200");
        Ui.enter(v, "r", "1000"); // r must stay below 1000
        Ui.tap(v, "Solve");
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertRorBlank(s.finalValueField);
    }
}
