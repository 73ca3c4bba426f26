/*
 * ServiceClient raises the retryable form when a handshake answer explicitly disallows the
 * connection, and a non-retryable one when no PIN key exists yet.
 */
package com.dravalor.error;

/**
 * A security or protocol refusal. Retryable means the server refuses this client version, so the
 * user has to update the app.
 */
public class CryptoException extends Exception {
    private final boolean retryable;

    public CryptoException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    /**
     * A cipher failure wrapped this way is always non-retryable.
     */
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
        this.retryable = false;
    }

    public boolean isRetryable() {
        return retryable;
    }
}
