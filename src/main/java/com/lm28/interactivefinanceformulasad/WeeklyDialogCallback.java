/*
 * Implements WeeklyInputCallback, which declares no methods, and holds the listener that opened
 * the dialog.
 */
package com.lm28.interactivefinanceformulasad;

public class WeeklyDialogCallback implements WeeklyInputCallback {
    final WeeklyDialogOpenClick owner;
    public WeeklyDialogCallback(WeeklyDialogOpenClick c){
        owner=c;
    }
}
