/*
 * Button handler for the dialog built by WebviewPromptRunnable. Proceed opens
 * GenericWebviewActivity with the prompt's url and title as the "URL" and "TITLE" extras; cancel
 * does nothing, leaving only the dialog's own dismissal.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;
import android.content.Intent;

class WebviewClickListener implements DialogInterface.OnClickListener {
    final WebviewPromptRunnable prompt;

    WebviewClickListener
            (WebviewPromptRunnable prompt) {
            this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                Intent intent = new Intent(prompt.activity, GenericWebviewActivity.class);
                intent.putExtra("URL", prompt.url);
                intent.putExtra("TITLE", prompt.title);
                prompt.activity.startActivity(intent);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
