/*
 * Each tap opens a fresh WeeklyKeypadDialog for the ColoneFin cell fin, using fin's context and a
 * callback that points back to this listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

public class WeeklyDialogOpenClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments.ColoneFin fin;
    public WeeklyDialogOpenClick(LoanmortgageWeeklyPayments.ColoneFin fin){
        this.fin = fin;
    }

    @Override
    public void onClick(View view) {
        WeeklyKeypadDialog dialog = new WeeklyKeypadDialog(fin, fin.context, "", new WeeklyDialogCallback(this));
        dialog.show();
    }
}
