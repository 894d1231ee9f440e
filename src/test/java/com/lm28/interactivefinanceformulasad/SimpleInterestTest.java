/*
 * Drives the five simple-interest screens by typing values under field labels, tapping Solve and
 * reading the one blank column back as a number; Reset must then blank every column. The years
 * screen also gets one test per unknown, a test for the toast when not exactly one column is
 * blank, and one for refused values. The divisor d depends on the screen, with r in percent: 100
 * for years, 200 for six-month periods, 1200 for months, and 36000 and 36500 for the two day
 * bases.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The five future-value-with-simple-interest screens: FV = PV(1 + r n / d). */
@RunWith(RobolectricTestRunner.class)
public class SimpleInterestTest {
    private static final double EPS = 1e-9;

    /**
     * Throws NumberFormatException on a blank column, so it is only used on columns that should
     * hold a result.
     */
    static double shown(ColoneFin column) {
        return Double.parseDouble(column.valueView.getText().toString());
    }

    /**
     * Takes varargs so one call checks every column after Reset or after a refused Solve.
     */
    static void assertBlank(ColoneFin... columns) {
        for (ColoneFin column : columns) {
            assertEquals("", column.valueView.getText().toString());
        }
    }

    @Test
    public void yearsSolvesFutureValueAndResetClears() {
        FutureValueWithSimpleInterestInYears s = Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "n", "3");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        // 1000 * (1 + 5 * 3 / 100) = 1150.
        assertEquals(1150, shown(s.fvColone), EPS);
        Ui.tap(v, "Reset");
        assertBlank(s.fvColone, s.pvColone, s.yearsColone, s.rateColone);
    }

    @Test
    public void sixMonthPeriodsSolvesPresentValueAndResetClears() {
        FutureValueWithSimpleInterestIn6MonthsPeriods s =
                Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST (IN 6 MONTHS PERIODS)"));
        View v = s.getView();
        Ui.enter(v, "FV", "1200");
        Ui.enter(v, "n", "4");
        Ui.enter(v, "r", "10");
        Ui.tap(v, "Solve");
        assertEquals(1000, shown(s.pvColone), EPS); // 1200 / (1 + 10*4/200)
        Ui.tap(v, "Reset");
        assertBlank(s.fvColone, s.pvColone, s.nColone, s.rColone);
    }

    @Test
    public void monthsSolvesRateAndResetClears() {
        FutureValueWithSimpleInterestInMonths s = Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST (IN MONTHS)"));
        View v = s.getView();
        Ui.enter(v, "FV", "1060");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "n", "6");
        Ui.tap(v, "Solve");
        assertEquals(12, shown(s.rColone), EPS); // 0.06 * 1200 / 6
        Ui.tap(v, "Reset");
        assertBlank(s.fvColone, s.pvColone, s.nColone, s.rColone);
    }

    @Test
    public void days360SolvesPeriodsAndResetClears() {
        FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear s = Ui.screen(
                Ui.open("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 360 DAYS OF A FINAN. YEAR) "));
        View v = s.getView();
        Ui.enter(v, "FV", "1030");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "9");
        Ui.tap(v, "Solve");
        assertEquals(120, shown(s.nColone), EPS); // 0.03 * 36000 / 9
        Ui.tap(v, "Reset");
        assertBlank(s.fvColone, s.pvColone, s.nColone, s.rColone);
    }

    @Test
    public void days365SolvesFutureValueAndResetClears() {
        FutureValueWithSimpleInterestInDaysBase365Days s =
                Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST IN DAYS (BASE 365 DAYS) "));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "n", "73");
        Ui.enter(v, "r", "10");
        Ui.tap(v, "Solve");
        assertEquals(1020, shown(s.fvColone), EPS); // 1000 * (1 + 730/36500)
        Ui.tap(v, "Reset");
        assertBlank(s.fvColone, s.pvColone, s.nColone, s.rColone);
    }

    /** PV, n and r in turn (FV is the years test above), each after Reset and three fresh values. */
    @Test
    public void solvesEachOtherUnknown() {
        FutureValueWithSimpleInterestInYears s = Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)"));
        View v = s.getView();
        Ui.enter(v, "FV", "1150");
        Ui.enter(v, "n", "3");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        // 1150 / (1 + 5 * 3 / 100) = 1000.
        assertEquals(1000, shown(s.pvColone), EPS);

        // Reset runs between rounds so the previous result does not count as a filled column.
        Ui.tap(v, "Reset");
        Ui.enter(v, "FV", "1150");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        // (1150 / 1000 - 1) * 100 / 5 = 3 years.
        assertEquals(3, shown(s.yearsColone), EPS);

        Ui.tap(v, "Reset");
        Ui.enter(v, "FV", "1150");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "n", "3");
        Ui.tap(v, "Solve");
        // (1150 / 1000 - 1) * 100 / 3 = 5 percent.
        assertEquals(5, shown(s.rateColone), EPS);
    }

    @Test
    public void solveNeedsExactlyOneBlank() {
        FutureValueWithSimpleInterestInYears s = Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "5");
        // FV and n are both blank, so Solve is refused and neither column is filled.
        Ui.tap(v, "Solve");
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.fvColone, s.yearsColone);

        Ui.enter(v, "n", "3");
        Ui.enter(v, "FV", "2000");
        // Cleared so the second check cannot pass on the toast from the first.
        ShadowToast.reset();
        Ui.tap(v, "Solve");
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        // Having no blank at all is refused the same way, and the typed FV is kept, not
        // overwritten.
        assertEquals(2000, shown(s.fvColone), EPS);
    }

    @Test
    public void outOfRangeValuesAreRefused() {
        FutureValueWithSimpleInterestInYears s = Ui.screen(Ui.open("FUTURE VALUE WITH SIMPLE INTEREST (IN YEARS)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "n", "3");
        Ui.enter(v, "r", "1000"); // r must stay below 1000
        Ui.tap(v, "Solve");
        // A refused Solve writes nothing, so FV stays blank.
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.fvColone);

        Ui.tap(v, "Reset");
        // Reset blanks the columns, and the toast record is cleared so only the next toast is
        // checked.
        ShadowToast.reset();
        Ui.enter(v, "FV", "900"); // n needs FV above PV
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        // FV 900 below PV 1000 would give n = (900 / 1000 - 1) * 100 / 5 = -2, which is refused
        // instead of shown.
        assertBlank(s.yearsColone);
    }
}
