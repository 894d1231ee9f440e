/*
 * The whole filter runs inside onTextChanged; the before and after callbacks are empty, so each
 * keystroke costs one pass over every title.
 */
package com.lm28.interactivefinanceformulasad;

import android.text.Editable;
import android.text.TextWatcher;

import com.lm28.interactivefinanceformulasad.formulas.FormulaItem;
import com.lm28.interactivefinanceformulasad.formulas.FormulaRegistry;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The search box's watcher: the list keeps only the titles that contain the typed text, ignoring
 * case, in their sorted order. An empty box shows them all. The list rows and
 * FormulaRegistry.items are rebuilt together from the same titles, because onListItemClick reads
 * the registry by row position. Each title keeps the id it got in onActivityCreated.
 */
class SearchTextWatcher implements TextWatcher {
    final formulaListFragment fragment;

    SearchTextWatcher(formulaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Locale.ROOT keeps the case mapping independent of the device language, and query and
        // titles are lowered the same way, so matching does not change between devices.
        String query = s.toString().toLowerCase(Locale.ROOT);
        ArrayList<String> titles = new ArrayList<String>();
        // Emptied first so the registry ends up holding only this pass's matches, in row order.
        FormulaRegistry.clearAll();
        // i starts at 1 so the id is the title's place in the full array: if only the third title
        // matches, its single row carries id "3".
        for (int i = 1; i <= fragment.formulaTitles.length; i++) {
            if (fragment.formulaTitles[i-1].toLowerCase(Locale.ROOT).contains(query)) {
                titles.add(fragment.formulaTitles[i-1]);
                FormulaRegistry.register(new FormulaItem("" + i, fragment.formulaTitles[i-1]));
            }
        }
        // A new adapter replaces the old one on every change; with no match it gets an empty
        // array.
        fragment.setListAdapter(new FormulaListAdapter(fragment, titles.toArray(new String[titles.size()])));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
