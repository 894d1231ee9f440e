package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click forwards to owner.clearColumns(); the clicked view is not inspected.
 */
class FutureValueWeeklyClearListener implements View.OnClickListener {
	final FutureValueCompoundedWeekly owner;
	
	FutureValueWeeklyClearListener(FutureValueCompoundedWeekly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.clearColumns();		
	}
}
