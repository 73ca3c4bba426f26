/*
 * On the positive button it dismisses the activity's dialog and calls
 * App2AppActivity.finishWithResult(true, false, 1) when that activity is processing. It then
 * finishes ProductDialogActivity, and other buttons do nothing.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ProductDialogCancelClickListener implements DialogInterface.OnClickListener {
    final ProductDialogActivity activity;

    ProductDialogCancelClickListener(ProductDialogActivity productDialogActivity) {
        this.activity = productDialogActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // dialog is dismissed before finish and must be non-null here, since nothing
                // checks it.
                this.activity.dialog.dismiss();
                if (App2AppActivity.instance != null && App2AppActivity.instance.processing) {
                    App2AppActivity.instance.finishWithResult(true, false, Long.valueOf(1));
                }
                this.activity.finish();
            default:
        }
    }
}
