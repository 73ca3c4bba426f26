package com.dravalor.masterpasslibrary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Auth3DsWebViewClient extends WebViewClient {

    Auth3DsWebViewClient(Auth3DsActivity paramValidatePage) {
        activity = paramValidatePage;
    }    final Auth3DsActivity activity;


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
