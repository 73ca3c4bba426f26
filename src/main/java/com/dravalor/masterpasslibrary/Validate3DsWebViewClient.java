package com.dravalor.masterpasslibrary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Validate3DsWebViewClient extends WebViewClient {

    Validate3DsWebViewClient(Validate3DsActivity paramValidatePage) {
        activity = paramValidatePage;
    }    final Validate3DsActivity activity;


    /**
     * Loads every requested URL in this activity's own WebView, so navigation never leaves for
     * another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        activity.webView.loadUrl(paramString);
        return true;
    }
}
