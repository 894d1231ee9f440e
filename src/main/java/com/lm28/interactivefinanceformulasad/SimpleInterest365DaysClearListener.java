/*
 * Clear-button handler whose owner, a FutureValueWithSimpleInterestInDaysBase365Days, is fixed at
 * construction, so every click reaches that same instance.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Each click forwards to owner.resetColones(); the clicked view is not inspected.
 */
class SimpleInterest365DaysClearListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestInDaysBase365Days owner;
	
	SimpleInterest365DaysClearListener(FutureValueWithSimpleInterestInDaysBase365Days d){
		owner = d;
	}
	
	@Override
	public void onClick(View v) {
		 owner.resetColones();
	}	
}
