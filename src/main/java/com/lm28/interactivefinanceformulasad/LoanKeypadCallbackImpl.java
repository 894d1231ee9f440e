/*
 * Keeps the click listener that opened a loan keypad and is passed to that dialog as its callback.
 */
package com.lm28.interactivefinanceformulasad;

public class LoanKeypadCallbackImpl implements LoanKeypadCallback
{
    final LoanKeypadOpenListener opener;

    public LoanKeypadCallbackImpl(LoanKeypadOpenListener opener)
    {
        this.opener=opener;
    }
}
