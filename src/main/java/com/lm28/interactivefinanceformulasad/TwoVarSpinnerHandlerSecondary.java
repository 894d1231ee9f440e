package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.AdapterView;

/**
 * Units-digit spinner listener for StatsTwoVar. The checked radio button decides which of A, B, C
 * or M gets the digit.
 */
class TwoVarSpinnerHandlerSecondary implements AdapterView.OnItemSelectedListener {
    final StatsTwoVar activity;

    TwoVarSpinnerHandlerSecondary(StatsTwoVar activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A digit of -1 means not yet chosen. Position 0 is never taken and position n gives digit
        // n-1, so position 8 sets units to 7.
        if (activity.toggleA.isChecked()) { // set units A, then check if A done and refresh results
            // Only the first pick counts: once units is set, later selections leave it unchanged.
            if (activity.secondSelectionA == -1 && position != 0) {
                activity.secondSelectionA = position - 1;
                // The value is built only when tens was already chosen; tens 3 with units 7 gives
                // 37.
                if (activity.firstSelectionA > -1) {
                    activity.countA = activity.secondSelectionA + (activity.firstSelectionA * 10); // set value of A
                    activity.createRows("A");
                    activity.drawData("A");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                // The secondary button is disabled after any units pick, whether or not the value
                // is complete.
                activity.secondSpinner.setEnabled(false);
            }

        } else if (activity.toggleB.isChecked()) { // set units B, then check if B done and refresh results
            if (activity.secondSelectionB == -1 && position != 0) {
                activity.secondSelectionB = position - 1;
                if (activity.firstSelectionB > -1) {
                    activity.countB = activity.secondSelectionB + (activity.firstSelectionB * 10); // set value of B
                    activity.createRows("B");
                    activity.drawData("B");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                activity.secondSpinner.setEnabled(false);
            }

        } else if (activity.toggleC.isChecked()) { // set units C, then check if C done and refresh results
            if (activity.secondSelectionC == -1 && position != 0) {
                activity.secondSelectionC = position - 1;
                if (activity.firstSelectionC > -1) {
                    activity.countC = activity.secondSelectionC + (activity.firstSelectionC * 10); // set value of C
                    activity.createRows("C");
                    activity.drawData("C");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                activity.secondSpinner.setEnabled(false);
            }

        } else if (activity.toggleM.isChecked()) {
            if (activity.secondSelectionM == -1 && position != 0) {
                activity.secondSelectionM = position - 1;
                if (activity.firstSelectionM > -1) {
                    activity.countM = activity.secondSelectionM + (activity.firstSelectionM * 10); // set value of M
                    activity.createRows("M");
                    activity.drawData("M");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                activity.secondSpinner.setEnabled(false);
            }
        }

    }

}
