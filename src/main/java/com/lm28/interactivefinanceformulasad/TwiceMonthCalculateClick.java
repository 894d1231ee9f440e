package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Clicking the attached view runs resetAll on the owning screen.
 */
class TwiceMonthCalculateClick implements View.OnClickListener{

    final LoanmortgageTwiceAMonthPayments payments;
    TwiceMonthCalculateClick(LoanmortgageTwiceAMonthPayments payments){
        this.payments = payments;
    }

    @Override
    public void onClick(View v) {
        payments.resetAll();
    }

}
