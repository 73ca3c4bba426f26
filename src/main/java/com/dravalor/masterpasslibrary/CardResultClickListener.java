package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class CardResultClickListener implements DialogInterface.OnClickListener {

    CardResultClickListener(CardPollTask task) {
        this.task = task;
    }

    final CardPollTask task;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Positive closes the activity whatever status was shown; negative and any other value
            // do nothing.
            case DialogInterface.BUTTON_POSITIVE:
                task.activity.finish();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
            default:
                return;
        }
    }
}
