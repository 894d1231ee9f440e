package com.lm28.interactivefinanceformulasad;

import android.view.View;

class FinFindClickListener implements View.OnClickListener {
    final WebViewFragmentFIN fragment;

    FinFindClickListener(WebViewFragmentFIN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // searchQuery is static, so every instance of the fragment shares it. Pressing again on
        // the same non-empty word steps forward, and an empty field always starts a new search.
        if (fragment.keywordField.getText().toString().equals(WebViewFragmentFIN.searchQuery) && !WebViewFragmentFIN.searchQuery.matches("")) { // if search on the same word as last time...
            fragment.webView.findNext(true); // go to the next item
        } else { // refresh search for a new keyword
            WebViewFragmentFIN.searchQuery = fragment.keywordField.getText().toString();
            fragment.webView.findAllAsync(WebViewFragmentFIN.searchQuery);
        }
    }
}
