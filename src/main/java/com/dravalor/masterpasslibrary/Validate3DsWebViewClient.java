/*
 * Keeps navigation inside the activity's WebView: each requested URL is loaded into
 * activity.webView, and returning true stops the WebView from handling it itself.
 */
package com.dravalor.masterpasslibrary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Validate3DsWebViewClient extends WebViewClient {

    Validate3DsWebViewClient(Validate3DsActivity activity) {
        this.activity = activity;
    }    final Validate3DsActivity activity;


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
