/*
 * Dialog click handler that ignores every button. Its stored ProductDialogActivity reference is
 * not used by onClick.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ProductDialogNoOpClickListener implements DialogInterface.OnClickListener {
    final ProductDialogActivity activity;

    ProductDialogNoOpClickListener(ProductDialogActivity productDialogActivity) {
        this.activity = productDialogActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
