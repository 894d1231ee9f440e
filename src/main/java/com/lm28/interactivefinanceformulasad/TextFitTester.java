package com.lm28.interactivefinanceformulasad;

import android.graphics.RectF;

/**
 * Interface defining a text render test
 *
 */
interface TextFitTester {
    /**
     * Renders the text at size testSize and determines whether the text fits
     * in availableSpace
     *
     * @param testSize Size of text to be tested
     * @param availableSpace       RectF to contain the rendered text
     * @return -1 if the text fits in available space, 1 if the text is too large
     */
    int fitsInBounds(int testSize, RectF availableSpace);
}
