package com.androidplot.xy;

/**
 * Series values are read by index; getX and getY take the same index.
 */
public interface PointSeries extends com.androidplot.Series {

    Number getX(int index);
    int getCount();
    Number getY(int index);
}
