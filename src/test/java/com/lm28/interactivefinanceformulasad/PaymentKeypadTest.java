/*
 * Runs one keypad script against the payment column of all eight investment and loan screens, four
 * payment frequencies each, so every screen's own keypad dialog class meets the same input. Each
 * test opens its screen by a title constant from InvestmentTest or LoanTest, takes the screen
 * fragment, and passes it with that screen's payment text view to typeOnKeypad, which types three
 * entries in order and checks each one before the next.
 */
package com.lm28.interactivefinanceformulasad;

import static com.lm28.interactivefinanceformulasad.InvestmentTest.number;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each investment and loan screen has its own keypad dialog class; each is typed on once, into the
 * payment column.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentKeypadTest {
    /**
     * "2.5" and a second point that is refused; minus toggled on, off and on; E, an exponent minus, a
     * second E and a minus after the exponent's digits refused; "3", "3" and Del: "-2.5E-3".
     * Then a bare leading E stands for 1E, and a lone minus, which does not parse, leaves the column blank.
     */
    static void typeOnKeypad(Fragment screen, TextView payment) {
        Ui.enter(screen.getView(), "P", "2.5.---E-E3-3<");
        // -2.5E-3 equals -0.0025; the 1e-12 tolerance only absorbs rounding in the double.
        assertEquals(-0.0025, number(payment), 1e-12);
        Ui.enter(screen.getView(), "P", "E2");
        // The second entry replaces the first: E then 2 reads as 1E2, which is 100.
        assertEquals(100, number(payment), 1e-9);
        Ui.enter(screen.getView(), "P", "-");
        // Compared as text, because an empty column holds no number to compare.
        assertEquals("", payment.getText().toString());
    }

    @Test
    public void investmentMonthlyKeypad() {
        // The payment column field has a different name on each screen, and on the every-2-weeks
        // investment screen the text view is valueText rather than valueView, so each test names
        // the view itself.
        InvestmentFinaleValueMonthlyPayments s = Ui.screen(Ui.open(InvestmentTest.MONTHLY));
        typeOnKeypad(s, s.paymentColumn.valueView);
    }

    @Test
    public void investmentWeeklyKeypad() {
        InvestmentFinaleValueWeeklyPayments s = Ui.screen(Ui.open(InvestmentTest.WEEKLY));
        typeOnKeypad(s, s.pColone.valueView);
    }

    @Test
    public void investmentEvery2WeeksKeypad() {
        InvestmentFinaleValueEvery2WeeksPayments s = Ui.screen(Ui.open(InvestmentTest.EVERY_2_WEEKS));
        typeOnKeypad(s, s.paymentColumn.valueText);
    }

    @Test
    public void investmentTwiceAMonthKeypad() {
        InvestmentFinaleValueTwiceAMonthPayments s = Ui.screen(Ui.open(InvestmentTest.TWICE_A_MONTH));
        typeOnKeypad(s, s.paymentColumn.valueView);
    }

    @Test
    public void loanMonthlyKeypad() {
        LoanmortgageMonthlyPayments s = Ui.screen(Ui.open(LoanTest.MONTHLY));
        typeOnKeypad(s, s.paymentColumn.valueView);
    }

    @Test
    public void loanTwiceAMonthKeypad() {
        LoanmortgageTwiceAMonthPayments s = Ui.screen(Ui.open(LoanTest.TWICE_A_MONTH));
        typeOnKeypad(s, s.paymentCell.valueView);
    }

    @Test
    public void loanEvery2WeeksKeypad() {
        LoanmortgageEvery2WeeksPayments s = Ui.screen(Ui.open(LoanTest.EVERY_2_WEEKS));
        typeOnKeypad(s, s.paymentField.valueView);
    }

    @Test
    public void loanWeeklyKeypad() {
        LoanmortgageWeeklyPayments s = Ui.screen(Ui.open(LoanTest.WEEKLY));
        typeOnKeypad(s, s.payment.valueView);
    }
}
