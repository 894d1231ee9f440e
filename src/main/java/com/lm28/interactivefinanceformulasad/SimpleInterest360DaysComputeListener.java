/*
 * Each click forwards to solve on the FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear
 * given at construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest360DaysComputeListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear owner;
	
	SimpleInterest360DaysComputeListener(FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.solve();					
	}	
}
