/*
 * Opens a new numeric keypad dialog on each click, bound to the owner whose value it will set. The
 * dialog uses the owner's context and gets a callback wrapping this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class ShowKeypadClickListener implements View.OnClickListener {
final LoanmortgageMonthlyPayments.ColoneFin owner;
    public ShowKeypadClickListener( LoanmortgageMonthlyPayments.ColoneFin owner)
    {

        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        KeypadCallbackHolder caller=new KeypadCallbackHolder(ShowKeypadClickListener.this);
        NumericKeypadDialog dialog=new NumericKeypadDialog(owner,owner.context,"",caller);
        dialog.show();
    }

}
