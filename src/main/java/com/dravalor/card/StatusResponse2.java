/*
 * Carries a required int status under tag 1 and two optional nested messages: a ReceiptDetail
 * under tag 2 and a CardListMessage under tag 3. parseFrom loops over tags until one is not
 * positive. parseField decodes each nested entry from its own byte array with a fresh parser,
 * looping the nested type's parseField until it returns false. Each optional part has a presence
 * flag copied from the builder, and those flags control what o(), a and toString include.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class StatusResponse2 extends b.a.a.a.a_2 {
   private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
   private final int status;
   private final ReceiptDetail receipt;
   private final boolean receiptSet;
   private final CardListMessage cardList;
   private final boolean cardListSet;

   private StatusResponse2(StatusResponseBuilder2 builder) {
      // Status is the only check: a message carrying just tag 1 builds with receipt and cardList
      // both null.
      if(!StatusResponseBuilder2.hasStatus(builder)) {
         throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " status:" + StatusResponseBuilder2.hasStatus(builder) + "");
      } else {
         this.status = StatusResponseBuilder2.getStatus(builder);
         this.receipt = StatusResponseBuilder2.getReceipt(builder);
         this.receiptSet = StatusResponseBuilder2.hasReceipt(builder);
         this.cardList = StatusResponseBuilder2.getCardList(builder);
         this.cardListSet = StatusResponseBuilder2.hasCardList(builder);
      }
   }

   static StatusResponse2 parseFrom(b.a.a.a.a.a_2 input) throws IOException {
      int tag = readTag(input);
      StatusResponseBuilder2 builder = newBuilder();

      while(tag > 0) {
         // fields this message does not know are skipped
         if (!parseField(input, builder, tag)) {
            input.b();
         }
         tag = readTag(input);
      }

      return builder.build();
   }

   public static StatusResponse2 parseFrom(byte[] input) throws IOException {
      return parseFrom(new b.a.a.a.a.a_2(input, unknownTagHandler));
   }

   public static StatusResponseBuilder2 newBuilder() {
      return new StatusResponseBuilder2(null);
   }

   static boolean parseField(b.a.a.a.a.a_2 input, final StatusResponseBuilder2 builder, int tag) throws IOException {
      boolean result = false;
      switch(tag) {
      case 1:
         // A repeated tag 1 overwrites the earlier status.
         builder.setStatus(input.a(tag));
         result = true;
         break;
      case 2:
         Vector data = input.f(tag);

         // Each entry replaces the previous receipt, so with several entries only the last is
         // kept. With none, nothing is set, but the tag still counts as handled.
         for(int i = 0; i < data.size(); ++i) {
            byte[] bytes = (byte[])data.elementAt(i);
            ReceiptDetailBuilder receiptBuilder = ReceiptDetail.newBuilder();
            b.a.a.a.a.a_2 parser = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
            boolean readMore = true;

            while(readMore) {
               readMore = ReceiptDetail.parseField(parser, receiptBuilder, readTag(parser));
            }

            builder.setReceipt(receiptBuilder.build());
         }

         result = true;
         break;
      // Decodes the same way as tag 3 in MessageResponse. Case 3 is last, so no break is needed.
      case 3:
         Vector data1 = input.f(tag);

         for(int i = 0; i < data1.size(); ++i) {
            byte[] bytes = (byte[])data1.elementAt(i);
            CardListBuilder cardListBuilder = CardListMessage.newBuilder();
            b.a.a.a.a.a_2 parser = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
            boolean readMore = true;

            while(readMore) {
               readMore = CardListMessage.parseField(parser, cardListBuilder, readTag(parser));
            }

            builder.setCardList(cardListBuilder.build());
         }

         result = true;
      }

      return result;
   }

   static int readTag(b.a.a.a.a.a_2 input) throws IOException {
      return input.a();
   }

   /**
    * Adds a term for each optional part that was set, in tag order 2 then 3; status is counted in
    * o() instead.
    */
   private int nestedMessagesSize() {
      int size = 0;
      if(this.receiptSet) {
         size += b.a.a.a.c_2.b(2, this.receipt.o());
      }

      if(this.cardListSet) {
         size += b.a.a.a.c_2.b(3, this.cardList.o());
      }

      return size;
   }

   /**
    * Writes tag 1, then each present nested part as output.b with its o() value followed by its
    * own fields. This must follow the same order as nestedMessagesSize.
    */
   @Override
   public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
      output.a(1, this.status);
      if(this.receiptSet) {
         output.b(2, this.receipt.o());
         this.receipt.a(output);
      }

      if(this.cardListSet) {
         output.b(3, this.cardList.o());
         this.cardList.a(output);
      }

   }

   public int getStatus() {
      return this.status;
   }

   public ReceiptDetail getReceipt() {
      return this.receipt;
   }

   public CardListMessage getCardList() {
      return this.cardList;
   }

   /**
    * Lets callers tell an absent card list from one set to null; receipt presence has no public
    * accessor here.
    */
   public boolean hasCardList() {
      return this.cardListSet;
   }

   @Override
   public int o() {
      return b.a.a.a.c_2.a(1, this.status) + this.nestedMessagesSize();
   }

   @Override
   public String toString() {
      // With no optional parts this gives, for example, com.dravalor.card.StatusResponse2(status =
      // 0   ).
      String output = "" + this.getClass().getName() + "(";
      output = output + "status = " + this.status + "   ";
      if(this.receiptSet) {
         output = output + "receipt = " + this.receipt + "   ";
      }

      if(this.cardListSet) {
         output = output + "cardList = " + this.cardList + "   ";
      }

      return output + ")";
   }

   StatusResponse2(StatusResponseBuilder2 builder, StatusResponseTag tag) {
      this(builder);
   }
}
