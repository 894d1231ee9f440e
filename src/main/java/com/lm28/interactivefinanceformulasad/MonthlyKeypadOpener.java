/*
 * Opens a fresh MonthlyKeypadDialog for column fin on each click, using fin's context and a new
 * MonthlyInputHandler tied to this opener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class MonthlyKeypadOpener implements View.OnClickListener {
    final InvestmentFinaleValueMonthlyPayments.ColoneFin fin;

    public MonthlyKeypadOpener(InvestmentFinaleValueMonthlyPayments.ColoneFin column) {
        fin = column;
    }

    @Override
    public void onClick(View v) {
        new MonthlyKeypadDialog(fin, fin.context, "", new MonthlyInputHandler(this)).show();
    }
}
