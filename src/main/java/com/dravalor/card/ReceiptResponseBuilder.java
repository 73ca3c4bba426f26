/*
 * Collects status, receipt and cardList for a ReceiptResponse, each setter also turning on a flag.
 * Only status is checked: the ReceiptResponse constructor that build calls throws unless setStatus
 * was called, while receipt and cardList may stay unset. Nested messages are stored as given, not
 * copied, and a later set call replaces the earlier one.
 */
package com.dravalor.card;

public class ReceiptResponseBuilder
{

    private boolean hasStatus = false;
    private int status;
    private boolean hasReceipt = false;
    private ReceiptDetail receipt;
    private boolean hasCardList = false;
    private CardListMessage cardList;

    static final boolean isStatusSet(ReceiptResponseBuilder builder) {
        return builder.hasStatus;
    }

    static final int getStatus(ReceiptResponseBuilder builder) {
        return builder.status;
    }

    static final ReceiptDetail getReceipt(ReceiptResponseBuilder builder) {
        return builder.receipt;
    }

    static final boolean isReceiptSet(ReceiptResponseBuilder builder) {
        return builder.hasReceipt;
    }

    static final CardListMessage getCardList(ReceiptResponseBuilder builder) {
        return builder.cardList;
    }

    static final boolean isCardListSet(ReceiptResponseBuilder builder) {
        return builder.hasCardList;
    }

    private ReceiptResponseBuilder() {
    }

    ReceiptResponseBuilder(ReceiptResponseBuilderTag marker) {
        this();
    }

    public ReceiptResponse build() {
        return new ReceiptResponse(this, null);
    }

    /**
     * Any int counts, 0 included; the flag, not the value, satisfies build's check.
     */
    public ReceiptResponseBuilder setStatus(int status) {
        this.status = status;
        hasStatus = true;
        return this;
    }

    public ReceiptResponseBuilder setCardList(CardListMessage cardList) {
        this.cardList = cardList;
        hasCardList = true;
        return this;
    }

    public ReceiptResponseBuilder setReceipt(ReceiptDetail receipt) {
        this.receipt = receipt;
        hasReceipt = true;
        return this;
    }
}
