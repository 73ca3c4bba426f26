/*
 * Mirrors WebView page-load progress in the host activity's title and progress bar, and dismisses
 * the static Validate3DsActivity.progressDialog once loading reaches 100.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class Validate3DsChromeClient extends WebChromeClient {

    Validate3DsChromeClient(Validate3DsActivity validateActivity, Activity activity) {
        this.validateActivity = validateActivity;
        this.activity = activity;
    }    final Validate3DsActivity validateActivity;
    final Activity activity;


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setTitle(R.string.loading);
        // WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, so 60 becomes 6000.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.setTitle(R.string.app_name);
            if (Validate3DsActivity.progressDialog.isShowing()) {
                try {
                    // An exception from dismiss is printed and ignored.
                    Validate3DsActivity.progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
