/*
 * Holds the single cardImage value and its set flag until build() passes them to CardImageMessage.
 */
package com.dravalor.card;

public class CardImageBuilder {
   private b.a.a.a.b_2 cardImage;
   private boolean cardImageSet = false;

   private CardImageBuilder() {
   }

   static boolean hasCardImage(CardImageBuilder builder) {
      return builder.cardImageSet;
   }

   static b.a.a.a.b_2 getCardImage(CardImageBuilder builder) {
      return builder.cardImage;
   }

   public CardImageMessage build() {
      return new CardImageMessage(this, null);
   }

   /**
    * Marks the field as set even for null, so build() accepts a null image.
    */
   public CardImageBuilder setCardImage(b.a.a.a.b_2 cardImage) {
      this.cardImage = cardImage;
      this.cardImageSet = true;
      return this;
   }

   CardImageBuilder(CardImageTag tag) {
      this();
   }
}
