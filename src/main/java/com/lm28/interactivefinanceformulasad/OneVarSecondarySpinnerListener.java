/*
 * Handles picks on the second spinner, which sets the units digit of a series count in the shared
 * StatsOneVar state. It mirrors the primary spinner listener, and -1 again means a digit is not
 * chosen yet. Whichever of the two picks completes the pair computes the count and builds the
 * series.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records unitsIndex for the first checked series. Toggles are tested in the order A, B, C, M, and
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
            // Only the first real pick counts: position 0 is skipped and a units index already set
            // is kept. Position 1 stores unitsIndexA 0, and position 8 stores 7.
            if (this.stats.unitsIndexA == -1 && position != 0) {
                this.stats.unitsIndexA = position - 1;
                if (this.stats.tensIndexA > -1) {
                    // Units plus tens times 10: unitsIndexA 7 and tensIndexA 1 give a count of
                    // 17.
                    this.stats.countA = this.stats.unitsIndexA + (this.stats.tensIndexA * 10);
                    // createSeries runs before addSeriesViews, and both spinners are then locked
                    // because the series exists.
                    this.stats.createSeries("A");
                    this.stats.addSeriesViews("A");
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                // Locked even when tens is still unset, so the units digit can't change while the
                // first spinner stays open.
                this.stats.secondSpinner.setEnabled(false);
                return;
            }
            // A is checked but its units digit is already chosen or position 0 was picked, so B, C
            // and M are not looked at.
            return;
        }
        // Reached only when A is unchecked; B, C and M repeat A's steps on their own fields.
        if (this.stats.toggleB.isChecked()) {
            if (this.stats.unitsIndexB == -1 && position != 0) {
                this.stats.unitsIndexB = position - 1;
                if (this.stats.tensIndexB > -1) {
                    this.stats.countB = this.stats.unitsIndexB + (this.stats.tensIndexB * 10);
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
            if (this.stats.unitsIndexC == -1 && position != 0) {
                this.stats.unitsIndexC = position - 1;
                if (this.stats.tensIndexC > -1) {
                    this.stats.countC = this.stats.unitsIndexC + (this.stats.tensIndexC * 10);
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
        // M is tested last, so no early return is needed after it.
        if (this.stats.toggleM.isChecked() && this.stats.unitsIndexM == -1 && position != 0) {
            this.stats.unitsIndexM = position - 1;
            if (this.stats.tensIndexM > -1) {
                this.stats.countM = this.stats.unitsIndexM + (this.stats.tensIndexM * 10);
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
