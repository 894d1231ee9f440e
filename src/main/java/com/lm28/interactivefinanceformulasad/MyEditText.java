/*
 * Adds no behaviour to EditText; both constructors pass straight to the superclass, the
 * two-argument one allowing inflation from a layout with attributes.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The expression field of the scientific calculator. The activities' accept() tells it apart from
 * the other text sources by its type.
 */
public class MyEditText extends EditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
