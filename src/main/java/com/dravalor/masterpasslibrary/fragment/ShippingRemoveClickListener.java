/*
 * Handles the buttons of the shipping-address removal confirmation dialog. The positive button
 * starts a new ShippingRemoveTask for the held fragment. Every other button runs no code and
 * leaves the dialog to close.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.content.DialogInterface;

class ShippingRemoveClickListener implements DialogInterface.OnClickListener {

    final ShippingListFragment fragment;

    ShippingRemoveClickListener(ShippingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                //Yes button clicked
                new ShippingRemoveTask(fragment).execute();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                break;



        }
    }
}
