/*
 * Reloads every URL the web view is asked to follow in the activity's webView, then returns false
 * from shouldOverrideUrlLoading.
 */
package com.dravalor.masterpasslibrary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GenericWebViewClient extends WebViewClient {
    final GenericWebviewActivity activity;

    GenericWebViewClient(GenericWebviewActivity activity) {
        this.activity = activity;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return false;
    }
}
