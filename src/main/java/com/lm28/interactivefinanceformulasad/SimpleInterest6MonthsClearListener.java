/*
 * Each click forwards to reset on the FutureValueWithSimpleInterestIn6MonthsPeriods given at
 * construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest6MonthsClearListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestIn6MonthsPeriods owner;
	
	SimpleInterest6MonthsClearListener(FutureValueWithSimpleInterestIn6MonthsPeriods d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.reset();					
	}	
}
