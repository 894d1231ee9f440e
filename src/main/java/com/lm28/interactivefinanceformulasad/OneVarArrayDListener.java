package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Index is fixed at construction; on click the listener passes that entry of columnsM, not a "D"
 * array.
 */
class OneVarArrayDListener implements View.OnClickListener {
    final StatsOneVar stats;
    final int index;

    OneVarArrayDListener(StatsOneVar statsOne, int index) {
        this.stats = statsOne;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.columnsM[this.index]);
    }
}
