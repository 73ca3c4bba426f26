/*
 * Holds only int constants; the private constructor rules out instances.
 */
package com.dravalor.client.card;

/** Status values of a TransactionResponse. */
public final class TransactionStatus {
    public static final int TRANSACTION_COMPLETE = 1;

    private TransactionStatus() {
    }
}
