/*
 * Each click forwards to solve on the FutureValueCompoundedMonthly given at construction; the
 * clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueMonthlyComputeListener implements View.OnClickListener {
	final FutureValueCompoundedMonthly owner;
	
	FutureValueMonthlyComputeListener(FutureValueCompoundedMonthly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.solve();		
	}
}
