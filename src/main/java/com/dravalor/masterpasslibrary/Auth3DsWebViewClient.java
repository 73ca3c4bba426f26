/*
 * Keeps navigation inside the activity's WebView: each requested URL is loaded into
 * activity.webView, and returning true tells the WebView not to handle it itself.
 */
package com.dravalor.masterpasslibrary;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Auth3DsWebViewClient extends WebViewClient {

    Auth3DsWebViewClient(Auth3DsActivity activity) {
        this.activity = activity;
    }    final Auth3DsActivity activity;


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.webView.loadUrl(url);
        return true;
    }
}
