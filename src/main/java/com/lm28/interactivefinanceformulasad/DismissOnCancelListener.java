/*
 * Dismisses a dialog when it is cancelled; the constructor only stores the activity it is given,
 * and onCancel does not read it.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    final formulaDetailActivity activity;

    DismissOnCancelListener(formulaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
