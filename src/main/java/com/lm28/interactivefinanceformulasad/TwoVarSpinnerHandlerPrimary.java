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
        if (activity.radioA.isChecked()) { // set tens A, then check if A is complete and refresh results
            // Only the first pick counts: once tens is set, later selections leave it unchanged.
            if (activity.tensA == -1 && position != 0) {
                activity.tensA = position - 1;
                // The value is built only when units was already chosen; tens 3 with units 7 gives
                // 37.
                if (activity.unitsA > -1) {
                    activity.valueA = activity.unitsA + (activity.tensA * 10); // set value of A
                    activity.selectGroup("A");
                    activity.refreshResult("A");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                // The primary button is disabled after any tens pick, whether or not the value is
                // complete.
                activity.primaryButton.setEnabled(false);
            }

        } else if (activity.radioB.isChecked()) { // set tens B, then check if B is complete and refresh results
            if (activity.tensB == -1 && position != 0) {
                activity.tensB = position - 1;
                if (activity.unitsB > -1) {
                    activity.valueB = activity.unitsB + (activity.tensB * 10); // set value of B
                    activity.selectGroup("B");
                    activity.refreshResult("B");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                activity.primaryButton.setEnabled(false);
            }

        } else if (activity.radioC.isChecked()) { // set tens C, then check if C is complete and refresh results
            if (activity.tensC == -1 && position != 0) {
                activity.tensC = position - 1;
                if (activity.unitsC > -1) {
                    activity.valueC = activity.unitsC + (activity.tensC * 10); // set value of C
                    activity.selectGroup("C");
                    activity.refreshResult("C");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                activity.primaryButton.setEnabled(false);
            }

        } else if (activity.radioM.isChecked()) {
            if (activity.tensM == -1 && position != 0) {
                activity.tensM = position - 1;
                if (activity.unitsM > -1) {
                    activity.valueM = activity.unitsM + (activity.tensM * 10); // set value of M
                    activity.selectGroup("M");
                    activity.refreshResult("M");
                    activity.primaryButton.setEnabled(false); // disable both buttons
                    activity.secondaryButton.setEnabled(false);
                }
                activity.primaryButton.setEnabled(false);
            }
        }
    }
}
