/*
 * Each click passes the owner's nColone to owner.listener.accept, so that listener receives this
 * field of the FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest360DaysThirdFieldListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear owner;
	
	SimpleInterest360DaysThirdFieldListener(FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.nColone);
	}	
}
