/*
 * Drives the graphing calculator screen under Robolectric and checks what each action leaves
 * behind. Each test types formulas on the formula keypad dialog, taps the window buttons and
 * touches the drawn plot. It then checks each function's window fields, the plotted series and the
 * trace readouts. formula opens the keypad from a row and presses keys mapped to button ids, drawn
 * renders the plot into a bitmap and returns its grid rectangle, and touch sends one down event
 * inside that grid. Reset is tapped after a formula before the series is read, and a plot is drawn
 * before each touch so the grid has real bounds.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    /**
     * Every test starts from this screen, opened by its title.
     */
    private static GraphingMath2D open() {
        return Ui.screen(Ui.open("GRAPHING-CALCULATOR"));
    }

    /** Taps the function's row, types on the formula keypad (x, digits, . + - * / ( ) ^, '<' Del), then Done. */
    private static void formula(GraphingMath2D graph, String row, String keys) {
        Ui.tap(graph.getView(), row);
        press(ShadowDialog.getLatestDialog(), keys);
        // Done is looked up on the latest dialog again rather than kept. Idling the main looper
        // then lets the work the click posted finish before the test reads the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.idDone).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void press(Dialog keypad, String keys) {
        // Each label's index picks the id at the same index, so the two tables must stay in step:
        // '<' is the tenth label and the tenth id, idDel. A key that is not among the labels gives
        // indexOf -1, and ids[-1] throws ArrayIndexOutOfBoundsException.
        String labels = "x^+-*/().<0123456789";
        int[] ids = {R.id.idX, R.id.idPuis, R.id.idPlus, R.id.idMoins, R.id.idMult, R.id.idDiv, R.id.idParD,
                R.id.idParF, R.id.idPoint, R.id.idDel, R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4,
                R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9};
        for (char key : keys.toCharArray()) {
            keypad.findViewById(ids[labels.indexOf(key)]).performClick();
        }
    }

    /** Draws the plot as the screen does and returns the grid it drew into. */
    private static RectF drawn(GraphingMath2D graph) {
        // The bitmap takes the plot's current size. The tests read the grid and the calculated
        // bounds only after this draw.
        Bitmap bitmap = Bitmap.createBitmap(graph.plot.getWidth(), graph.plot.getHeight(), Bitmap.Config.ARGB_8888);
        graph.plot.draw(new Canvas(bitmap));
        return graph.plot.getGraphWidget().getGridRect();
    }

    private static void touch(GraphingMath2D graph, float x, float y) {
        // Only ACTION_DOWN is sent, with down time, event time and meta state 0; that single event
        // is what moves the trace in these tests.
        graph.plot.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static double shown(Colone2parties cell) {
        // Parses the displayed text, so a blank cell throws NumberFormatException; tests that
        // expect a blank compare the text instead.
        return Double.parseDouble(cell.valueView.getText().toString());
    }

    private static void assertWindow(double xMin, double xMax, double yMin, double yMax, GraphingMath2D graph) {
        assertEquals(xMin, graph.function1XMin, 1e-9);
        assertEquals(xMax, graph.function1XMax, 1e-9);
        assertEquals(yMin, graph.function1YMin, 1e-9);
        assertEquals(yMax, graph.function1YMax, 1e-9);
        // Only the x bounds are also checked through their input cells; the y bounds are checked
        // on the fields alone.
        assertEquals(xMin, shown(graph.function1XMinInput), 1e-9);
        assertEquals(xMax, shown(graph.function1XMaxInput), 1e-9);
    }

    private static String clipboard(GraphingMath2D graph) {
        return Ui.clipped(graph.getActivity());
    }

    private static void answer(View value, int button) {
        value.performClick();
        // The alert's positive button copies the value and its negative button pastes, as the
        // clipboard test shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTypedFunctionIsPlottedAndTraced() {
        GraphingMath2D graph = open();
        formula(graph, "f1(x)=", "x^2-3");
        Ui.tap(graph.getView(), "Reset");
        assertEquals(View.VISIBLE, graph.plot.getVisibility());
        assertTrue(graph.plot.getSeriesSet().contains(graph.function1Series));
        // Index 320 of the series holds x = 2 and y = 2^2 - 3 = 1.
        assertEquals(2.0, graph.function1Series.getX(320).doubleValue(), 1e-9);
        assertEquals(1.0, graph.function1Series.getY(320).doubleValue(), 1e-9);
        RectF grid = drawn(graph);
        assertEquals(-10, graph.plot.getCalculatedMinX().doubleValue(), 1e-9);
        assertEquals(10, graph.plot.getCalculatedMaxX().doubleValue(), 1e-9);
        // The centre of the -10..10 grid is x = 0, so the readouts show 0 and 0^2 - 3 = -3.
        touch(graph, grid.centerX(), grid.centerY());
        assertEquals(0, shown(graph.function1FirstReadout), 1e-6);
        assertEquals(-3, shown(graph.function1SecondReadout), 1e-6);
    }

    @Test
    public void arrowsZoomBackAndResetMoveTheChosenWindow() {
        GraphingMath2D graph = open();
        View root = graph.getView();
        formula(graph, "f1(x)=", "x");
        Ui.tap(root, "Reset");
        RectF grid = drawn(graph);
        touch(graph, grid.centerX(), grid.centerY());
        // The right arrow moves X by a sixth of the 20-wide window and leaves Y at -5..5; the move
        // also blanks the traced x readout.
        Ui.tap(root, "\u2192");
        assertWindow(-10 + 20 / 6.0, 10 + 20 / 6.0, -5, 5, graph);
        assertEquals("", graph.function1FirstReadout.valueView.getText().toString());
        Ui.tap(root, "\u2190");
        assertWindow(-10, 10, -5, 5, graph);
        Ui.tap(root, "\u2191");
        // The up arrow moves Y by a sixth of its 10-high window; the opposite arrows undo each
        // move exactly.
        assertWindow(-10, 10, -5 + 10 / 6.0, 5 + 10 / 6.0, graph);
        Ui.tap(root, "\u2193");
        assertWindow(-10, 10, -5, 5, graph);
        Ui.tap(root, "Zoom in");
        // Zoom in halves both spans about the centre. The data's first x, -15, then lies a full
        // window width left of X min -5.
        assertWindow(-5, 5, -2.5, 2.5, graph);
        assertEquals(-15, graph.function1Data[0][0], 1e-9);
        Ui.tap(root, "Zoom out");
        assertWindow(-10, 10, -5, 5, graph);
        Ui.enter(root, "X min", "0");
        Ui.enter(root, "X max", "6");
        Ui.tap(root, "Back");
        // Back applies the typed X min 0 and X max 6 and sets Y to 0..3, half the X span, as -5..5
        // is for -10..10.
        assertWindow(0, 6, 0, 3, graph);
        drawn(graph);
        assertEquals(0, graph.plot.getCalculatedMinX().doubleValue(), 1e-9);
        assertEquals(6, graph.plot.getCalculatedMaxX().doubleValue(), 1e-9);
        Ui.tap(root, "Reset");
        assertWindow(-10, 10, -5, 5, graph);
    }

    @Test
    public void aTouchTracesTheChosenFunctionOverItsWindowOrTheWholeFrame() {
        GraphingMath2D graph = open();
        View root = graph.getView();
        formula(graph, "f1(x)=", "x^2-3");
        Ui.tap(root, "Reset");
        RectF grid = drawn(graph);
        // A quarter across -10..10 is x = -5, so y = 25 - 3 = 22.
        touch(graph, grid.left + grid.width() / 4, grid.centerY());
        assertEquals(-5, shown(graph.function1FirstReadout), 1e-6);
        assertEquals(22, shown(graph.function1SecondReadout), 1e-4);
        // A touch left of the grid leaves the readout at -5.
        touch(graph, grid.left - 1, grid.centerY());
        assertEquals(-5, shown(graph.function1FirstReadout), 1e-6);

        // Choosing f2 unchecks f1's toggle and hides f1's formula row.
        Ui.tap(root, "f2");
        assertFalse(graph.function1Toggle.isChecked());
        assertNull(Ui.labelled(root, "f1(x)="));
        formula(graph, "f2(x)=", "2*x");
        Ui.tap(root, "Zoom in");
        // Zoom in changed only f2's window, to -5..5.
        assertEquals(-10, graph.function1XMin, 1e-9);
        assertEquals(-5, graph.function2XMin, 1e-9);
        grid = drawn(graph);
        // A quarter across f2's -5..5 is x = -2.5, so 2x = -5; f1's readout keeps its last -5.
        touch(graph, grid.left + grid.width() / 4, grid.centerY());
        assertEquals(-2.5, shown(graph.function2FirstReadout), 1e-6);
        assertEquals(-5, shown(graph.function2SecondReadout), 1e-5);
        assertEquals(-5, shown(graph.function1FirstReadout), 1e-6);

        // All draws the whole frame, -10..10 here, so the same quarter touch lands on x = -5 and
        // 2x = -10.
        Ui.tap(root, "All");
        grid = drawn(graph);
        assertEquals(-10, graph.plot.getCalculatedMinX().doubleValue(), 1e-9);
        touch(graph, grid.left + grid.width() / 4, grid.centerY());
        assertEquals(-5, shown(graph.function2FirstReadout), 1e-6);
        assertEquals(-10, shown(graph.function2SecondReadout), 1e-5);

        // Two zoom outs widen f2's window from -5..5 to -20..20; All then frames -20..20 with a
        // domain step of 2.
        Ui.tap(root, "Zoom out");
        Ui.tap(root, "Zoom out");
        Ui.tap(root, "All");
        drawn(graph);
        assertEquals(-20, graph.plot.getCalculatedMinX().doubleValue(), 1e-9);
        assertEquals(2, graph.plot.getDomainStepValue(), 1e-9);
    }

    @Test
    public void theFormulaKeypadEditsAtTheCursorAndItsMenuInsertsTokens() {
        GraphingMath2D graph = open();
        View root = graph.getView();
        Ui.tap(root, "f1(x)=");
        FormulaKeypadDialog keypad = (FormulaKeypadDialog) ShadowDialog.getLatestDialog();
        View keys = keypad.getWindow().getDecorView();
        // x^2<3 types x^2, deletes the 2 and adds 3, giving x^3.
        press(keypad, "x^2<3");
        // With the cursor after x, Del removes the x and 00 goes in at the cursor, so the field
        // reads 00^3.
        keypad.formulaField.setSelection(1);
        press(keypad, "<");
        Ui.tap(keys, "00");
        assertEquals("00^3", keypad.formulaField.getText().toString());
        Ui.tap(keys, "C");
        assertEquals("", keypad.formulaField.getText().toString());
        // Each pair is a menu label and the text it inserts into an emptied field; the last,
        // sign(, is what Done copies to the f1 row.
        String[][] entries = {{"abs", "abs("}, {"acos", "acos("}, {"asin", "asin("}, {"atan", "atan("},
                {"cos", "cos("}, {"sin", "sin("}, {"tan", "tan("}, {"sinh", "sinh("}, {"cosh", "cosh("},
                {"tanh", "tanh("}, {"ln", "ln("}, {"ex", "exp("}, {"log", "log("}, {"10x", "10^("},
                {"rad", "rad("}, {"deg", "deg("}, {"rand", "rand()"}, {"fact", "fact("}, {"pi", "pi"},
                {"e", "e"}, {"3\u221a", "cbrt("}, {"sqrt", "sqrt("}, {"round", "round("}, {"sign", "sign("}};
        for (String[] entry : entries) {
            keypad.formulaField.setText("");
            Ui.tap(keys, "Fn");
            Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry[0]);
            assertEquals(entry[1], keypad.formulaField.getText().toString());
        }
        keypad.findViewById(R.id.idDone).performClick();
        assertEquals("sign(", graph.inputFunction1.valueView.getText().toString());
    }

    @Test
    public void theGraphEvaluatesMenuFunctionsAndMinusXAndRejectsABadFormula() {
        GraphingMath2D graph = open();
        View root = graph.getView();
        Ui.tap(root, "f1(x)=");
        Dialog keypad = ShadowDialog.getLatestDialog();
        Ui.tap(keypad.getWindow().getDecorView(), "Fn");
        // The cube root entry inserts cbrt(, and the keys x) complete cbrt(x).
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3\u221a");
        press(keypad, "x)");
        keypad.findViewById(R.id.idDone).performClick();
        Ui.tap(root, "Reset");
        // Index 380 holds x = 8, and cbrt(8) = 2.
        assertEquals(8.0, graph.function1Series.getX(380).doubleValue(), 1e-9);
        assertEquals(2.0, graph.function1Series.getY(380).doubleValue(), 1e-9);
        RectF grid = drawn(graph);
        // Three quarters across -10..10 is x = 5.
        touch(graph, grid.left + grid.width() * 3 / 4, grid.centerY());
        assertEquals(Math.cbrt(5), shown(graph.function1SecondReadout), 1e-5);

        // Emptying the row before typing keeps the old formula out of the new one.
        graph.inputFunction1.valueView.setText("");
        formula(graph, "f1(x)=", "-x^2");
        Ui.tap(root, "Reset");
        // -x^2 at x = 2 gives -4, so the leading minus applies after the power.
        assertEquals(-4.0, graph.function1Series.getY(320).doubleValue(), 1e-9);

        graph.inputFunction1.valueView.setText("");
        // x+ does not parse when Reset is tapped, which shows a Syntax error! toast and leaves no
        // series.
        formula(graph, "f1(x)=", "x+");
        Ui.tap(root, "Reset");
        assertEquals("Syntax error!", ShadowToast.getTextOfLatestToast());
        assertNull(graph.function1Series);
    }

    @Test
    public void tracedValuesAndFormulasGoThroughTheClipboard() {
        GraphingMath2D graph = open();
        View root = graph.getView();
        formula(graph, "f1(x)=", "x^2-3");
        Ui.tap(root, "Reset");
        RectF grid = drawn(graph);
        touch(graph, grid.left + grid.width() / 4, grid.centerY());
        // Copying the traced 22 and then pasting it on X max moves the value through the
        // clipboard.
        answer(graph.function1SecondReadout.valueView, DialogInterface.BUTTON_POSITIVE);
        assertEquals(22, Double.parseDouble(clipboard(graph)), 1e-4);
        answer(graph.function1XMaxInput.valueView, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(22, graph.function1XMaxInput.getVariable(), 1e-4);

        // Formulas take the same path: f1's text is copied, then pasted into f2's row.
        answer(graph.inputFunction1.valueView, DialogInterface.BUTTON_POSITIVE);
        assertEquals("x^2-3", clipboard(graph));
        Ui.tap(root, "f2");
        answer(graph.inputFunction2.valueView, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("x^2-3", graph.inputFunction2.valueView.getText().toString());
    }

    @Test
    public void theXRangeKeypadFollowsTheNumberRules() {
        GraphingMath2D graph = open();
        View root = graph.getView();
        // Each pair is keys and the value shown: a second point is ignored, 12- negates, E takes a
        // signed exponent, E alone means 1, and < deletes the last key.
        Object[][] entries = {{"1.5.E2", 150.0}, {"12-", -12.0}, {"2E-3", 0.002}, {"E3", 1000.0}, {"34<", 3.0}};
        for (Object[] entry : entries) {
            Ui.enter(root, "X max", (String) entry[0]);
            assertEquals((String) entry[0], (Double) entry[1], shown(graph.function1XMaxInput), 1e-12);
        }
        // A zero coefficient with an exponent leaves the cell blank.
        Ui.enter(root, "X max", "0E5");
        assertEquals("", graph.function1XMaxInput.valueView.getText().toString());
    }
}
