/*
 * Each click forwards to solve on the FutureValueCompoundedWeekly given at construction; the
 * clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueWeeklyComputeListener implements View.OnClickListener {
	final FutureValueCompoundedWeekly owner;
	
	FutureValueWeeklyComputeListener(FutureValueCompoundedWeekly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.solve();		
	}
}
