/*
 * Each click forwards to solve on the FutureValueCompoundedAnnually given at construction; the
 * clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueAnnuallyComputeListener implements View.OnClickListener {
	final FutureValueCompoundedAnnually owner;
	
	FutureValueAnnuallyComputeListener(FutureValueCompoundedAnnually d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.solve();
		
	}	
}
