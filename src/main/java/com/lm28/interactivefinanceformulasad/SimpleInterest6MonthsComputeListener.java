/*
 * Each click forwards to solve on the FutureValueWithSimpleInterestIn6MonthsPeriods given at
 * construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest6MonthsComputeListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestIn6MonthsPeriods owner;
	
	SimpleInterest6MonthsComputeListener(FutureValueWithSimpleInterestIn6MonthsPeriods d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.solve();					
	}	
}
