package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FinFindClickListener implements View.OnClickListener {
    final WebViewFragmentFIN fragment;

    FinFindClickListener(WebViewFragmentFIN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // searchQuery is the last word searched on this page. Pressing again on the same
        // non-empty word steps forward, and an empty field always starts a new search.
        if (fragment.keywordField.getText().toString().equals(fragment.searchQuery) && !fragment.searchQuery.matches("")) { // if search on the same word as last time...
            fragment.webView.findNext(true); // go to the next item
        } else { // refresh search for a new keyword
            fragment.searchQuery = fragment.keywordField.getText().toString();
            fragment.webView.findAllAsync(fragment.searchQuery);
        }
    }
}
