/*
 * On click, opens a loan keypad dialog bound to the stored column and its context. The dialog's
 * done button parses the entry and writes it back into that column.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class LoanKeypadOpenListener implements View.OnClickListener
{
    final LoanmortgageEvery2WeeksPayments.ColoneFin fin;

    public LoanKeypadOpenListener(LoanmortgageEvery2WeeksPayments.ColoneFin fin)
    {
        this.fin=fin;
    }
    @Override
    public void onClick(View v)
    {
        LoanKeypadDialog dialog = new LoanKeypadDialog(fin,fin.context,"",new LoanKeypadCallbackImpl(this));
        dialog.show();
    }
}
