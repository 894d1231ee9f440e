/*
 * Each click passes the owner's finalValueColumn to owner.listener.accept, so that listener
 * receives this column of the FutureValueCompoundedWeekly.
 */
package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FutureValueWeeklyFirstFieldListener implements View.OnClickListener {
    final FutureValueCompoundedWeekly owner;

    FutureValueWeeklyFirstFieldListener(FutureValueCompoundedWeekly d){
        owner = d;
    }

    @Override
    public void onClick(View v) {
        owner.listener.accept(owner.finalValueColumn);
    }
}
