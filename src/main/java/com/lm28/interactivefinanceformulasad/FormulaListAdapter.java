/*
 * Shows a fixed array of strings as styled TextViews in a list, using each item's position as its
 * id and inflating rows through the owning fragment.
 */
package com.lm28.interactivefinanceformulasad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

//=============================================================================
class FormulaListAdapter extends BaseAdapter
{
    public FormulaListAdapter(formulaListFragment fragment, String[] items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    public String itemAt(int n)
    {
        return items[n];
    }

    @Override
    public int getCount()
    {
        return items.length;
    }

    @Override
    public Object getItem(int n)
    {
        return itemAt(n);
    }

    @Override
    public long getItemId(int n)
    {
        return n;
    }

    @Override
    public View getView(int n, View view, ViewGroup viewgroup)
    {
        TextView textview;
        // A recycled view is reused; otherwise the textperso layout is inflated with attachToRoot
        // false because the list attaches the row itself, and the layout's root must be a TextView
        // for the cast.
        if(view == null)
            textview = (TextView)fragment.getLayoutInflater(fragment.getArguments()).inflate(R.layout.textperso, viewgroup, false);
        else
            textview = (TextView)view;
        // Colour, text and height are set on every call, so a recycled row never keeps an earlier
        // row's settings.
        textview.setTextColor(Color.rgb(120,145,250));
        textview.setText(itemAt(n));
        textview.setMinimumHeight(80);
        return textview;
    }
    final formulaListFragment fragment;
    private String items[];
}
//=============================================================================
