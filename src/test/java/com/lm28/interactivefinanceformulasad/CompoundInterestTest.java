/*
 * Drives the compound-interest screens through their UI under Robolectric. Each test opens a
 * screen by its title string, types values next to the field labels, taps Solve, and checks the
 * one field left blank. Rates are yearly percents split over the periods of the screen, and Reset
 * must then empty every field. The annual screens are also solved for each other unknown with the
 * triple 1000, 5, 2 giving 1102.5, and both warning toasts are checked.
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

/** The future-value and present-value screens compounded annually, monthly, weekly: FV = PV(1 + r/d)^n. */
@RunWith(RobolectricTestRunner.class)
public class CompoundInterestTest {
    /**
     * This tight tolerance suits answers that should come out exact, such as 1000 or 5. Results
     * near a thousand or more use 1e-6 instead, since their rounding error is larger in absolute
     * terms.
     */
    private static final double EPS = 1e-9;

    @Test
    public void futureValueAnnuallySolvesFutureValueAndResetClears() {
        FutureValueCompoundedAnnually s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "5");
        Ui.enter(v, "n", "10");
        Ui.tap(v, "Solve");
        // 1000 * 1.05^10 = 1628.8946..., with one period per year.
        assertEquals(1628.894626777442, shown(s.futureValue), 1e-6);
        Ui.tap(v, "Reset");
        assertBlank(s.futureValue, s.presentValue, s.rate, s.years);
    }

    @Test
    public void futureValueMonthlySolvesPeriodsAndResetClears() {
        FutureValueCompoundedMonthly s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED MONTHLY)"));
        View v = s.getView();
        Ui.enter(v, "FV", "2000");
        Ui.enter(v, "PV", "1000");
        // r = 12 is a yearly percent, so each monthly period adds 1 %. The solved n therefore
        // counts months, not years.
        Ui.enter(v, "r", "12");
        Ui.tap(v, "Solve");
        assertEquals(69.66071689357483, shown(s.periodsColumn), 1e-9); // ln 2 / ln 1.01
        Ui.tap(v, "Reset");
        assertBlank(s.finalValueColumn, s.presentValueColumn, s.rateColumn, s.periodsColumn);
    }

    @Test
    public void futureValueWeeklySolvesPresentValueAndResetClears() {
        FutureValueCompoundedWeekly s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED WEEKLY)"));
        View v = s.getView();
        Ui.enter(v, "FV", "1000");
        // 5.2 % a year over 52 weeks is 0.1 % a week, which is the 1.001 used below.
        Ui.enter(v, "r", "5.2");
        Ui.enter(v, "n", "52");
        Ui.tap(v, "Solve");
        assertEquals(949.3535332711791, shown(s.presentValueColumn), 1e-6); // 1000 / 1.001^52
        Ui.tap(v, "Reset");
        assertBlank(s.finalValueColumn, s.presentValueColumn, s.rateColumn, s.periodsColumn);
    }

    @Test
    public void presentValueAnnuallySolvesPresentValueAndResetClears() {
        PresentValueForACertainFutureAmountCompoundedAnnualy s =
                Ui.screen(Ui.open("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "FV", "2000");
        Ui.enter(v, "r", "5");
        Ui.enter(v, "n", "10");
        Ui.tap(v, "Solve");
        assertEquals(1227.8265070815182, shown(s.presentValueField), 1e-6); // 2000 / 1.05^10
        Ui.tap(v, "Reset");
        assertBlank(s.presentValueField, s.futureValueField, s.rateField, s.periodsField);
    }

    @Test
    public void presentValueMonthlySolvesFutureValueAndResetClears() {
        PresentValueForACertainFutureAmountCompoundedMonthly s =
                Ui.screen(Ui.open("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED MONTHLY)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "12");
        Ui.enter(v, "n", "12");
        Ui.tap(v, "Solve");
        assertEquals(1126.8250301319697, shown(s.futureValueField), 1e-6); // 1000 * 1.01^12
        Ui.tap(v, "Reset");
        assertBlank(s.presentValueField, s.futureValueField, s.rateField, s.periodsField);
    }

    @Test
    public void presentValueWeeklySolvesRateAndResetClears() {
        PresentValueForACertainFutureAmountCompoundedWeekly s =
                Ui.screen(Ui.open("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED WEEKLY)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "FV", "1100");
        Ui.enter(v, "n", "52");
        Ui.tap(v, "Solve");
        assertEquals(9.539757964011297, shown(s.rateField), 1e-9); // 5200 * (1.1^(1/52) - 1)
        Ui.tap(v, "Reset");
        // This screen names its period field weeksField, while the other present-value screens use
        // periodsField.
        assertBlank(s.presentValueField, s.futureValueField, s.rateField, s.weeksField);
    }

    /** PV, r and n on the future-value screen (FV is its screen test), 1000 * 1.05^2 = 1102.5. */
    @Test
    public void futureValueScreenSolvesEachOtherUnknown() {
        FutureValueCompoundedAnnually s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "FV", "1102.5");
        Ui.enter(v, "r", "5");
        Ui.enter(v, "n", "2");
        Ui.tap(v, "Solve");
        // 1102.5 / 1.05^2 = 1102.5 / 1.1025 = 1000.
        assertEquals(1000, shown(s.presentValue), EPS);

        // Reset between cases, so that only the three newly entered fields are filled and exactly
        // one is blank.
        Ui.tap(v, "Reset");
        Ui.enter(v, "FV", "1102.5");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "n", "2");
        Ui.tap(v, "Solve");
        // (1102.5 / 1000)^(1/2) - 1 = 0.05, which is shown as the percent 5.
        assertEquals(5, shown(s.rate), EPS);

        Ui.tap(v, "Reset");
        Ui.enter(v, "FV", "1102.5");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        // ln 1.1025 / ln 1.05 = 2. EPS allows for rounding in the logarithms.
        assertEquals(2, shown(s.years), EPS);
    }

    /** FV, r and n on the present-value screen (PV is its screen test). */
    @Test
    public void presentValueScreenSolvesEachOtherUnknown() {
        PresentValueForACertainFutureAmountCompoundedAnnualy s =
                Ui.screen(Ui.open("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "r", "5");
        Ui.enter(v, "n", "2");
        Ui.tap(v, "Solve");
        // 1000 * 1.1025 = 1102.5, the same triple as on the future-value screen.
        assertEquals(1102.5, shown(s.futureValueField), EPS);

        Ui.tap(v, "Reset");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "FV", "1102.5");
        Ui.enter(v, "n", "2");
        Ui.tap(v, "Solve");
        assertEquals(5, shown(s.rateField), EPS);

        Ui.tap(v, "Reset");
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "FV", "1102.5");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        assertEquals(2, shown(s.periodsField), EPS);
    }

    @Test
    public void futureValueScreenNeedsOneBlankAndValuesInRange() {
        FutureValueCompoundedAnnually s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "PV", "1000");
        Ui.enter(v, "FV", "4000");
        Ui.tap(v, "Solve");
        // Only PV and FV are set, so r and n are both blank. The toast asks for exactly one blank,
        // and neither field is filled.
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.rate, s.years);

        Ui.enter(v, "n", "1"); // a rate of 300 % a period is refused
        Ui.tap(v, "Solve");
        // 4000 = 1000 * (1 + r)^1 gives r = 300 %. The screen shows the range toast instead of
        // that value.
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.rate);
    }

    @Test
    public void presentValueScreenNeedsOneBlankAndValuesInRange() {
        PresentValueForACertainFutureAmountCompoundedAnnualy s =
                Ui.screen(Ui.open("PRESENT VALUE FOR A CERTAIN FUTURE AMOUNT (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "FV", "2000");
        Ui.enter(v, "r", "5");
        Ui.tap(v, "Solve");
        // FV and r alone leave both PV and n blank.
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.presentValueField, s.periodsField);

        Ui.enter(v, "n", "0.5"); // n must be at least 1
        Ui.tap(v, "Solve");
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.presentValueField);
    }
}
