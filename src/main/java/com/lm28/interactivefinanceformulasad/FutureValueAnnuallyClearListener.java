/*
 * Each click forwards to clearVariables on the FutureValueCompoundedAnnually given at
 * construction; the clicked view is not inspected.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueAnnuallyClearListener implements View.OnClickListener {
	final FutureValueCompoundedAnnually owner;
	
	FutureValueAnnuallyClearListener(FutureValueCompoundedAnnually d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.clearVariables();
		
	}	
}
