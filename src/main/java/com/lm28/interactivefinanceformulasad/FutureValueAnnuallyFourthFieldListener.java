/*
 * Each click passes the owner's years to owner.listener.accept, so that listener receives this
 * field of the FutureValueCompoundedAnnually.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueAnnuallyFourthFieldListener implements View.OnClickListener {
	final FutureValueCompoundedAnnually owner;
	
	FutureValueAnnuallyFourthFieldListener(FutureValueCompoundedAnnually d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.years);
	}
	
}
