/*
 * A click opens a FinKeypadDialog for the stored column, starting from an empty string, with a
 * ColoneFinValueTarget that wraps this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class ShowEditDialogListener implements View.OnClickListener{
    final ColoneFin colone;

    public ShowEditDialogListener(ColoneFin colone) {
        this.colone = colone;
    }

    @Override
    public void onClick(View v) {
        new FinKeypadDialog(colone, colone.context, "", new ColoneFinValueTarget(this)).show();
    }
}
