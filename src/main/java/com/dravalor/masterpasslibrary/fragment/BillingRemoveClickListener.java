/*
 * Handles the buttons of the billing-address removal confirmation dialog. The positive button
 * starts a new BillingRemoveTask for the held fragment. The negative button, and any other button,
 * runs no code, so the dialog simply closes.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.content.DialogInterface;

class BillingRemoveClickListener implements DialogInterface.OnClickListener {

    final BillingListFragment fragment;

    BillingRemoveClickListener(BillingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                //Yes button clicked
                new BillingRemoveTask(fragment).execute();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                break;




        }
    }
}
