package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * On click, passes the title view to the stats screen's buttonListener.
 */
class CalculateOneVarListener implements View.OnClickListener {
    final StatsOneVar stats;

    CalculateOneVarListener(StatsOneVar statsOne) {
        this.stats = statsOne;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.titleView);
    }
}
