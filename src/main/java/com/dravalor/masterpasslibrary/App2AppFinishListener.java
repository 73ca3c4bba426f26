/*
 * Dialog click handler that closes the App2AppActivity it was built with, whichever button was
 * pressed; it reads neither the dialog nor which.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class App2AppFinishListener implements DialogInterface.OnClickListener {

    App2AppFinishListener(App2AppActivity activity) {
        this.activity = activity;
    }

    final App2AppActivity activity;

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        activity.finish();
    }

}
