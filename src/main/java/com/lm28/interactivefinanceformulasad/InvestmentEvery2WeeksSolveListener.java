/*
 * Routes any click to the screen's solveMissingVariable; its only state is the screen reference
 * kept in listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Any click runs solveMissingVariable on the owning screen; the clicked view is ignored.
 */
class InvestmentEvery2WeeksSolveListener implements View.OnClickListener {

	final InvestmentFinaleValueEvery2WeeksPayments listener;
	
	InvestmentEvery2WeeksSolveListener(final InvestmentFinaleValueEvery2WeeksPayments listener){
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		listener.solveMissingVariable();

	}

}
