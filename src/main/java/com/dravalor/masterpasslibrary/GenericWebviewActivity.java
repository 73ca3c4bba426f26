/*
 * Loads an address taken from the "URL" extra into a WebView with JavaScript enabled, after
 * URL-decoding it. The "TITLE" extra goes to the chrome client together with this activity, and
 * page navigation is handled by GenericWebViewClient. The up button simply finishes the screen.
 */
package com.dravalor.masterpasslibrary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GenericWebviewActivity extends AppCompatActivity {

    WebView webView;

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.genericWebviewActivity);
        this.webView = findViewById(ViewIds2.genericWebView);
        getSupportActionBar().show();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String url = getIntent().getStringExtra("URL");
        try {
            // Turns percent escapes and plus signs back into characters, so "a%20b+c" becomes "a b
            // c". UTF-8 is always supported, and if decoding fails the string stays as it was.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        String title = getIntent().getStringExtra("TITLE");
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new GenericWebViewClient(this));
        GenericChromeClient appChromeClient = new GenericChromeClient(this, this, title);
        this.webView.setWebChromeClient(appChromeClient);
        this.webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean ret = true;
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
