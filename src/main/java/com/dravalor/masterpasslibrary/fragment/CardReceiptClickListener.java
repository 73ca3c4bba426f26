/*
 * Handles the buttons of the card-removal confirmation dialog. The positive button starts a new
 * CardReceiptTask for the held fragment. Every other button runs no code and leaves the dialog to
 * close.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.content.DialogInterface;

class CardReceiptClickListener implements DialogInterface.OnClickListener {

    final CardListFragment fragment;

    CardReceiptClickListener(CardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                //Yes button clicked
                new CardReceiptTask(fragment).execute();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                break;


        }
    }
}
