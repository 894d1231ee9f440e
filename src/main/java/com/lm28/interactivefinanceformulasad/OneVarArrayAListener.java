/*
 * Click handler fixed to one index: passes that element of stats.columnsA, read at click time, to
 * stats.buttonListener.accept.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class OneVarArrayAListener implements View.OnClickListener {
    final StatsOneVar stats;
    /**
     * Must be within columnsA's bounds when a click arrives.
     */
    final int index;

    OneVarArrayAListener(StatsOneVar statsOne, int index) {
        this.stats = statsOne;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.columnsA[this.index]);
    }
}
