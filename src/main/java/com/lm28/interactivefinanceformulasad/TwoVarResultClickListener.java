/*
 * Sends any click to StatsTwoVar's buttonListener, always handing it resultText instead of the
 * view that was clicked.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * On click, passes the result view to the stats screen's buttonListener.
 */
class TwoVarResultClickListener implements View.OnClickListener {
    final StatsTwoVar stats;

    TwoVarResultClickListener(StatsTwoVar statsTwo) {
        this.stats = statsTwo;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.resultText);
    }
}
