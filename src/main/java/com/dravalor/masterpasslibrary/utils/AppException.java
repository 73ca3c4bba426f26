/*
 * A checked exception that carries only a message and no cause.
 */
package com.dravalor.masterpasslibrary.utils;

/**
 * A failure whose message is shown to the user as it is.
 */
public class AppException extends Exception {

	public AppException(String message) {
		super(message);
	}
}
