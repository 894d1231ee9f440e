/*
 * Declares a single callback that receives a String result.
 */
package com.lm28.interactivefinanceformulasad;

public interface StringCallback
{
    public abstract void onResult(String s);
}
