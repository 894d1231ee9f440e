/*
 * Implements StringCallback with an onResult that discards its argument.
 */
package com.lm28.interactivefinanceformulasad;

final class NoOpStringCallback implements StringCallback
{
    @Override
    public void onResult(String s)
    {
    }
}
