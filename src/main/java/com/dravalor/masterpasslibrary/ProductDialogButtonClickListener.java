/*
 * View click handler that forwards every click to confirmExit on the ProductDialogActivity it
 * holds.
 */
package com.dravalor.masterpasslibrary;

import android.view.View;

class ProductDialogButtonClickListener implements View.OnClickListener {
    final ProductDialogActivity activity;

    ProductDialogButtonClickListener(ProductDialogActivity productDialogActivity) {
        this.activity = productDialogActivity;
    }

    public void onClick(View view) {
        this.activity.confirmExit();
    }
}
