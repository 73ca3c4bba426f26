/*
 * An immutable pair that ServiceClient.deleteCard builds from the StatusResponse2 answer. Both
 * values are set once in the constructor and only read through the getters, which return them as
 * stored.
 */
package com.dravalor.core.message;

import com.dravalor.card.CardListMessage;
import com.dravalor.card.ReceiptDetail;

/** The answer to a card removal: the receipt of the removal and the remaining cards. */
public class CardRemovalResponse {
    private final ReceiptDetail receipt;
    private final CardListMessage cardList;

    public CardRemovalResponse(ReceiptDetail receipt, CardListMessage cardList) {
        this.receipt = receipt;
        this.cardList = cardList;
    }

    public ReceiptDetail getReceipt() {
        return receipt;
    }

    public CardListMessage getCardList() {
        return cardList;
    }
}
