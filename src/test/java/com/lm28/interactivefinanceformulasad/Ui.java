/*
 * Drives the app's screens in Robolectric tests the way a user would: it finds a list row by its
 * title, starts the detail activity from the intent that the click records, searches view trees
 * for a view with a given text, and presses buttons on the newest keypad dialog. Each step that
 * clicks then runs the main looper until idle, so work posted by the click has run before the next
 * lookup. enter depends on the column button opening a keypad dialog, which type then picks up as
 * the latest dialog.
 */
package com.lm28.interactivefinanceformulasad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a user does in the tests: opens a title from the list, types on a keypad, taps a labelled view. */
final class Ui {
    private Ui() {
    }

    /** Starts the launcher activity and taps the list row that shows the title. */
    static formulaListActivity tapTitle(formulaListActivity list, String title) {
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Both the item's toString and the title are trimmed, so " Rate " matches "Rate"; the
            // first matching row wins.
            if (rows.getAdapter().getItem(i).toString().trim().equals(title.trim())) {
                // getView builds a fresh row view for the click, and performItemClick passes i as
                // both position and id to the list's item click listener.
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                ShadowLooper.idleMainLooper();
                return list;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens a title on a phone: the list starts the detail activity, which shows the formula's screen. */
    static formulaDetailActivity open(String title) {
        formulaListActivity list = tapTitle(Robolectric.setupActivity(formulaListActivity.class), title);
        // Robolectric records the requested start rather than running it, so the recorded intent
        // is used here to build the detail activity; setup() takes it through create, start and
        // resume.
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(formulaDetailActivity.class, next).setup().get();
    }

    static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The text on the clipboard. */
    static String clipped(Context context) {
        // Only the first item's text is read, and an empty clipboard throws, since getPrimaryClip
        // then returns null.
        return clipboard(context).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The fragment that fills the detail container. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(formulaDetailActivity activity) {
        // The cast is unchecked, so asking for the wrong fragment type fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.formula_detail_container);
    }

    /** The first view under root whose text is the label. */
    static TextView labelled(View root, CharSequence label) {
        // Checks the view itself before its children, depth first in child order, and compares
        // exact, case-sensitive plain text, so styling spans are ignored.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label.toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = labelled(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View root, CharSequence label) {
        TextView view = labelled(root, label);
        if (view == null) {
            throw new AssertionError("nothing labelled " + label);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the column's name button and types the keys on the keypad that opens. */
    static void enter(View root, CharSequence column, String keys) {
        tap(root, column);
        type(keys);
    }

    /** Types on the keypad dialog now showing, then presses Done: digits, '.', 'E', '-', and '<' for Del. */
    static void type(String keys) {
        // The keypad must have been opened by the previous tap; if no dialog has been shown, this
        // is null and findViewById throws NullPointerException.
        Dialog keypad = ShadowDialog.getLatestDialog();
        for (char key : keys.toCharArray()) {
            keypad.findViewById(keyId(key)).performClick();
        }
        // Done is pressed even when keys is empty.
        keypad.findViewById(R.id.idDone).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int keyId(char key) {
        switch (key) {
            case '.': return R.id.idPoint;
            case 'E': return R.id.idExp;
            case '-': return R.id.idMoins;
            case '<': return R.id.idDel;
            default:
                int[] digits = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6,
                        R.id.num7, R.id.num8, R.id.num9};
                // Any other char is used as an offset from '0', so '7' gives index 7, while a char
                // such as 'x' or ' ' falls outside 0..9 and throws ArrayIndexOutOfBoundsException.
                return digits[key - '0'];
        }
    }
}
