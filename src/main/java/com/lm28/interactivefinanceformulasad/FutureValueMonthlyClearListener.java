package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click forwards to owner.clearColumns(); the clicked view is not inspected.
 */
class FutureValueMonthlyClearListener implements View.OnClickListener {
	final FutureValueCompoundedMonthly owner;
	
	FutureValueMonthlyClearListener(FutureValueCompoundedMonthly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.clearColumns();		
	}
}
