/*
 * Button handler for the dialog built by NotificationPromptRunnable. Proceed opens QueryActivity
 * with the prompt's code and the method "Notification" as extras; cancel does nothing beyond the
 * dialog closing itself. The activity and code are read straight from the prompt's fields.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;
import android.content.Intent;

class NotificationClickListener implements DialogInterface.OnClickListener {
    final NotificationPromptRunnable prompt;

    NotificationClickListener
            (NotificationPromptRunnable prompt) {
            this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(prompt.activity, QueryActivity.class);
                intent.putExtra("code", prompt.code);
                intent.putExtra("method", "Notification");
                prompt.activity.startActivity(intent);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
