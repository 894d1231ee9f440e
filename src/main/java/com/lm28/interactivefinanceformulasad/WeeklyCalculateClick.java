package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Clicking the attached view runs clearUnknowns on the owning screen.
 */
class WeeklyCalculateClick implements View.OnClickListener{

    final LoanmortgageWeeklyPayments payments;
    WeeklyCalculateClick(LoanmortgageWeeklyPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.clearUnknowns();
    }

}
