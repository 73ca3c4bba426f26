/*
 * Checks one build tag and then a fixed list of paths, returning true at the first match.
 */
package com.dravalor.masterpasslibrary.utils;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device looks rooted: a build signed with test keys, a su binary or the
 * Superuser app in the usual places.
 */
public class RootChecker {
	private static final String[] rootPaths = { "/system/app/Superuser.apk", "/system/bin/su",
			"/system/xbin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
			"/su/bin/su" };

	public static boolean isRooted() {
		// Build.TAGS can be null, so it is checked before contains.
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
			return true;
		}
		for (String path : rootPaths) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
