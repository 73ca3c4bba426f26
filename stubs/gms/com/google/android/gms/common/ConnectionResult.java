/*
 * Stand-in for the class of the same name in Google Play services (play-services-base), which is
 * not served to this build. Only the member the app reads.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
