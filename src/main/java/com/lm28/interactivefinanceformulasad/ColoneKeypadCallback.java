/*
 * Carries the click listener that opened a two-party keypad into that dialog as its formula
 * listener.
 */
package com.lm28.interactivefinanceformulasad;

public class ColoneKeypadCallback implements FormulaListenerBase
{
    final ColoneKeypadOpenListener opener;

    public ColoneKeypadCallback(ColoneKeypadOpenListener opener)
    {
        this.opener=opener;
    }
}
