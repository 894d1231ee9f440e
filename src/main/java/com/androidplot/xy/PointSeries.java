package com.androidplot.xy;

/**
 * Series values are read by index; getX and getY take the same index.
 */
public interface PointSeries extends com.androidplot.h {

    Number getX(int index);
    int getCount();
    Number getY(int index);
}
