/*
 * Keeps the click listener that opened an investment keypad and is passed to that dialog as its
 * callback.
 */
package com.lm28.interactivefinanceformulasad;

public class InvestmentKeypadCallbackImpl implements InvestmentKeypadCallback
{
    final InvestmentKeypadOpenListener opener;

    public InvestmentKeypadCallbackImpl(InvestmentKeypadOpenListener opener)
    {
        this.opener=opener;
    }
}
