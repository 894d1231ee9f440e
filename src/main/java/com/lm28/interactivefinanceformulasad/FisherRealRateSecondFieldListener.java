/*
 * Each click passes the owner's nominalRate to owner.listener.accept, so that listener receives
 * this field of the FisherEquationRealisedRealInterestRate.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FisherRealRateSecondFieldListener implements View.OnClickListener {
	final FisherEquationRealisedRealInterestRate owner;
	
	FisherRealRateSecondFieldListener(FisherEquationRealisedRealInterestRate d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.nominalRate);
	}
	
}
