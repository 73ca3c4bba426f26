/*
 * Dialog button listener that starts a new SplashTask for the splash activity on any button click.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

import com.dravalor.masterpasslibrary.tasks.SplashTask;

class StartSplashTaskListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    StartSplashTaskListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new SplashTask(activity).execute();
    }
}
