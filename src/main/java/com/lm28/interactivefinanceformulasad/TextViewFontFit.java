/*
 * Finds, by binary search, the largest whole-pixel text size from 8 up to the last size set at
 * which the fit tester accepts the text for the current inner width and height. fitText runs after
 * every change in the view's size, every text change and every explicit setTextSize.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that shrinks its text size until its text fits its bounds. The largest size tried is
 * the one last set with setTextSize; StaticLayoutFitTester measures each trial size through the
 * package fields below.
 */
public class TextViewFontFit extends TextView {
    private static final int MIN_TEXT_SIZE = 8;

    TextPaint paint;
    final RectF bounds = new RectF();
    int width;
    float spacingMultiplier = 1;
    float spacingAddition = 0;

    private float maxTextSize;
    private final RectF availableSpace = new RectF();
    private TextFitTester fitTester;

    public TextViewFontFit(Context context) {
        this(context, null);
    }

    public TextViewFontFit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A separate paint, so trial sizes can be measured without changing the paint used for
        // drawing.
        paint = new TextPaint(getPaint());
        maxTextSize = getTextSize();
        fitTester = new StaticLayoutFitTester(this);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // fitText calls super.setTextSize directly, so a fitted size never lowers maxTextSize, and
        // later fits can grow back up to it.
        maxTextSize = getTextSize();
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    /** Sets the largest text size, from MIN_TEXT_SIZE up to maxTextSize, at which the text fits. */
    private void fitText() {
        // The TextView constructor sets the text before this class's fields are ready.
        if (fitTester == null) {
            return;
        }
        width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Both are zero before the first layout; skipping then leaves the size unchanged until
        // onSizeChanged runs.
        if (width <= 0 || height <= 0) {
            return;
        }
        availableSpace.set(0, 0, width, height);
        int low = MIN_TEXT_SIZE;
        int high = (int) maxTextSize;
        // If no size fits, or maxTextSize is below 8, the size falls back to 8.
        int best = low;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows.
            int middle = (low + high) >>> 1;
            // A negative result counts as a fit. With a maximum of 20 and fits up to 15, the
            // search tries 14 (fits), 17 (fails), 15 (fits) and 16 (fails), so best ends at 15.
            if (fitTester.fitsInBounds(middle, availableSpace) < 0) {
                best = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
