/*
 * Opens a new TwiceAMonthKeypadDialog for column fin on each click, with fin's context and a fresh
 * TwiceAMonthInputHandler that holds this opener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class TwiceAMonthKeypadOpener implements View.OnClickListener {
    final InvestmentFinaleValueTwiceAMonthPayments.ColoneFin fin;

    public TwiceAMonthKeypadOpener(InvestmentFinaleValueTwiceAMonthPayments.ColoneFin column) {
        fin = column;
    }

    @Override
    public void onClick(View v) {
        new TwiceAMonthKeypadDialog(fin, fin.context, "", new TwiceAMonthInputHandler(this)).show();
    }
}
