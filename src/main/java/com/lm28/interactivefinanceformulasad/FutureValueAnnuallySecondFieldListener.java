/*
 * Each click passes the owner's presentValue to owner.listener.accept, so that listener receives
 * this field of the FutureValueCompoundedAnnually.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueAnnuallySecondFieldListener implements View.OnClickListener {
	final FutureValueCompoundedAnnually owner;
	
	FutureValueAnnuallySecondFieldListener(FutureValueCompoundedAnnually d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.presentValue);
	}
	
}
