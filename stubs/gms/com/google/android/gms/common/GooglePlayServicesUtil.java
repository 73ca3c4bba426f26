/*
 * Stand-in for the class of the same name in Google Play services (play-services-base), which is
 * not served to this build, and whose services on the device can't run here. It reports the
 * services as available, so the app goes on to register for push messages with the stand-in
 * GoogleCloudMessaging.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        // Always false in this stub, whereas Play services returns true for missing or out-of-date
        // services.
        return false;
    }
}
