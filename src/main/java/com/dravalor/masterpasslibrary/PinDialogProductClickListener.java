/*
 * On a dialog click it calls LocationHelper.getLocationInfo and closes the progress dialog. It
 * then hands the activity's response to ProductDialogActivity as the "product" extra and finishes
 * PinDialogActivity.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravalor.masterpasslibrary.utils.LocationHelper;

class PinDialogProductClickListener implements DialogInterface.OnClickListener {
    final PinDialogActivity activity;

    PinDialogProductClickListener(PinDialogActivity pinDialogActivity) {
        this.activity = pinDialogActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        LocationHelper.getLocationInfo(this.activity);
        // progressDialog must already exist, because it is dismissed here without a null or
        // isShowing check.
        this.activity.progressDialog.dismiss();
        Intent productIntent = new Intent(this.activity, ProductDialogActivity.class);
        productIntent.putExtra("product", this.activity.response);
        this.activity.startActivity(productIntent);
        this.activity.finish();
    }
}
