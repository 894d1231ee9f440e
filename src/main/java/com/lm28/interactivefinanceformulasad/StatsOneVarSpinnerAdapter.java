/*
 * Spinner adapter whose dropdown hides item 0 by returning a zero-height, GONE TextView for it.
 * The other rows are built by ArrayAdapter.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class StatsOneVarSpinnerAdapter extends ArrayAdapter {
    final StatsOneVar stats;

    StatsOneVarSpinnerAdapter(StatsOneVar st, Context curr, int adap, List sp) {
        super(curr, adap, sp);
        this.stats = st;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View mView;
        if (position == 0) {
            TextView tv = new TextView(getContext());
            tv.setHeight(0);
            tv.setVisibility(View.GONE);
            mView = tv;
        } else {
            // Passing null instead of convertView stops a recycled hidden row from being reused
            // for a visible item.
            mView = super.getDropDownView(position, null, parent);
        }
        // The parent's vertical scrollbar is switched off for each row built.
        parent.setVerticalScrollBarEnabled(false);
        return mView;
    }
}
