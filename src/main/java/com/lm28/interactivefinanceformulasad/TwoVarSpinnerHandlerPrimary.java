package com.lm28.interactivefinanceformulasad;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tens-digit spinner listener for StatsTwoVar. The checked radio button decides which of A, B, C
 * or M gets the digit.
 */
class TwoVarSpinnerHandlerPrimary implements AdapterView.OnItemSelectedListener {
    final StatsTwoVar activity;

    TwoVarSpinnerHandlerPrimary(StatsTwoVar activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A digit of -1 means not yet chosen. Position 0 is never taken and position n gives digit
        // n-1, so position 4 sets tens to 3.
        if (activity.toggleA.isChecked()) { // set tens A, then check if A is complete and refresh results
            // Only the first pick counts: once tens is set, later selections leave it unchanged.
            if (activity.firstSelectionA == -1 && position != 0) {
                activity.firstSelectionA = position - 1;
                // The value is built only when units was already chosen; tens 3 with units 7 gives
                // 37.
                if (activity.secondSelectionA > -1) {
                    activity.countA = activity.secondSelectionA + (activity.firstSelectionA * 10); // set value of A
                    activity.createRows("A");
                    activity.drawData("A");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                // The primary button is disabled after any tens pick, whether or not the value is
                // complete.
                activity.firstSpinner.setEnabled(false);
            }

        } else if (activity.toggleB.isChecked()) { // set tens B, then check if B is complete and refresh results
            if (activity.firstSelectionB == -1 && position != 0) {
                activity.firstSelectionB = position - 1;
                if (activity.secondSelectionB > -1) {
                    activity.countB = activity.secondSelectionB + (activity.firstSelectionB * 10); // set value of B
                    activity.createRows("B");
                    activity.drawData("B");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                activity.firstSpinner.setEnabled(false);
            }

        } else if (activity.toggleC.isChecked()) { // set tens C, then check if C is complete and refresh results
            if (activity.firstSelectionC == -1 && position != 0) {
                activity.firstSelectionC = position - 1;
                if (activity.secondSelectionC > -1) {
                    activity.countC = activity.secondSelectionC + (activity.firstSelectionC * 10); // set value of C
                    activity.createRows("C");
                    activity.drawData("C");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                activity.firstSpinner.setEnabled(false);
            }

        } else if (activity.toggleM.isChecked()) {
            if (activity.firstSelectionM == -1 && position != 0) {
                activity.firstSelectionM = position - 1;
                if (activity.secondSelectionM > -1) {
                    activity.countM = activity.secondSelectionM + (activity.firstSelectionM * 10); // set value of M
                    activity.createRows("M");
                    activity.drawData("M");
                    activity.firstSpinner.setEnabled(false); // disable both buttons
                    activity.secondSpinner.setEnabled(false);
                }
                activity.firstSpinner.setEnabled(false);
            }
        }
    }
}
