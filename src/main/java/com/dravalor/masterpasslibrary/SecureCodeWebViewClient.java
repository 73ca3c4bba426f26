/*
 * Keeps navigation inside the secure code screen: each requested URL is loaded into the activity's
 * webView, and true is returned so the system does not handle it.
 */
package com.dravalor.masterpasslibrary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SecureCodeWebViewClient extends WebViewClient {
    final SecureCodeActivity activity;

    SecureCodeWebViewClient(SecureCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
