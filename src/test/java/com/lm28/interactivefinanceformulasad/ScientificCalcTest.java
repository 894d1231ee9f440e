/*
 * Drives the scientific calculator screen through its key buttons and its Fn menu, then checks the
 * expression text it shows: the appended result, the syntax-error toast, Del and clear editing,
 * and copying a result. press maps each character to a key view and clicks the keys in order. menu
 * opens the Fn dialog and taps an entry, which inserts a function name with its opening bracket,
 * so the keys pressed afterwards supply the argument and the closing bracket.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScientificCalcTest {

    private static ScientificCalc open() {
        return Ui.screen(Ui.open("SCIENTIFIC CALCULATOR"));
    }

    /** Presses the calculator's keys: digits, . + - * / ( ) ^, '=' evaluates, '<' is Del, 'C' clears. */
    private static void press(ScientificCalc calc, String keys) {
        for (char key : keys.toCharArray()) {
            calc.getView().findViewById(keyId(key)).performClick();
        }
        // One idle after the last key lets anything the clicks posted to the main thread run
        // before the caller reads the field.
        ShadowLooper.idleMainLooper();
    }

    private static int keyId(char key) {
        switch (key) {
            case '=': return R.id.idDone;
            case '<': return R.id.idDel;
            case 'C': return R.id.idX;
            case '.': return R.id.idPoint;
            case '+': return R.id.idPlus;
            case '-': return R.id.idMoins;
            case '*': return R.id.idMult;
            case '/': return R.id.idDiv;
            case '(': return R.id.idParD;
            case ')': return R.id.idParF;
            case '^': return R.id.idPuis;
            default:
                int[] digits = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6,
                        R.id.num7, R.id.num8, R.id.num9};
                // Every other character is taken as a digit, with key - '0' as the table index, so
                // '7' picks index 7; a character that is neither a listed key nor a digit throws
                // ArrayIndexOutOfBoundsException.
                return digits[key - '0'];
        }
    }

    /** Opens the Fn menu and taps the entry shown with this label. */
    private static void menu(ScientificCalc calc, String label) {
        Ui.tap(calc.getView(), "Fn");
        // The entries live in a dialog, so the label is looked up in the latest dialog's window
        // instead of the screen's view.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    private static String shown(ScientificCalc calc) {
        return calc.functionField.getText().toString();
    }

    @Test
    public void equalsShowsTheValueOfTheTypedExpression() {
        ScientificCalc calc = open();
        press(calc, "2*(3+4)=");
        assertEquals("2*(3+4)=14.0", shown(calc));
    }

    @Test
    public void sqrtFromTheFunctionsMenu() {
        ScientificCalc calc = open();
        menu(calc, "sqrt");
        press(calc, "16)=");
        assertEquals("sqrt(16)=4.0", shown(calc));
    }

    @Test
    public void cbrtFromTheFunctionsMenu() {
        ScientificCalc calc = open();
        // This entry is labelled with 3 and the radical sign but inserts cbrt(, as the expected
        // text shows.
        menu(calc, "3\u221a");
        press(calc, "27)=");
        assertEquals("cbrt(27)=3.0", shown(calc));
    }

    @Test
    public void anUnfinishedExpressionGivesTheSyntaxErrorToast() {
        ScientificCalc calc = open();
        press(calc, "2+=");
        assertEquals("Syntax error!", ShadowToast.getTextOfLatestToast());
        // The failed expression is kept as typed, with no '=' appended.
        assertEquals("2+", shown(calc));
    }

    @Test
    public void aTapOnTheExpressionCopiesItsResult() {
        ScientificCalc calc = open();
        press(calc, "6*7=");
        calc.functionField.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Copy to/paste from clipboard?", shadowOf(dialog).getMessage().toString());
        // The positive button copies, and only the result after '=', 42.0, reaches the clipboard.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("42.0", Ui.clipped(calc.getActivity()));
    }

    @Test
    public void delRemovesTheCharacterBeforeTheCursorAndCClears() {
        ScientificCalc calc = open();
        press(calc, "12+3<");
        assertEquals("12+", shown(calc));
        // Puts the cursor after the 1, so the next Del removes that 1; the Del after it, with the
        // cursor at the start, removes nothing.
        calc.functionField.setSelection(1);
        press(calc, "<");
        assertEquals("2+", shown(calc));
        press(calc, "<");
        assertEquals("2+", shown(calc));
        press(calc, "5");
        // The 5 was typed at the start and the cursor now sits behind it, so the two-zero and
        // three-zero keys insert 00000 there, giving 5000002+.
        calc.getView().findViewById(R.id.id00).performClick();
        calc.getView().findViewById(R.id.id000).performClick();
        assertEquals("5000002+", shown(calc));
        press(calc, "C");
        assertEquals("", shown(calc));
    }

    @Test
    public void eachMenuEntryInsertsWhatTheEvaluatorKnows() {
        ScientificCalc calc = open();
        // label, keys typed after it, value shown after "="
        Object[][] entries = {
                {"abs", "0-2)", 2.0}, {"acos", ".5)", Math.acos(.5)}, {"asin", ".5)", Math.asin(.5)},
                {"atan", ".5)", Math.atan(.5)}, {"cos", ".5)", Math.cos(.5)}, {"sin", ".5)", Math.sin(.5)},
                {"tan", ".5)", Math.tan(.5)}, {"sinh", ".5)", Math.sinh(.5)}, {"cosh", ".5)", Math.cosh(.5)},
                {"tanh", ".5)", Math.tanh(.5)}, {"ln", "2)", Math.log(2)}, {"ex", "2)", Math.exp(2)},
                {"log", "1000)", 3.0}, {"10x", "2)", 100.0}, {"rad", "180)", Math.PI},
                {"deg", "1)", 180 / Math.PI}, {"fact", "4)", 24.0}, {"pi", "*2", 2 * Math.PI},
                {"e", "*2", 2 * Math.E}, {"3\u221a", "8)", 2.0}, {"sqrt", "2)", Math.sqrt(2)},
                {"round", "2.5)", 3.0}, {"sign", "0-3)", -1.0}};
        for (Object[] entry : entries) {
            // The field is emptied before every entry so each expression is evaluated on its own;
            // abs and sign get their negative arguments as 0-2 and 0-3.
            calc.functionField.setText("");
            menu(calc, (String) entry[0]);
            press(calc, entry[1] + "=");
            String text = shown(calc);
            // A missing '=' means evaluation failed; checking for it first names the entry instead
            // of letting parseDouble fail.
            assertTrue(entry[0] + " gave " + text, text.contains("="));
            // Only what follows the first '=' is parsed, e.g. log(1000)=3.0 gives 3.0.
            assertEquals(text, (Double) entry[2], Double.parseDouble(text.substring(text.indexOf('=') + 1)), 1e-9);
        }
        calc.functionField.setText("");
        menu(calc, "rand");
        press(calc, "=");
        // rand takes no argument, so the text is rand() and '=' followed by the drawn number,
        // which is read after that fixed prefix.
        double random = Double.parseDouble(shown(calc).substring("rand()=".length()));
        assertTrue(random >= 0 && random < 1);
        // No toast appeared during the whole loop, so no entry ended in the syntax error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
