package com.lm28.interactivefinanceformulasad;

/**
 * Marker interface with no methods, implemented by ColoneFinValueTarget.
 */
public interface ValueTarget
{
    //type of the callback argument passed to NumericKeypadDialog2; declares no methods
}
