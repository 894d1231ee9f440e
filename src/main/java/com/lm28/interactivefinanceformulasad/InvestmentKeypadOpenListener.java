/*
 * On click, opens an investment keypad dialog bound to the stored column and that column's
 * context. The dialog's done button later parses the entry and writes it back into this same
 * column.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class InvestmentKeypadOpenListener implements View.OnClickListener
{
    final InvestmentFinaleValueWeeklyPayments.ColoneFin fin;

    public InvestmentKeypadOpenListener(InvestmentFinaleValueWeeklyPayments.ColoneFin fin)
    {
        this.fin=fin;
    }
    @Override
    public void onClick(View v)
    {
        InvestmentKeypadDialog dialog = new InvestmentKeypadDialog(fin,fin.context,"",new InvestmentKeypadCallbackImpl(this));
        dialog.show();
    }
}
