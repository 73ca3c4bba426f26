/*
 * Wraps one required b.a.a.a.b_2 value under tag 1. parseFrom reads tags until one is not positive
 * and stores tag 1 in a CardImageBuilder through parseField. It skips other tags, then builds. The
 * constructor throws b.a.a.a.e when tag 1 never appeared, so input without it fails at build().
 */
package com.dravalor.card;

import java.io.IOException;

public final class CardImageMessage extends b.a.a.a.a_2 {
   private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
   private final b.a.a.a.b_2 cardImage;

   private CardImageMessage(CardImageBuilder builder) {
      // Input that lacks tag 1 ends here, with the text reporting cardImage:false.
      if (!CardImageBuilder.hasCardImage(builder)) {
         throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " cardImage:" + CardImageBuilder.hasCardImage(builder) + "");
      } else {
         this.cardImage = CardImageBuilder.getCardImage(builder);
      }
   }

   static CardImageMessage parseFrom(b.a.a.a.a.a_2 input) throws IOException {
      int tag = readTag(input);
      CardImageBuilder builder = newBuilder();

      while(tag > 0) {
         // fields this message does not know are skipped
         if (!parseField(input, builder, tag)) {
            input.b();
         }
         tag = readTag(input);
      }

      return builder.build();
   }

   public static CardImageMessage parseFrom(byte[] input) throws IOException {
      return parseFrom(new b.a.a.a.a.a_2(input, unknownTagHandler));
   }

   public static CardImageBuilder newBuilder() {
      return new CardImageBuilder(null);
   }

   /**
    * Only tag 1 returns true; every other tag returns false so the caller skips it.
    */
   static boolean parseField(b.a.a.a.a.a_2 input, final CardImageBuilder builder, int tag) throws IOException {
      boolean result = true;
      switch(tag) {
      case 1:
         builder.setCardImage(input.e(tag));
         break;
      default:
         result = false;
         break;
      }

      return result;
   }

   static int readTag(b.a.a.a.a.a_2 input) throws IOException {
      return input.a();
   }

   private int nestedMessagesSize() {
      return 0;
   }

   /**
    * Must use the same tag and value as the single term in o().
    */
   @Override
   public void a(b.a.a.a.c.a_2 output) {
      output.a(1, this.cardImage);
   }

   public b.a.a.a.b_2 getCardImage() {
      return this.cardImage;
   }

   @Override
   public int o() {
      return b.a.a.a.c_2.a(1, this.cardImage) + this.nestedMessagesSize();
   }

   @Override
   public String toString() {
      String output = "" + this.getClass().getName() + "(";
      output = output + "cardImage = " + this.cardImage + "   ";
      return output + ")";
   }

   /**
    * Entry point for CardImageBuilder.build(), which passes a null CardImageTag.
    */
   CardImageMessage(CardImageBuilder builder, CardImageTag tag) {
      this(builder);
   }
}
