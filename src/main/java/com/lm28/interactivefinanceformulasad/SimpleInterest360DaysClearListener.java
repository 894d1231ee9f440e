/*
 * Each click forwards to reset on the FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear
 * given at construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest360DaysClearListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear owner;
	
	SimpleInterest360DaysClearListener(FutureValueWithSimpleInterestInDaysBase360DaysOfAFinanYear d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.reset();					
	}	
}
