package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records firstIndex for the first checked series. Toggles are tested in the order A, B, C, M, and
 * only the first checked one is updated.
 */
class OneVarSecondarySpinnerListener implements AdapterView.OnItemSelectedListener {
    final StatsOneVar stats;

    OneVarSecondarySpinnerListener(StatsOneVar statsOneVar) {
        this.stats = statsOneVar;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.stats.toggleA.isChecked()) {
            // -1 means unset, so only the first real pick counts. Position 0 is the prompt, so the
            // stored value is position - 1.
            if (this.stats.firstIndexA == -1 && position != 0) {
                this.stats.firstIndexA = position - 1;
                if (this.stats.secondIndexA > -1) {
                    // Units plus tens times 10: firstIndexA 7 and secondIndexA 1 give a count of
                    // 17.
                    this.stats.countA = this.stats.firstIndexA + (this.stats.secondIndexA * 10);
                    this.stats.createSeries("A");
                    this.stats.addSeriesViews("A");
                    // With both parts known the series is built, and both spinners are locked so
                    // the count cannot change.
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                // Locks secondSpinner after a pick even when the other part is still unset.
                this.stats.secondSpinner.setEnabled(false);
                return;
            }
            return;
        }
        if (this.stats.toggleB.isChecked()) {
            if (this.stats.firstIndexB == -1 && position != 0) {
                this.stats.firstIndexB = position - 1;
                if (this.stats.secondIndexB > -1) {
                    this.stats.countB = this.stats.firstIndexB + (this.stats.secondIndexB * 10);
                    this.stats.createSeries("B");
                    this.stats.addSeriesViews("B");
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                this.stats.secondSpinner.setEnabled(false);
                return;
            }
            return;
        }
        if (this.stats.toggleC.isChecked()) {
            if (this.stats.firstIndexC == -1 && position != 0) {
                this.stats.firstIndexC = position - 1;
                if (this.stats.secondIndexC > -1) {
                    this.stats.countC = this.stats.firstIndexC + (this.stats.secondIndexC * 10);
                    this.stats.createSeries("C");
                    this.stats.addSeriesViews("C");
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                this.stats.secondSpinner.setEnabled(false);
                return;
            }
            return;
        }
        if (this.stats.toggleM.isChecked() && this.stats.firstIndexM == -1 && position != 0) {
            this.stats.firstIndexM = position - 1;
            if (this.stats.secondIndexM > -1) {
                this.stats.countM = this.stats.firstIndexM + (this.stats.secondIndexM * 10);
                this.stats.createSeries("M");
                this.stats.addSeriesViews("M");
                this.stats.firstSpinner.setEnabled(false);
                this.stats.secondSpinner.setEnabled(false);
            }
            this.stats.secondSpinner.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
