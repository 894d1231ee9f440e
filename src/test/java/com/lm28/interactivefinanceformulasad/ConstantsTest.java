/*
 * Checks the constants screen two ways. A tap on one value, confirmed with the dialog's positive
 * button, puts that value on the clipboard. A recursive walk of the view tree finds 39 ColoneFin
 * cells, each with non-empty text, and clicking each one must set the activity's currentValue to
 * its own text.
 */
package com.lm28.interactivefinanceformulasad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void aTapOnLengyelsValueCopiesIt() {
        formulaDetailActivity activity = Ui.open("MATHEMATICAL CONSTANTS");
        MathematicalConstants screen = Ui.screen(activity);
        Ui.tap(screen.getView(), "1.0986858055");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work the button posted to the main looper run before the clipboard is read.
        ShadowLooper.idleMainLooper();
        assertEquals("1.0986858055", Ui.clipped(activity));
    }

    @Test
    public void thirtyNineValuesAreShownAndEachTapHandsOverItsOwn() {
        formulaDetailActivity activity = Ui.open("MATHEMATICAL CONSTANTS");
        MathematicalConstants screen = Ui.screen(activity);
        List<ColoneFin> cells = new ArrayList<ColoneFin>();
        collect(screen.getView(), cells);
        assertEquals(39, cells.size());
        for (ColoneFin cell : cells) {
            String value = cell.valueView.getText().toString();
            assertFalse(value.isEmpty());
            cell.valueView.performClick();
            assertEquals(value, activity.currentValue);
        }
    }

    /**
     * The walk is depth-first. A ColoneFin is collected but not searched inside, so a cell nested
     * within another cell would not be counted.
     */
    private static void collect(View view, List<ColoneFin> cells) {
        if (view instanceof ColoneFin) {
            cells.add((ColoneFin) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }
}
