/*
 * Receives the sent-status broadcast for an outgoing SMS and updates the SMS screen from the
 * result code. On success it only changes the message text. On each of the four handled failure
 * codes it shows a specific toast, sets the not-sent text, returns the screen to the sending state
 * and sets backPressed. Setting backPressed makes the polling loop in WaitForAuthTask stop and
 * return false.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

class SmsSentReceiver extends BroadcastReceiver {
    final SmsActivity activity;

    SmsSentReceiver(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Result codes not listed in the switch leave the screen unchanged.
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                activity.messageText.setText(activity.getString(StringIds2.smsSentText));
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                Toast.makeText(activity, activity.getString(StringIds2.smsGenericFailureText), Toast.LENGTH_SHORT).show();
                activity.messageText.setText(activity.getString(StringIds2.smsNotSentText));
                activity.showSendingState();
                // Ends the WaitForAuthTask polling loop, whose false result then shows the sending
                // state again.
                activity.backPressed = true;
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                Toast.makeText(activity.getBaseContext(), activity.getString(StringIds2.smsRadioOffText), Toast.LENGTH_SHORT).show();
                activity.messageText.setText(activity.getString(StringIds2.smsNotSentText));
                activity.showSendingState();
                activity.backPressed = true;
                break;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                Toast.makeText(activity, activity.getString(StringIds2.smsNullPduText), Toast.LENGTH_SHORT).show();
                activity.messageText.setText(activity.getString(StringIds2.smsNotSentText));
                activity.showSendingState();
                activity.backPressed = true;
                break;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                Toast.makeText(activity, activity.getString(StringIds2.smsNoServiceText), Toast.LENGTH_SHORT).show();
                activity.messageText.setText(activity.getString(StringIds2.smsNotSentText));
                activity.showSendingState();
                activity.backPressed = true;
                break;
        }
    }
}
