/*
 * Each click passes the owner's periodsColumn to owner.listener.accept, so that listener receives
 * this column of the FutureValueCompoundedMonthly.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueMonthlyFourthFieldListener implements View.OnClickListener {
	final FutureValueCompoundedMonthly owner;
	
	FutureValueMonthlyFourthFieldListener(FutureValueCompoundedMonthly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.periodsColumn);
	}
	
}
