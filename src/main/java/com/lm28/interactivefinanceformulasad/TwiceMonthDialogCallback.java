/*
 * Implements the TwiceMonthInputCallback interface, which declares no methods, and holds the click
 * listener that opened the keypad dialog.
 */
package com.lm28.interactivefinanceformulasad;

public class TwiceMonthDialogCallback implements TwiceMonthInputCallback{
    final TwiceMonthDialogOpenClick owner;
    public TwiceMonthDialogCallback(TwiceMonthDialogOpenClick c){
        owner=c;
    }
}
