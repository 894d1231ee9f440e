/*
 * Shows a bundled HTML page in a WebView with built-in zoom. Below the page sit a keyword field
 * and a search button, whose ProbFindClickListener is handed this fragment to reach the page, the
 * field and searchQuery.
 */
package com.lm28.interactivefinanceformulasad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

public class WebViewFragmentPROB extends Fragment {
    public WebView webView;
    Button searchButton;
    /**
     * The last word searched on this page.
     */
    String searchQuery = "";
    EditText keywordField;

    public WebViewFragmentPROB() {
    }//needed for Android OS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it; the returned view is added to container by
        // the fragment system.
        View V = inflater.inflate(R.layout.fragment_webview, container, false);

        webView = V.findViewById(R.id.webView);

        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(true);

        webView.loadUrl("file:///android_asset/probTotal.html");

        WebSettings webSettings = webView.getSettings();

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());

        searchButton = V.findViewById(R.id.button);
        searchButton.setOnClickListener(new ProbFindClickListener(
                this
        ));
        // keywordField is assigned after the button listener is attached. Clicks are only
        // delivered once this method has returned, so the listener will see it set.
        keywordField = V.findViewById(R.id.editText);
        keywordField.setHint("Keywords");
        keywordField.setInputType(InputType.TYPE_CLASS_TEXT);

        return V;
    }
}
