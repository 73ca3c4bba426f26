/*
 * Captures the install referrer: onReceive parses the referrer extra as &-separated key=value
 * pairs and saves the value of code in the installReferrerCode preference.
 */
package com.dravalor.masterpasslibrary.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class InstallReceiver extends BroadcastReceiver {
	/**
	 * For "utm=x&code=AB" the map is {utm=x, code=AB}. Empty tokens between && are skipped, "=b"
	 * maps key b to null, and a token of just "=" throws, which onReceive catches.
	 */
	private static Map<String, String> parseReferrer(String referrer) {
		final Map<String, String> map = new HashMap<String, String>();

		StringTokenizer tokenizer = new StringTokenizer(referrer, "&");

		while (tokenizer.hasMoreTokens()) {
			StringTokenizer itemTokenizer = new StringTokenizer(tokenizer.nextToken(), "=");

			// A pair without a value maps to null; for "a=b=c" only "b" is kept.
			map.put(itemTokenizer.nextToken(), itemTokenizer.hasMoreTokens() ? itemTokenizer.nextToken() : null);
		}

		return map;
	}

	@Override
	public void onReceive(Context context, Intent intent) {		
		final String referrer = intent.getStringExtra("referrer");

		if (referrer != null) {
			try {
				Map<String, String> referrerMap = parseReferrer(referrer);
				// A referrer with no code value, or one that fails to parse, leaves the stored
				// code unchanged.
				if (referrerMap.get("code") != null) {
					AppHelper.putStringPreference(context, "installReferrerCode", referrerMap.get("code"));
				}
			} catch (Exception e) {
				// Bad data.
			}
		}
	}
}
