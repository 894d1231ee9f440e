/*
 * Handles picks on the first spinner, which sets the tens digit of a series count in the shared
 * StatsOneVar state. Each series keeps its own tens and units index, and -1 means the digit is not
 * chosen yet. The secondary spinner listener sets the units digit in the same way. Whichever pick
 * completes the pair computes the count and builds the series.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records tensIndex for the first checked series. Toggles are tested in the order A, B, C, M,
 * and only the first checked one is updated.
 */
class OneVarPrimarySpinnerListener implements AdapterView.OnItemSelectedListener {
    final StatsOneVar stats;

    OneVarPrimarySpinnerListener(StatsOneVar statsOneVar) {
        this.stats = statsOneVar;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.stats.toggleA.isChecked()) {
            // Only the first real pick counts: position 0 is skipped and a tens index already set
            // is kept. Position 1 stores tensIndexA 0, and position 3 stores 2.
            if (this.stats.tensIndexA == -1 && position != 0) {
                this.stats.tensIndexA = position - 1;
                if (this.stats.unitsIndexA > -1) {
                    // Tens digit times 10 plus units: unitsIndexA 3 and tensIndexA 2 give a
                    // count of 23.
                    this.stats.countA = this.stats.unitsIndexA + (this.stats.tensIndexA * 10);
                    // createSeries runs before addSeriesViews, and both spinners are then locked
                    // because the series exists.
                    this.stats.createSeries("A");
                    this.stats.addSeriesViews("A");
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                // Locked even when units is still unset, so the tens digit can't change while the
                // second spinner stays open for the units pick.
                this.stats.firstSpinner.setEnabled(false);
                return;
            }
            // A is checked but its tens digit is already chosen or position 0 was picked, so B, C
            // and M are not looked at.
            return;
        }
        // Reached only when A is unchecked; B, C and M repeat A's steps on their own fields.
        if (this.stats.toggleB.isChecked()) {
            if (this.stats.tensIndexB == -1 && position != 0) {
                this.stats.tensIndexB = position - 1;
                if (this.stats.unitsIndexB > -1) {
                    this.stats.countB = this.stats.unitsIndexB + (this.stats.tensIndexB * 10);
                    this.stats.createSeries("B");
                    this.stats.addSeriesViews("B");
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                this.stats.firstSpinner.setEnabled(false);
                return;
            }
            return;
        }
        if (this.stats.toggleC.isChecked()) {
            if (this.stats.tensIndexC == -1 && position != 0) {
                this.stats.tensIndexC = position - 1;
                if (this.stats.unitsIndexC > -1) {
                    this.stats.countC = this.stats.unitsIndexC + (this.stats.tensIndexC * 10);
                    this.stats.createSeries("C");
                    this.stats.addSeriesViews("C");
                    this.stats.firstSpinner.setEnabled(false);
                    this.stats.secondSpinner.setEnabled(false);
                }
                this.stats.firstSpinner.setEnabled(false);
                return;
            }
            return;
        }
        // M is tested last, so no early return is needed after it.
        if (this.stats.toggleM.isChecked() && this.stats.tensIndexM == -1 && position != 0) {
            this.stats.tensIndexM = position - 1;
            if (this.stats.unitsIndexM > -1) {
                this.stats.countM = this.stats.unitsIndexM + (this.stats.tensIndexM * 10);
                this.stats.createSeries("M");
                this.stats.addSeriesViews("M");
                this.stats.firstSpinner.setEnabled(false);
                this.stats.secondSpinner.setEnabled(false);
            }
            this.stats.firstSpinner.setEnabled(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
