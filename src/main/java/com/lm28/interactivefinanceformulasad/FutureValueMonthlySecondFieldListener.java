/*
 * Each click passes the owner's presentValueColumn to owner.listener.accept, so that listener
 * receives this column of the FutureValueCompoundedMonthly.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueMonthlySecondFieldListener implements View.OnClickListener {
	final FutureValueCompoundedMonthly owner;
	
	FutureValueMonthlySecondFieldListener(FutureValueCompoundedMonthly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.presentValueColumn);
	}
	
}
