/*
 * Checks both keypads' number rules by typing key strings into one column and reading back the
 * shown text and the stored variable. A rejected entry must blank the text and leave NaN as the
 * variable.
 */
package com.lm28.interactivefinanceformulasad;

import static com.lm28.interactivefinanceformulasad.SimpleInterestTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The two keypads: FinKeypadDialog (every ColoneFin column, here the PV column of the future value
 * compounded annually) and ColoneFinKeypadDialog (the rate of return's own columns, here Vf).
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    private static final double EPS = 1e-12;

    @Test
    public void columnKeypadReadsENotationAndItsEditKeys() {
        FutureValueCompoundedAnnually s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        Ui.enter(v, "PV", "2E3");
        // The shown text is the stored double's string, so 2E3 reads 2000.0.
        assertEquals("2000.0", s.presentValue.valueView.getText().toString());
        assertEquals(2000, s.presentValue.getVariable(), EPS);
        Ui.enter(v, "PV", "E3"); // no coefficient: 1
        assertEquals(1000, shown(s.presentValue), EPS);
        Ui.enter(v, "PV", "25E-1"); // minus right after E is the exponent's sign
        assertEquals(2.5, shown(s.presentValue), EPS);
        Ui.enter(v, "PV", "12-"); // before E, minus toggles the leading sign
        assertEquals(-12, shown(s.presentValue), EPS);
        Ui.enter(v, "PV", "1..5<<.5"); // a second point is ignored; Del removes the last key
        assertEquals(1.5, shown(s.presentValue), EPS);

        Ui.enter(v, "PV", "1E3"); // the value the keypad stores is the one Solve uses
        Ui.enter(v, "r", "5");
        Ui.enter(v, "n", "2");
        Ui.tap(v, "Solve");
        // 1000*1.05^2 = 1102.5.
        assertEquals(1102.5, shown(s.futureValue), 1e-9);
    }

    @Test
    public void columnKeypadBlanksBadInput() {
        FutureValueCompoundedAnnually s = Ui.screen(Ui.open("FUTURE VALUE (COMPOUNDED ANNUALLY)"));
        View v = s.getView();
        for (String bad : new String[] {"-", "0E5", "."}) {
            // 7 is entered first so each bad entry has a value to blank.
            Ui.enter(v, "PV", "7");
            Ui.enter(v, "PV", bad);
            assertEquals(bad, "", s.presentValue.valueView.getText().toString());
            assertTrue(bad, Double.isNaN(s.presentValue.getVariable()));
        }
    }

    @Test
    public void rateOfReturnKeypadReadsENotationAndBlanksBadInput() {
        RateOfReturnArithmetic s = Ui.screen(Ui.open("RATE OF RETURN (ARITHMETIC)"));
        View v = s.getView();
        Ui.enter(v, "Vf", "2E3");
        assertEquals("2000.0", s.finalValueField.valueView.getText().toString());
        assertEquals(2000, s.finalValueField.getVariable(), EPS);
        Ui.enter(v, "Vf", "25E-1");
        assertEquals(2.5, s.finalValueField.getVariable(), EPS);
        Ui.enter(v, "Vf", "12-");
        assertEquals(-12, s.finalValueField.getVariable(), EPS);
        Ui.enter(v, "Vf", "1..5<<.5");
        assertEquals(1.5, s.finalValueField.getVariable(), EPS);
        // This keypad is checked on the minus and zero-coefficient cases only.
        for (String bad : new String[] {"-", "0E5"}) {
            Ui.enter(v, "Vf", bad);
            assertEquals(bad, "", s.finalValueField.valueView.getText().toString());
            assertTrue(bad, Double.isNaN(s.finalValueField.getVariable()));
        }
    }
}
