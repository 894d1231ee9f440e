package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Clicking the attached view runs compute on the owning screen.
 */
class WeeklyResetClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklyResetClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.compute();
    }

}
