/*
 * Each click passes the owner's periodsColumn to owner.listener.accept, so that listener receives
 * this column of the FutureValueCompoundedWeekly.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueWeeklyFourthFieldListener implements View.OnClickListener {
	final FutureValueCompoundedWeekly owner;
	
	FutureValueWeeklyFourthFieldListener(FutureValueCompoundedWeekly d){
		owner = d;
	}

	@Override
	public void onClick(View v) {
		owner.listener.accept(owner.periodsColumn);
	}
	
}
