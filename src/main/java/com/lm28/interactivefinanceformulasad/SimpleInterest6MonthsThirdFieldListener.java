/*
 * Each click passes the owner's nColone to owner.listener.accept, so that listener receives this
 * field of the FutureValueWithSimpleInterestIn6MonthsPeriods.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest6MonthsThirdFieldListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestIn6MonthsPeriods owner;
	
	SimpleInterest6MonthsThirdFieldListener(FutureValueWithSimpleInterestIn6MonthsPeriods d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.nColone);
	}	
}
