/*
 * Each click passes the owner's fvColone to owner.listener.accept, so that listener receives this
 * field of the FutureValueWithSimpleInterestInDaysBase365Days.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class SimpleInterest365DaysFirstFieldListener implements View.OnClickListener {
	final FutureValueWithSimpleInterestInDaysBase365Days owner;
	
	SimpleInterest365DaysFirstFieldListener(FutureValueWithSimpleInterestInDaysBase365Days d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.fvColone);
	}
	
}
