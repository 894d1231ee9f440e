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
        if (activity.radioA.isChecked()) { // set units A, then check if A done and refresh results
            // Only the first pick counts: once units is set, later selections leave it unchanged.
            if (activity.unitsA == -1 && position != 0) {
                activity.unitsA = position - 1;
                // The value is built only when tens was already chosen; tens 3 with units 7 gives
                // 37.
                if (activity.tensA > -1) {
                    activity.valueA = activity.unitsA + (activity.tensA * 10); // set value of A
                    activity.selectGroup("A");
                    activity.refreshResult("A");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                // The secondary button is disabled after any units pick, whether or not the value
                // is complete.
                activity.secondaryButton.setEnabled(false);
            }

        } else if (activity.radioB.isChecked()) { // set units B, then check if B done and refresh results
            if (activity.unitsB == -1 && position != 0) {
                activity.unitsB = position - 1;
                if (activity.tensB > -1) {
                    activity.valueB = activity.unitsB + (activity.tensB * 10); // set value of B
                    activity.selectGroup("B");
                    activity.refreshResult("B");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                activity.secondaryButton.setEnabled(false);
            }

        } else if (activity.radioC.isChecked()) { // set units C, then check if C done and refresh results
            if (activity.unitsC == -1 && position != 0) {
                activity.unitsC = position - 1;
                if (activity.tensC > -1) {
                    activity.valueC = activity.unitsC + (activity.tensC * 10); // set value of C
                    activity.selectGroup("C");
                    activity.refreshResult("C");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                activity.secondaryButton.setEnabled(false);
            }

        } else if (activity.radioM.isChecked()) {
            if (activity.unitsM == -1 && position != 0) {
                activity.unitsM = position - 1;
                if (activity.tensM > -1) {
                    activity.valueM = activity.unitsM + (activity.tensM * 10); // set value of M
                    activity.selectGroup("M");
                    activity.refreshResult("M");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                activity.secondaryButton.setEnabled(false);
            }
        }

    }

}
