/*
 * Empty marker type for the callback object passed to the keypad dialog.
 */
package com.lm28.interactivefinanceformulasad;

public interface NumericKeypadCallback {
}
