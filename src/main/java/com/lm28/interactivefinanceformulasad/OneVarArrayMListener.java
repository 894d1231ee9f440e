/*
 * Each instance is bound to one slot of a StatsOneVar screen's columnsM; the array is read at
 * click time, so whatever sits there then is passed.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Index is fixed at construction; on click the listener passes that entry of columnsM.
 */
class OneVarArrayMListener implements View.OnClickListener {
    final StatsOneVar stats;
    /**
     * Must be a valid columnsM index when clicked, or the array access throws.
     */
    final int index;

    OneVarArrayMListener(StatsOneVar statsOne, int index) {
        this.stats = statsOne;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.columnsM[this.index]);
    }
}
