/*
 * ServiceClient also throws it when a required answer is empty, and it wraps refusals raised
 * during automatic handshakes.
 */
package com.dravalor.error;

/**
 * A transport failure: no answer, an HTTP error, or an answer that cannot be decoded. Callers offer
 * a retry.
 */
public class BadBlockException extends Exception {

    public BadBlockException(String message) {
        super(message);
    }

    public BadBlockException(String message, Throwable cause) {
        super(message, cause);
    }
}
