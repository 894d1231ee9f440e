/*
 * Lets the one-variable statistics result act as a value source: resultText is read from the
 * screen at click time, not stored at construction.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * On click, passes the result view to the stats screen's buttonListener.
 */
class OneVarResultClickListener implements View.OnClickListener {
    final StatsOneVar stats;

    OneVarResultClickListener(StatsOneVar statsOne) {
        this.stats = statsOne;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.resultText);
    }
}
