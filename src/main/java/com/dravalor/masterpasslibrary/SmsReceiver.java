/*
 * Reads incoming SMS broadcasts for the register screen and rebuilds each message from its PDUs.
 * For each message whose body starts with the expected prefix, it passes the text after the first
 * colon to the activity as the SMS code.
 */
package com.dravalor.masterpasslibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

class SmsReceiver extends BroadcastReceiver {
    final RegisterActivity activity;

    SmsReceiver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] smsMessages = null;
            if (bundle != null) {
                // The pdus extra holds one byte array per message part, and each is decoded with
                // createFromPdu.
                Object[] pdus = (Object[]) bundle.get("pdus");
                smsMessages = new SmsMessage[pdus.length];
                for (int i = 0; i < pdus.length; i++) {
                    smsMessages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                }
                // Every matching part calls fillSmsCode, so several matching messages in one
                // broadcast fill the code more than once and the last one wins.
                for (SmsMessage message : smsMessages) {
                    if (message.getDisplayMessageBody().startsWith("MasterPass")) {
                        // The code is everything after the first colon, so a body ending in ":
                        // 1234" yields " 1234" with the leading space; with no colon, indexOf
                        // gives -1 and the whole body is taken.
                        String code = message.getDisplayMessageBody().substring(message.getDisplayMessageBody().indexOf(":") + 1);
                        activity.fillSmsCode(code);
                    }
                }
            }
        }
    }
}
