/*
 * Dialog click handler with an empty body. The ProductDialogActivity it is given is kept but never
 * read here.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;

class ProductDialogDismissClickListener implements DialogInterface.OnClickListener {
    final ProductDialogActivity activity;

    ProductDialogDismissClickListener(ProductDialogActivity productDialogActivity) {
        this.activity = productDialogActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
