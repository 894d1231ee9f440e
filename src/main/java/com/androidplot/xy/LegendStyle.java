package com.androidplot.xy;

import android.graphics.Paint;

/**
 * Supplies the paint that fills a series swatch in the legend.
 */
public class LegendStyle {

    private Paint paint;
    
    public Paint getPaint() {
        return paint;
    }
}
