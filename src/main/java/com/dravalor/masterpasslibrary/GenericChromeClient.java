/*
 * Mirrors a web view's load progress in an activity's title bar. While loading, the title reads
 * "Loading" plus the title.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GenericChromeClient extends WebChromeClient {
    final GenericWebviewActivity webActivity;
    final Activity activity;
    final String title;

    GenericChromeClient(GenericWebviewActivity webActivity, Activity activity, String title) {
        this.webActivity = webActivity;
        this.activity = activity;
        this.title = title;
    }

    public void onProgressChanged(WebView view, int progress) {
        activity.setTitle("Loading " + title + "...");
        // Progress from 0 to 100 is scaled to the window progress range of 0 to 10000. For
        // example, 45 becomes 4500.
        activity.setProgress(progress * 100);

        if (progress == 100)
            activity.setTitle(title);
    }
}
