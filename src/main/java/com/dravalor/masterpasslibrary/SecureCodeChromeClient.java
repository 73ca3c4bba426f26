/*
 * Reports web page loading progress for the secure code screen through the host activity's title
 * and progress bar. On full load it switches the title and dismisses the static progress dialog
 * held by SecureCodeActivity.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SecureCodeChromeClient extends WebChromeClient {
    final SecureCodeActivity secureCodeActivity;
    final Activity activity;

    SecureCodeChromeClient(SecureCodeActivity secureCodeActivity, Activity activity) {
        this.secureCodeActivity = secureCodeActivity;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Activities and WebViews measure progress with different scales.
        // The progress meter will automatically disappear when we reach 100%
        activity.setTitle(StringIds2.pageLoadingTitle);
        // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 percent
        // becomes 4500.
        activity.setProgress(progress * 100);

        if (progress == 100) {
            activity.setTitle(StringIds2.pageLoadedTitle);

            // Dismiss failures are only logged.
            if (SecureCodeActivity.progressDialog.isShowing()) {
                try {
                    SecureCodeActivity.progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
