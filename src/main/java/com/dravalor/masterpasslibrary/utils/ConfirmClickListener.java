/*
 * Dialog click listener that executes its task field on the positive button and ignores the
 * negative one; the field is set by assignment, not a constructor, so it must hold a task before
 * any click.
 */
package com.dravalor.masterpasslibrary.utils;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    AsyncTask task;

    @Override
    public void onClick (DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                task.execute(new Void[0]);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }

}
