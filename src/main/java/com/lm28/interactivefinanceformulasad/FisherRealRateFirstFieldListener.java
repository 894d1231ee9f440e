/*
 * Each click passes the owner's realRate to owner.listener.accept, so that listener receives this
 * field of the FisherEquationRealisedRealInterestRate.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FisherRealRateFirstFieldListener implements View.OnClickListener {
	final FisherEquationRealisedRealInterestRate owner;
	
	FisherRealRateFirstFieldListener(FisherEquationRealisedRealInterestRate d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.realRate);
	}
	
}
