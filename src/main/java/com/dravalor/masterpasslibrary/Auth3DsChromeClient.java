/*
 * Mirrors WebView page-load progress in the host activity's title and progress bar, and dismisses
 * the static Auth3DsActivity.loadingDialog once loading reaches 100.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class Auth3DsChromeClient extends WebChromeClient {

    Auth3DsChromeClient(Auth3DsActivity authActivity, Activity activity) {
        this.authActivity = authActivity;
        this.activity = activity;
    }    final Auth3DsActivity authActivity;
    final Activity activity;


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setTitle(R.string.loading);
        // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes
        // 4500.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.setTitle(R.string.app_name);
            if (Auth3DsActivity.loadingDialog.isShowing()) {
                try {
                    // Any exception from dismiss is printed and dropped, so the progress callback
                    // itself never fails.
                    Auth3DsActivity.loadingDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
