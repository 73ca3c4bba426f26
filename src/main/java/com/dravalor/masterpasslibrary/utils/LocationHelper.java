/*
 * Keeps the LocationManager and the best fix in static fields, so the whole app shares one
 * tracking session. startTracking clears the fix, seeds it from each enabled provider's last known
 * location and registers the shared listener. getLocationInfo unregisters the listener and formats
 * the fix. Calls must pair start before read on the same thread the updates arrive on, since the
 * fields are not synchronized.
 */
package com.dravalor.masterpasslibrary.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Where the device is, for the payment requests: a screen starts tracking when it opens and reads
 * the location when it submits or closes, which also stops the updates.
 */
public class LocationHelper {
	private static LocationManager locationManager;
	private static Location bestLocation;

	/**
	 * One listener serves all providers, so a single removeUpdates stops them all.
	 */
	private static LocationListener listener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			keep(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	/**
	 * A fix replaces the kept one when it is newer, or as recent and more accurate.
	 */
	private static void keep(Location location) {
		if (location == null) {
			return;
		}
		// A fix at time 1000 with 20 m accuracy replaces a kept one at 1000 with 50 m. It does not
		// replace one at 1001, whatever its accuracy.
		if (bestLocation == null || location.getTime() > bestLocation.getTime()
				|| (location.getTime() == bestLocation.getTime() && location.getAccuracy() < bestLocation.getAccuracy())) {
			bestLocation = location;
		}
	}

	public static void startTracking(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		bestLocation = null;
		try {
			// getProviders(true) lists only enabled providers.
			for (String provider : locationManager.getProviders(true)) {
				keep(locationManager.getLastKnownLocation(provider));
				// A zero interval and zero distance ask for every update the provider gives.
				locationManager.requestLocationUpdates(provider, 0, 0, listener);
			}
		} catch (SecurityException e) {
			// Without the location permission the requests go without a location.
			e.printStackTrace();
		}
	}

	/**
	 * Stops the updates and gives the best fix as "latitude,longitude", or "" when there is none.
	 */
	public static String getLocationInfo(Context context) {
		if (locationManager != null) {
			locationManager.removeUpdates(listener);
			// Nulling the manager makes a second call skip removeUpdates, yet it still returns the
			// kept fix.
			locationManager = null;
		}
		if (bestLocation == null) {
			return "";
		}
		// Plain double text, e.g. "-33.92,18.42".
		return bestLocation.getLatitude() + "," + bestLocation.getLongitude();
	}
}
