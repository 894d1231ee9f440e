/*
 * Each click passes the owner's futureValue to owner.listener.accept, so that listener receives
 * this field of the FutureValueCompoundedAnnually.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueAnnuallyFirstFieldListener implements View.OnClickListener {
	final FutureValueCompoundedAnnually owner;
	
	FutureValueAnnuallyFirstFieldListener(FutureValueCompoundedAnnually d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.futureValue);
	}
	
}
