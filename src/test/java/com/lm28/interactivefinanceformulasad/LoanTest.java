/*
 * Opens each loan-mortgage screen, types values into its columns and checks the payment, rate,
 * loan value or term that Solve finds. It also checks the toasts for bad input and that Reset
 * blanks every column. The helpers come from InvestmentTest. Each screen names its column fields
 * differently, so each test reads its own screen's fields.
 */
package com.lm28.interactivefinanceformulasad;

import static com.lm28.interactivefinanceformulasad.InvestmentTest.assertBlank;
import static com.lm28.interactivefinanceformulasad.InvestmentTest.enter;
import static com.lm28.interactivefinanceformulasad.InvestmentTest.number;
import static com.lm28.interactivefinanceformulasad.InvestmentTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The four loan-mortgage screens: P = LV*i/(1-(1+i)^-n), i = r/(100k) for k payments a year.
 * The rule tests run on one screen each, as the four screens differ only by k.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    static final String MONTHLY = "LOAN-MORTGAGE (MONTHLY PAYMENTS)";
    static final String TWICE_A_MONTH = "LOAN-MORTGAGE (TWICE A MONTH PAYMENTS)";
    static final String EVERY_2_WEEKS = "LOAN-MORTGAGE (EVERY 2 WEEKS PAYMENTS)";
    static final String WEEKLY = "LOAN-MORTGAGE (WEEKLY PAYMENTS)";

    @Test
    public void monthlyScreenSolvesThePaymentAndResets() {
        LoanmortgageMonthlyPayments s = Ui.screen(Ui.open(MONTHLY));
        View root = s.getView();
        Ui.enter(root, "LV", "100000");
        Ui.enter(root, "r", "6");
        Ui.enter(root, "n", "360");
        Ui.tap(root, "Solve");
        // i = 6/1200 = 0.005, so P = 100000*0.005/(1 - 1.005^-360) ≈ 599.55.
        assertEquals(599.55, number(s.paymentColumn.valueView), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.paymentColumn.valueView, s.loanValueColumn.valueView, s.rateColumn.valueView,
                s.rateBisColumn.valueView, s.termColumn.valueView);
    }

    @Test
    public void twiceAMonthScreenSolvesThePaymentAndResets() {
        LoanmortgageTwiceAMonthPayments s = Ui.screen(Ui.open(TWICE_A_MONTH));
        View root = s.getView();
        Ui.enter(root, "LV", "1000");
        Ui.enter(root, "r", "24");
        Ui.enter(root, "n", "24");
        Ui.tap(root, "Solve");
        // i = 24/2400 = 0.01, so P = 1000*0.01/(1 - 1.01^-24) ≈ 47.07.
        assertEquals(47.07, number(s.paymentCell.valueView), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.paymentCell.valueView, s.loanCell.valueView, s.rateCell.valueView,
                s.rateBisCell.valueView, s.periodsCell.valueView);
    }

    @Test
    public void every2WeeksScreenSolvesThePaymentAndResets() {
        LoanmortgageEvery2WeeksPayments s = Ui.screen(Ui.open(EVERY_2_WEEKS));
        View root = s.getView();
        Ui.enter(root, "LV", "100000");
        Ui.enter(root, "r", "5.2");
        Ui.enter(root, "n", "520");
        Ui.tap(root, "Solve");
        // i = 5.2/2600 = 0.002, so P = 100000*0.002/(1 - 1.002^-520) ≈ 309.51.
        assertEquals(309.51, number(s.paymentField.valueView), 0.005);
        Ui.tap(root, "Reset");
        assertBlank(s.paymentField.valueView, s.loanField.valueView, s.rateField.valueView,
                s.rateBisField.valueView, s.periodsField.valueView);
    }

    @Test
    public void weeklyScreenSolvesThePaymentAndResets() {
        LoanmortgageWeeklyPayments s = Ui.screen(Ui.open(WEEKLY));
        View root = s.getView();
        Ui.enter(root, "LV", "10000");
        Ui.enter(root, "r", "5.2");
        Ui.enter(root, "n", "520");
        Ui.tap(root, "Solve");
        // i = 5.2/5200 = 0.001, so P = 10000*0.001/(1 - 1.001^-520) ≈ 24.67.
        assertEquals(24.67, number(s.payment.valueView), 0.005);
        // Blanking r with the solved payment kept makes the rate the one unknown, and Solve gives
        // back 5.2.
        Ui.enter(root, "r", "");
        Ui.tap(root, "Solve");
        assertEquals(5.2, number(s.rate.valueView), 1e-6);
        Ui.tap(root, "Reset");
        assertBlank(s.payment.valueView, s.loanValue.valueView, s.rate.valueView, s.rateCopy.valueView,
                s.weeks.valueView);
    }

    /** The rate by Newton's method from a 599.55 payment, then each other unknown in turn. */
    @Test
    public void solvesEachUnknownFromTheOthers() {
        LoanmortgageMonthlyPayments s = Ui.screen(Ui.open(MONTHLY));
        View root = s.getView();
        Ui.enter(root, "P", "599.55");
        Ui.enter(root, "LV", "100000");
        Ui.enter(root, "n", "360");
        Ui.tap(root, "Solve");
        // The tolerance is 1e-3 because the payment typed, 599.55, is rounded.
        assertEquals(6, number(s.rateColumn.valueView), 1e-3);
        assertEquals(6, number(s.rateBisColumn.valueView), 1e-3);

        // Each blank in turn is the only one, since the previous Solve filled its column.
        Ui.enter(root, "P", "");
        Ui.tap(root, "Solve");
        assertEquals(599.55, number(s.paymentColumn.valueView), 1e-6);

        Ui.enter(root, "LV", "");
        Ui.tap(root, "Solve");
        assertEquals(100000, number(s.loanValueColumn.valueView), 1e-6);

        Ui.enter(root, "n", "");
        Ui.tap(root, "Solve");
        assertEquals(360, number(s.termColumn.valueView), 1e-6);
    }

    /**
     * A negative payment has no rate: Newton's iterate runs toward -100 % a period, where the
     * residual flattens and its forward-difference slope rounds to 0.
     */
    @Test
    public void rateSolveWithANegativePaymentToastsNoConvergence() {
        LoanmortgageWeeklyPayments s = Ui.screen(Ui.open(WEEKLY));
        View root = s.getView();
        // 5- types a payment of -5, as a minus before E toggles the sign.
        Ui.enter(root, "P", "5-");
        Ui.enter(root, "LV", "1000");
        Ui.enter(root, "n", "12");
        Ui.tap(root, "Solve");
        assertEquals("No convergence!", ShadowToast.getTextOfLatestToast());
        assertEquals("NaN", text(s.rate.valueView));
        assertEquals("NaN", text(s.rateCopy.valueView));
    }

    /** Two blanks (payment and periods) or none: the one-blank toast alone. */
    @Test
    public void asksForExactlyOneBlank() {
        View root = Ui.screen(Ui.open(EVERY_2_WEEKS)).getView();
        // Clearing toasts first keeps earlier ones out of the count.
        ShadowToast.reset();
        Ui.enter(root, "LV", "1000");
        Ui.enter(root, "r", "6");
        // LV and r alone leave P and n blank.
        Ui.tap(root, "Solve");
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        Ui.enter(root, "P", "50");
        Ui.enter(root, "n", "24");
        // With all four filled none is blank; the same toast appears again, two in all.
        Ui.tap(root, "Solve");
        assertEquals("Please leave one empty variable!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The periods need a payment above one period's interest: 1 does not cover 1000 at 24 % / 24. */
    @Test
    public void paymentBelowTheInterestToastsCheckTheVariables() {
        LoanmortgageTwiceAMonthPayments s = Ui.screen(Ui.open(TWICE_A_MONTH));
        View root = s.getView();
        Ui.enter(root, "P", "1");
        Ui.enter(root, "LV", "1000");
        Ui.enter(root, "r", "24");
        // One period's interest is 1000*24/2400 = 10, above the payment of 1, so the periods stay
        // blank.
        Ui.tap(root, "Solve");
        assertEquals("Please check the variables!", ShadowToast.getTextOfLatestToast());
        assertBlank(s.periodsCell.valueView);
    }

    @Test
    public void theTwoRateColumnsMirrorEachOther() {
        LoanmortgageEvery2WeeksPayments s = Ui.screen(Ui.open(EVERY_2_WEEKS));
        View root = s.getView();
        // On this screen the twin rate column's button is nameButton; typing through it fills the
        // main rate.
        enter(s.rateBisField.nameButton, "7");
        assertEquals("7.0", text(s.rateField.valueView));
        Ui.enter(root, "r", "8");
        assertEquals("8.0", text(s.rateBisField.valueView));
        assertEquals(8, s.rateBisField.getVariable(), 0);
    }
}
