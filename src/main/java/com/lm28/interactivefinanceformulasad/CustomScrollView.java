/*
 * A ScrollView whose scrolling can be switched off at run time. While it is disabled, it leaves
 * touches to its children and refuses a new touch gesture that starts on itself. While it is
 * enabled, it behaves like the stock class.
 */
package com.lm28.interactivefinanceformulasad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

@SuppressLint("ClickableViewAccessibility")
public class CustomScrollView extends ScrollView {
    /**
     * Starts enabled; only setScrollingEnabled changes it.
     */
    private boolean scrollingEnabled = true;
         
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the child views instead of letting the scroll
        // view take it over.
        if (!scrollingEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // if we can scroll pass the event to the superclass
                if (scrollingEnabled) {
                    return super.onTouchEvent(ev);
                }
                // only continue to handle the touch event if scrolling enabled
                return scrollingEnabled; // scrollingEnabled is always false at this point
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Only the down event is checked in onTouchEvent, so a drag that began while scrolling was
     * enabled keeps passing its later events to the superclass.
     */
    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
