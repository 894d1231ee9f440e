/*
 * Opens a new GeoKeypadDialog on each click, built on the ColoneGeo's context with an empty string
 * and a GeoKeypadCallback wrapping this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

//=============================================================================
public class GeoKeypadOpenListener implements View.OnClickListener
{
    public GeoKeypadOpenListener(ColoneGeo colonegeo)
    {
        geo = colonegeo;
    }

    @Override
    public void onClick(View v)
    {
        (new GeoKeypadDialog(geo, geo.context, "", new GeoKeypadCallback(this))).show();
    }

    final ColoneGeo geo;
}
//=============================================================================
