/*
 * Sends a click on any view to the payments screen's shared listener, always passing periodsCell
 * instead of the tapped view.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * A tap on the fifth field reaches the listener as a click on periodsCell.
 */
class TwiceMonthFifthFieldClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments payments;
    TwiceMonthFifthFieldClick(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.listener.accept(payments.periodsCell);
    }

}
