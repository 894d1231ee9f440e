/*
 * Handles Done on the two-variable keypad. It reads the x, y and frequency texts, applies the pair
 * and then the frequency through the dialog, and dismisses it.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwoVarDoneListener implements View.OnClickListener{//handles the Done button

    final TwoVarKeyboardDialog thisDialog;

    TwoVarDoneListener(TwoVarKeyboardDialog tvkd){ thisDialog = tvkd; }

    @Override
    public void onClick(View v) {
        //take the content of the fields (preserve them)
        String xValueText = String.valueOf(thisDialog.xField.getText());
        String yValueText = String.valueOf(thisDialog.yField.getText());
        String freqText = String.valueOf(thisDialog.frequencyField.getText());
        // Empty x or y text sets that variable to 0, and empty frequency text sets 1.
        thisDialog.applyVariables(xValueText, yValueText);
        thisDialog.applyFrequency(freqText);
        thisDialog.dismiss();
    }
}
