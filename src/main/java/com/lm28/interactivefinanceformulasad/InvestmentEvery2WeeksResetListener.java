/*
 * Routes any click to the screen's clearVariables; the screen reference is kept in a field named
 * listener.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

/**
 * Any click runs clearVariables on the owning screen; the clicked view is ignored.
 */
class InvestmentEvery2WeeksResetListener implements View.OnClickListener {
	
	/**
	 * The owning screen.
	 */
	final InvestmentFinaleValueEvery2WeeksPayments listener;
	
	InvestmentEvery2WeeksResetListener(final InvestmentFinaleValueEvery2WeeksPayments listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View arg0) {
		listener.clearVariables();
	}
}
