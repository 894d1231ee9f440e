/*
 * Implements KeypadValueSink and holds the TwiceAMonthKeypadOpener that created it.
 */
package com.lm28.interactivefinanceformulasad;

public class TwiceAMonthInputHandler implements KeypadValueSink {
    final TwiceAMonthKeypadOpener owner;
    public TwiceAMonthInputHandler(TwiceAMonthKeypadOpener opener) {
        owner = opener;
    }
}
