package com.lm28.interactivefinanceformulasad;

/**
 * Marker interface with no methods, implemented by GeoKeypadCallback.
 */
public interface GeoValueTarget
{
    //type of the callback argument passed to GeoKeypadDialog; declares no methods
}
