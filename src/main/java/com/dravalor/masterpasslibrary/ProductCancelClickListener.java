/*
 * Closes ProductActivity when the positive button is pressed. Before that, it calls
 * App2AppActivity.finishWithResult with true, false and 1 if that activity is processing. Other
 * buttons do nothing.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ProductCancelClickListener implements DialogInterface.OnClickListener {
    final ProductActivity activity;

    ProductCancelClickListener(ProductActivity productActivity) {
        this.activity = productActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (App2AppActivity.instance != null && App2AppActivity.instance.processing) {
                    App2AppActivity.instance.finishWithResult(true, false, Long.valueOf(1));
                }
                this.activity.finish();
            default:
        }
    }
}
