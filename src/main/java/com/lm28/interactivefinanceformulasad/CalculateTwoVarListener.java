package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * On click, passes the title view to the stats screen's buttonListener.
 */
class CalculateTwoVarListener implements View.OnClickListener {
    final StatsTwoVar stats;

    CalculateTwoVarListener(StatsTwoVar statsTwo) {
        this.stats = statsTwo;
    }

    @Override
    public void onClick(View v) {
        this.stats.buttonListener.accept(this.stats.resultText);
    }
}
