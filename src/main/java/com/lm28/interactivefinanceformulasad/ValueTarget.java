package com.lm28.interactivefinanceformulasad;

/**
 * Marker interface with no methods, implemented by ColoneFinValueTarget.
 */
public interface ValueTarget
{
    //type of the callback argument passed to FinKeypadDialog; declares no methods
}
