/*
 * Wraps the keypad-launching listener as a NumericKeypadCallback handed to each new keypad dialog.
 */
package com.lm28.interactivefinanceformulasad;

public class KeypadCallbackHolder implements NumericKeypadCallback{
    final ShowKeypadClickListener owner;
    public KeypadCallbackHolder(ShowKeypadClickListener owner)
    {

        this.owner=owner;
    }

}
