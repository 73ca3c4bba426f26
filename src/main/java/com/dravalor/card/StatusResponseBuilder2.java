/*
 * Gathers the status and the optional receipt and card list for StatusResponse2, with a set flag
 * for each field.
 */
package com.dravalor.card;

public class StatusResponseBuilder2 {
   private int status;
   private ReceiptDetail receipt;
   private CardListMessage cardList;
   /**
    * status defaults to 0, so statusSet is what distinguishes an explicit 0 from no status.
    * build() throws when statusSet is false.
    */
   private boolean statusSet = false;
   private boolean receiptSet = false;
   private boolean cardListSet = false;

   private StatusResponseBuilder2() {
   }

   static boolean hasStatus(StatusResponseBuilder2 builder) {
      return builder.statusSet;
   }

   static int getStatus(StatusResponseBuilder2 builder) {
      return builder.status;
   }

   static ReceiptDetail getReceipt(StatusResponseBuilder2 builder) {
      return builder.receipt;
   }

   static boolean hasReceipt(StatusResponseBuilder2 builder) {
      return builder.receiptSet;
   }

   static CardListMessage getCardList(StatusResponseBuilder2 builder) {
      return builder.cardList;
   }

   static boolean hasCardList(StatusResponseBuilder2 builder) {
      return builder.cardListSet;
   }

   /**
    * Each call makes a new StatusResponse2 from the current fields. The receipt and cardList
    * references are passed on as they are.
    */
   public StatusResponse2 build() {
      return new StatusResponse2(this, null);
   }

   public StatusResponseBuilder2 setStatus(int status) {
      this.status = status;
      this.statusSet = true;
      return this;
   }

   public StatusResponseBuilder2 setCardList(CardListMessage cardList) {
      this.cardList = cardList;
      this.cardListSet = true;
      return this;
   }

   /**
    * Like setCardList, this marks the field present even for a null receipt.
    */
   public StatusResponseBuilder2 setReceipt(ReceiptDetail receipt) {
      this.receipt = receipt;
      this.receiptSet = true;
      return this;
   }

   StatusResponseBuilder2(StatusResponseTag tag) {
      this();
   }
}
