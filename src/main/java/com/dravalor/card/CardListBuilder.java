/*
 * Accumulates CardMessage objects in a Vector for CardListMessage.
 */
package com.dravalor.card;

import java.util.Vector;

public class CardListBuilder {
   private Vector cards;
   private boolean cardsSet = false;

   private CardListBuilder() {
      this.cards = new Vector();
   }

   /**
    * Returns the builder's own Vector, which CardListMessage stores as is. Cards added after
    * build() therefore also appear in messages already built.
    */
   static Vector getCards(CardListBuilder builder) {
      return builder.cards;
   }

   public CardListMessage build() {
      return new CardListMessage(this, null);
   }

   public CardListBuilder addCards(CardMessage cards) {
      if(!this.cardsSet) {
         this.cardsSet = true;
      }

      this.cards.addElement(cards);
      return this;
   }

   CardListBuilder(CardListTag tag) {
      this();
   }
}
