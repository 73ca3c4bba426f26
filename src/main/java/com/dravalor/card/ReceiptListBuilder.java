/*
 * Accumulates ReceiptDetail messages in the order of addReceipt calls. The Vector starts empty, so
 * build() never yields a null list.
 */
package com.dravalor.card;

import java.util.Vector;

public class ReceiptListBuilder {
    private Vector receipts = new Vector();
    private boolean receiptsSet = false;

    private ReceiptListBuilder() {
    }

    ReceiptListBuilder(ReceiptListSentinel sentinel) {
        this();
    }

    static Vector getReceipts(ReceiptListBuilder builder) {
        return builder.receipts;
    }

    public ReceiptList build() {
        return new ReceiptList(this, null);
    }

    /**
     * Appends without any check, so duplicates and null elements are kept.
     */
    public ReceiptListBuilder addReceipt(ReceiptDetail value) {
        if(!this.receiptsSet) {
            this.receiptsSet = true;
        }

        this.receipts.addElement(value);
        return this;
    }
}
