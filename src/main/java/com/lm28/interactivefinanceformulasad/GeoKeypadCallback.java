/*
 * Wraps a GeoKeypadOpenListener as a GeoValueTarget, keeping it in a final field.
 */
package com.lm28.interactivefinanceformulasad;

public class GeoKeypadCallback implements GeoValueTarget
{
    public GeoKeypadCallback(GeoKeypadOpenListener geokeypadopenlistener)
    {
        listener = geokeypadopenlistener;
    }
    final GeoKeypadOpenListener listener;
}
