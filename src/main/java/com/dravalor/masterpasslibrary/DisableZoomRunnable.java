/*
 * Turns off the on-screen zoom controls of the activity's web view when run;
 * setDisplayZoomControls needs API level 11, hence the annotation.
 */
package com.dravalor.masterpasslibrary;

import android.annotation.TargetApi;

class DisableZoomRunnable implements Runnable {
    final SecureCodeActivity activity;

    DisableZoomRunnable(SecureCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(11)
    public void run() {
        activity.webView.getSettings().setDisplayZoomControls(false);
    }
}
