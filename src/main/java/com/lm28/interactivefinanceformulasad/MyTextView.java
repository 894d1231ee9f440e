/*
 * Adds no behaviour to TextView; both constructors pass straight to the superclass, the
 * two-argument one allowing inflation from a layout with attributes.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the statistics result. The activities' accept() tells it apart from the other
 * text sources by its type.
 */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
