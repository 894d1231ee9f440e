/*
 * Opens each investment final value screen, types values on the column keypads and taps Solve or
 * Reset. It then checks the solved column, the two rate columns and the toasts. The static helpers
 * text, number, enter and assertBlank are also used by LoanTest. The screens name their column
 * fields differently, such as fvColumn against fvColone or valueView against valueText, so each
 * test reads its own screen's fields.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The four investment final value screens: FV = P*((1+i)^n-1)/i, i = r/(100k) for k payments a year.
 * The rule tests run on one screen each, as the four screens differ only by k; the one-blank rule,
 * held in each screen's own copy, runs on all four.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentTest {
    /**
     * Titles under which Ui.open finds each screen.
     */
    static final String MONTHLY = "INVESTMENT FINAL VALUE (MONTHLY PAYMENTS)";
    static final String WEEKLY = "INVESTMENT FINAL VALUE (WEEKLY PAYMENTS)";
    static final String EVERY_2_WEEKS = "INVESTMENT FINAL VALUE (EVERY 2 WEEKS PAYMENTS)";
    static final String TWICE_A_MONTH = "INVESTMENT FINAL VALUE (TWICE A MONTH PAYMENTS)";

    static String text(TextView view) {
        return view.getText().toString();
    }

    static double number(TextView view) {
        // Throws NumberFormatException on a blank cell, so blank checks go through assertBlank.
        return Double.parseDouble(text(view));
    }

    /** Taps a name button that Ui.enter cannot tell apart by its label (the rate's twin column). */
    static void enter(View nameButton, String keys) {
        nameButton.performClick();
        // Idling runs what the click posted before the keys are typed.
        ShadowLooper.idleMainLooper();
        Ui.type(keys);
    }

    static void assertBlank(TextView... views) {
        for (TextView view : views) {
            // Compares text, since a blank cell has no number to parse.
            assertEquals("", text(view));
        }
    }

    @Test
    public void monthlyScreenSolvesTheFutureValueAndResets() {
        InvestmentFinaleValueMonthlyPayments s = Ui.screen(Ui.open(MONTHLY));
        View root = s.getView();
        Ui.enter(root, "P", "100");
        Ui.enter(root, "r", "12");
        Ui.enter(root, "n", "12");
        Ui.tap(root, "Solve");
        // i = 12/1200 = 0.01, so FV = 100*(1.01^12 - 1)/0.01 = 1268.25.
        assertEquals(1268.25, number(s.fvColumn.valueView), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.fvColumn.valueView, s.paymentColumn.valueView, s.rateColumn.valueView,
                s.periodColumn.valueView, s.rateCopyColumn.valueView);
    }

    @Test
    public void weeklyScreenSolvesTheFutureValueAndResets() {
        InvestmentFinaleValueWeeklyPayments s = Ui.screen(Ui.open(WEEKLY));
        View root = s.getView();
        Ui.enter(root, "P", "10");
        Ui.enter(root, "r", "5.2");
        Ui.enter(root, "n", "52");
        Ui.tap(root, "Solve");
        // i = 5.2/5200 = 0.001, so FV = 10*(1.001^52 - 1)/0.001 ≈ 533.48.
        assertEquals(533.48, number(s.fvColone.valueView), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.fvColone.valueView, s.pColone.valueView, s.rColone.valueView, s.nColone.valueView,
                s.rbisColone.valueView);
    }

    @Test
    public void every2WeeksScreenSolvesTheFutureValueAndResets() {
        InvestmentFinaleValueEvery2WeeksPayments s = Ui.screen(Ui.open(EVERY_2_WEEKS));
        View root = s.getView();
        Ui.enter(root, "P", "100");
        Ui.enter(root, "r", "2.6");
        Ui.enter(root, "n", "26");
        Ui.tap(root, "Solve");
        // i = 2.6/2600 = 0.001, so FV = 100*(1.001^26 - 1)/0.001 ≈ 2632.76.
        assertEquals(2632.76, number(s.fvColumn.valueText), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.fvColumn.valueText, s.paymentColumn.valueText, s.rateColumn.valueText,
                s.periodsColumn.valueText, s.rateBisColumn.valueText);
    }

    @Test
    public void twiceAMonthScreenSolvesTheFutureValueAndResets() {
        InvestmentFinaleValueTwiceAMonthPayments s = Ui.screen(Ui.open(TWICE_A_MONTH));
        View root = s.getView();
        Ui.enter(root, "P", "100");
        Ui.enter(root, "r", "12");
        Ui.enter(root, "n", "24");
        Ui.tap(root, "Solve");
        // i = 12/2400 = 0.005, so FV = 100*(1.005^24 - 1)/0.005 ≈ 2543.20.
        assertEquals(2543.20, number(s.fvColumn.valueView), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.fvColumn.valueView, s.paymentColumn.valueView, s.rateColumn.valueView,
                s.periodsColumn.valueView, s.rateBisColumn.valueView);
    }

    /** The rate by Newton's method, then each other unknown in turn, blanked by an empty keypad entry. */
    @Test
    public void solvesEachUnknownFromTheOtherThree() {
        InvestmentFinaleValueMonthlyPayments s = Ui.screen(Ui.open(MONTHLY));
        View root = s.getView();
        Ui.enter(root, "FV", "1268.25");
        Ui.enter(root, "P", "100");
        Ui.enter(root, "n", "12");
        Ui.tap(root, "Solve");
        // The rate solved from the monthly example's FV lands in both rate columns, within 1e-4 of
        // 12.
        assertEquals(12, number(s.rateColumn.valueView), 1e-4);
        assertEquals(12, number(s.rateCopyColumn.valueView), 1e-4);

        // Each earlier Solve filled its column, so blanking the next one leaves exactly one
        // unknown, and every solve gives back the monthly example's value.
        Ui.enter(root, "P", "");
        Ui.tap(root, "Solve");
        assertEquals(100, number(s.paymentColumn.valueView), 1e-6);

        Ui.enter(root, "n", "");
        Ui.tap(root, "Solve");
        assertEquals(12, number(s.periodColumn.valueView), 1e-6);

        Ui.enter(root, "FV", "");
        Ui.tap(root, "Solve");
        assertEquals(1268.25, number(s.fvColumn.valueView), 1e-6);
    }

    /** A zero payment leaves the residual flat in r: Newton's slope is 0. */
    @Test
    public void rateSolveWithNoPaymentToastsNoConvergence() {
        InvestmentFinaleValueEvery2WeeksPayments s = Ui.screen(Ui.open(EVERY_2_WEEKS));
        View root = s.getView();
        Ui.enter(root, "FV", "1000");
        Ui.enter(root, "P", "0");
        Ui.enter(root, "n", "26");
        Ui.tap(root, "Solve");
        // Both rate columns show the text NaN rather than a blank.
        assertEquals("No convergence!", ShadowToast.getTextOfLatestToast());
        assertEquals("NaN", text(s.rateColumn.valueText));
        assertEquals("NaN", text(s.rateBisColumn.valueText));
    }

    /** Two blanks (rate and periods) or none: the one-blank toast alone. */
    @Test
    public void eachScreenAsksForExactlyOneBlank() {
        for (String title : new String[] {MONTHLY, WEEKLY, EVERY_2_WEEKS, TWICE_A_MONTH}) {
            View root = Ui.screen(Ui.open(title)).getView();
            // Toasts are cleared for each screen, so the count below is one per Solve on this
            // screen.
            ShadowToast.reset();
            Ui.enter(root, "FV", "1000");
            Ui.enter(root, "P", "10");
            // FV and P alone leave r and n blank: two unknowns.
            Ui.tap(root, "Solve");
            assertEquals(title, "Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
            assertEquals(title, 1, ShadowToast.shownToastCount());

            Ui.enter(root, "r", "6");
            Ui.enter(root, "n", "12");
            // With all four filled none is blank; the count of 2 shows one toast per Solve.
            Ui.tap(root, "Solve");
            assertEquals(title, 2, ShadowToast.shownToastCount());
            assertEquals(title, "Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rateOutOfRangeToastsCheckTheVariables() {
        InvestmentFinaleValueWeeklyPayments s = Ui.screen(Ui.open(WEEKLY));
        View root = s.getView();
        Ui.enter(root, "P", "10");
        Ui.enter(root, "r", "1000");
        Ui.enter(root, "n", "52");
        Ui.tap(root, "Solve");
        // A rate of 1000 leaves the FV column blank.
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.fvColone.valueView);
    }

    @Test
    public void theTwoRateColumnsMirrorEachOther() {
        InvestmentFinaleValueTwiceAMonthPayments s = Ui.screen(Ui.open(TWICE_A_MONTH));
        View root = s.getView();
        // Typing through the twin's button fills the main rate; typing r fills the twin, whose
        // stored variable is 8 too.
        enter(s.rateBisColumn.button, "7");
        assertEquals("7.0", text(s.rateColumn.valueView));
        Ui.enter(root, "r", "8");
        assertEquals("8.0", text(s.rateBisColumn.valueView));
        assertEquals(8, s.rateBisColumn.getVariable(), 0);
    }

    /** A rate the keypad rejects blanks both rate columns, which then count as the one unknown. */
    @Test
    public void aRejectedRateBlanksBothRateColumns() {
        InvestmentFinaleValueEvery2WeeksPayments s = Ui.screen(Ui.open(EVERY_2_WEEKS));
        View root = s.getView();
        Ui.enter(root, "FV", "12000");
        Ui.enter(root, "P", "200");
        Ui.enter(root, "n", "52");
        // A lone minus is rejected, which blanks both rate columns, so the rate is the single
        // unknown and Solve finds 14.2852.
        Ui.enter(root, "r", "-");
        assertBlank(s.rateColumn.valueText, s.rateBisColumn.valueText);
        Ui.tap(root, "Solve");
        assertEquals(14.2852, number(s.rateBisColumn.valueText), 1e-4);
    }
}
