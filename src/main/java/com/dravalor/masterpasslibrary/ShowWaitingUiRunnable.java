/*
 * Switches the SMS screen of the task's activity from the sending view to the waiting view and
 * sets the waiting message; WaitForAuthTask posts it to the UI thread before polling starts.
 */
package com.dravalor.masterpasslibrary;

import android.view.View;

class ShowWaitingUiRunnable implements Runnable {
    final WaitForAuthTask task;

    ShowWaitingUiRunnable(WaitForAuthTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Show Waiting View
        task.activity.sendingLayout.setVisibility(View.GONE);
        task.activity.waitingLayout.setVisibility(View.VISIBLE);
        task.activity.messageText.setText(task.activity.getString(StringIds2.waitingText));
    }
}
