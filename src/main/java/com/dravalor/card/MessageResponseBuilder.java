/*
 * Gathers the message text and the optional card list for MessageResponse, and records separately
 * whether each was set.
 */
package com.dravalor.card;

public class MessageResponseBuilder {
   private String message;
   private CardListMessage cardList;
   /**
    * MessageResponse throws on build() unless messageSet is true. cardListSet only controls
    * whether the list is written and printed.
    */
   private boolean messageSet = false;
   private boolean cardListSet = false;

   private MessageResponseBuilder() {
   }

   static boolean hasMessage(MessageResponseBuilder builder) {
      return builder.messageSet;
   }

   static String getMessage(MessageResponseBuilder builder) {
      return builder.message;
   }

   static CardListMessage getCardList(MessageResponseBuilder builder) {
      return builder.cardList;
   }

   static boolean hasCardList(MessageResponseBuilder builder) {
      return builder.cardListSet;
   }

   public MessageResponse build() {
      return new MessageResponse(this, null);
   }

   public MessageResponseBuilder setCardList(CardListMessage cardList) {
      this.cardList = cardList;
      this.cardListSet = true;
      return this;
   }

   /**
    * Marks the message as present even for null, which passes the constructor's check.
    */
   public MessageResponseBuilder setMessage(String message) {
      this.message = message;
      this.messageSet = true;
      return this;
   }

   MessageResponseBuilder(MessageResponseTag tag) {
      this();
   }
}
