/*
 * Each click forwards to clearVariables on the FisherEquationRealisedRealInterestRate given at
 * construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FisherRealRateClearListener implements View.OnClickListener {
	final FisherEquationRealisedRealInterestRate owner;
	
	FisherRealRateClearListener(FisherEquationRealisedRealInterestRate d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.clearVariables();
		
	}	
}
