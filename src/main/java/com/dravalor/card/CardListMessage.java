/*
 * Holds a list of cards and has no required field, so an empty list builds. It has no parseFrom;
 * outer messages build it by calling parseField on nested bytes. For tag 1, each byte array in the
 * Vector from input.f is parsed with a fresh parser and a CardMessage builder, then appended
 * through CardListBuilder.addCards.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class CardListMessage extends b.a.a.a.a_2 {
   private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
   private final Vector cards;

   private CardListMessage(CardListBuilder builder) {
      this.cards = CardListBuilder.getCards(builder);
   }

   static int readTag(b.a.a.a.a.a_2 input) throws IOException {
      return input.a();
   }

   public static CardListBuilder newBuilder() {
      return new CardListBuilder(null);
   }

   /**
    * Returns false for any tag other than 1. That false result ends the readMore loops in
    * MessageResponse and StatusResponse2.
    */
   static boolean parseField(b.a.a.a.a.a_2 input, final CardListBuilder builder, int tag) throws IOException {
      boolean result = false;
      switch(tag) {
      case 1:
         Vector data = input.f(tag);

         for(int i = 0; i < data.size(); ++i) {
            byte[] bytes = (byte[])data.elementAt(i);
            RequestBuilder cardBuilder = CardMessage.newBuilder();
            b.a.a.a.a.a_2 parser = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
            boolean readMore = true;

            // The only exit is parseField returning false, so reading this card stops at the first
            // tag it returns false for.
            while(readMore) {
               readMore = CardMessage.parseField(parser, cardBuilder, readTag(parser));
            }

            // Cards are appended in the order their byte arrays appear in the Vector.
            builder.addCards(cardBuilder.build());
         }

         result = true;
         break;
      default:
         break;
      }

      return result;
   }

   private int nestedMessagesSize() {
      // Keep these arguments identical to those passed to output.a in a(), since o() is built from
      // this call alone.
      return b.a.a.a.c_2.a(1, 8, this.cards);
   }

   @Override
   public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
      output.a(1, 8, this.cards);
   }

   public Vector getCards() {
      return this.cards;
   }

   @Override
   public int o() {
      return this.nestedMessagesSize();
   }

   @Override
   public String toString() {
      String output = "" + this.getClass().getName() + "(";
      output = output + "cards = " + this.cards + "   ";
      return output + ")";
   }

   CardListMessage(CardListBuilder builder, CardListTag tag) {
      this(builder);
   }
}
