/*
 * Keeps a reference to the click listener that opened the keypad dialog.
 */
package com.lm28.interactivefinanceformulasad;

public class ColoneFinDialogCallback implements Every2WeeksInputCallback {

    final ColoneFinInfoClickListener parent;

    public ColoneFinDialogCallback(final ColoneFinInfoClickListener parent) {
        this.parent=parent;
    }

}
