/*
 * Stand-in for the class of the same name in Google Play services (play-services-gcm), which is
 * not served to this build, and whose services on the device can't run here. register hands back
 * an id made from the sender ids instead of asking the push service for one; getMessageType reads
 * the push broadcast as it arrives (action com.google.android.c2dm.intent.RECEIVE, extra
 * "message_type", absent for an ordinary message).
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.IOException;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        // Never throws here; with no sender ids it returns "registration-", where Play services
        // throws IllegalArgumentException, and it throws IOException when the push service can't
        // be reached.
        return "registration-" + TextUtils.join(",", senderIds);
    }

    /**
     * null for any broadcast other than a received push message.
     */
    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            return null;
        }
        String messageType = intent.getStringExtra("message_type");
        return messageType != null ? messageType : MESSAGE_TYPE_MESSAGE;
    }
}
