/*
 * Reports a tap on the first field by passing paymentCell to payments.listener.accept. The
 * listener is read on each tap, so whichever listener is set at that moment receives it.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class TwiceMonthFirstFieldClick implements android.view.View.OnClickListener {
	
	final LoanmortgageTwiceAMonthPayments payments;
	TwiceMonthFirstFieldClick(LoanmortgageTwiceAMonthPayments payments1) {
	payments = payments1;
	}

     	@Override
     	public void onClick(View v) {
     		payments.listener.accept(payments.paymentCell);
		}

	};
