/*
 * Each click forwards to solve on the FisherEquationRealisedRealInterestRate given at
 * construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FisherRealRateComputeListener implements View.OnClickListener {
	final FisherEquationRealisedRealInterestRate owner;
	
	FisherRealRateComputeListener(FisherEquationRealisedRealInterestRate d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.solve();
		
	}	
}
