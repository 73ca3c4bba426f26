/*
 * Runnable that hides the on-screen zoom buttons of the activity's WebView; setDisplayZoomControls
 * needs API 11, as the annotation marks.
 */
package com.dravalor.masterpasslibrary;

import android.annotation.TargetApi;

class Validate3DsZoomDisabler implements Runnable {

    Validate3DsZoomDisabler(Validate3DsActivity activity) {
        this.activity = activity;
    }

    final Validate3DsActivity activity;

    @Override
    @TargetApi(11)
    public void run() {
        activity.webView.getSettings().setDisplayZoomControls(false);
    }
}
