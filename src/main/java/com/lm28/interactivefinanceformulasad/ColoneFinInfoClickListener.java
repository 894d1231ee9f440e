/*
 * Opens a keypad dialog on each click, passing the wrapped ColoneFin object, its context, an empty
 * string and a callback that points back to this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class ColoneFinInfoClickListener implements View.OnClickListener {

    final InvestmentFinaleValueEvery2WeeksPayments.ColoneFin listener;

    public ColoneFinInfoClickListener(final InvestmentFinaleValueEvery2WeeksPayments.ColoneFin listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Every2WeeksKeypadDialog dial = new Every2WeeksKeypadDialog(listener, listener.context, "", new ColoneFinDialogCallback(this));
        dial.show();
    }
}
