/*
 * Each tap opens a new TwiceMonthKeypadDialog for the ColoneFin cell fin. The dialog gets fin's
 * context, empty text, and a callback that refers back to this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class TwiceMonthDialogOpenClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments.ColoneFin fin;
    public TwiceMonthDialogOpenClick(LoanmortgageTwiceAMonthPayments.ColoneFin fin){
        this.fin = fin;
    }

    @Override
    public void onClick(View view) {
        TwiceMonthKeypadDialog dialog = new TwiceMonthKeypadDialog(fin, fin.context, "", new TwiceMonthDialogCallback(this));
        dialog.show();
    }
}
