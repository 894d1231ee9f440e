/*
 * Spinner adapter whose dropdown hides item 0. For position 0 it returns a zero-height, GONE
 * TextView, so that entry never shows as a choice. All other rows come from ArrayAdapter.
 */
package com.lm28.interactivefinanceformulasad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class StatsOneVarDropDownAdapter extends ArrayAdapter {
    final StatsOneVar stats;

    StatsOneVarDropDownAdapter(StatsOneVar statsOneVar, Context context, int sponAdapter, List arraList) {
        super(context, sponAdapter, arraList);
        this.stats = statsOneVar;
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
            // Passing null instead of convertView makes every row fresh, so a recycled hidden row
            // from position 0 is never reused for a real item.
            mView = super.getDropDownView(position, null, parent);
        }
        // Switched off on every call, for each row built.
        parent.setVerticalScrollBarEnabled(false);
        return mView;
    }
}
