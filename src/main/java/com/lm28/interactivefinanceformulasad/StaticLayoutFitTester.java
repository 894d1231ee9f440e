/*
 * Tests whether a TextViewFontFit's text fits a space at a trial size. It sets that size on the
 * view's paint, which keeps it after the call, and writes the measured box into the view's shared
 * bounds. A single-line view is measured directly; otherwise a StaticLayout wraps the text at the
 * view's width.
 */
package com.lm28.interactivefinanceformulasad;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class StaticLayoutFitTester implements TextFitTester {
    final TextViewFontFit fitView;

    StaticLayoutFitTester(TextViewFontFit fitView) {
        this.fitView = fitView;
    }

    @Override
    public int fitsInBounds(int textSize, RectF availableSpace) {

        int returnValue = 1; // return 1 if bounds not contained, return -1 if bounds contained

        fitView.paint.setTextSize(textSize);

        String text = fitView.getText().toString();

        if (fitView.getMaxLines() == 1) {
            // Linear case
            fitView.bounds.bottom = fitView.paint.getFontSpacing();
            fitView.bounds.right = fitView.paint.measureText(text);
        } else {
            // Multi-line case
            final StaticLayout layout = new StaticLayout(text, fitView.paint, fitView.width,
                    Layout.Alignment.ALIGN_NORMAL, fitView.spacingMultiplier, fitView.spacingAddition,
                    true);

            // More lines than allowed fails at once; a max of -1 skips this check.
            if (fitView.getMaxLines() != -1 && layout.getLineCount() > fitView.getMaxLines()) {
                return returnValue;
            }

            fitView.bounds.bottom = layout.getHeight();

            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineWidth(i)) {
                    maxWidth = (int) layout.getLineWidth(i);
                }
            }
            fitView.bounds.right = maxWidth;
        }
        // Anchors the box at 0,0 before the check; e.g. a 100 by 20 box fits RectF(0,0,120,30),
        // giving -1.
        fitView.bounds.offsetTo(0, 0);

        if (availableSpace.contains(fitView.bounds)) {
            returnValue = -1;
        }
        return returnValue;
    }
}
