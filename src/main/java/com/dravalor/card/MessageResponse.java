/*
 * Carries a required message string under tag 1 and an optional CardListMessage under tag 3.
 * parseFrom reads tags until one is not positive and passes each to parseField. Tag 3 yields a
 * Vector of byte arrays, and each is decoded into a CardListMessage by looping
 * CardListMessage.parseField over a fresh parser. The builder records whether tag 3 arrived. That
 * flag decides whether nestedMessagesSize, a and toString include the list.
 */
package com.dravalor.card;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class MessageResponse extends b.a.a.a.a_2 {
   private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
   private final String message;
   private final CardListMessage cardList;
   private final boolean cardListSet;

   private MessageResponse(MessageResponseBuilder builder) {
      // Only the message is checked. A missing card list is allowed and leaves cardList null with
      // cardListSet false.
      if (!MessageResponseBuilder.hasMessage(builder)) {
         throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " message:" + MessageResponseBuilder.hasMessage(builder) + "");
      } else {
         this.message = MessageResponseBuilder.getMessage(builder);
         this.cardList = MessageResponseBuilder.getCardList(builder);
         this.cardListSet = MessageResponseBuilder.hasCardList(builder);
      }
   }

   static MessageResponse parseFrom(b.a.a.a.a.a_2 input) throws IOException {
      int tag = readTag(input);
      MessageResponseBuilder builder = newBuilder();

      while(tag > 0) {
         // fields this message does not know are skipped
         if (!parseField(input, builder, tag)) {
            input.b();
         }
         tag = readTag(input);
      }

      return builder.build();
   }

   public static MessageResponse parseFrom(byte[] input) throws IOException {
      return parseFrom(new b.a.a.a.a.a_2(input, unknownTagHandler));
   }

   public static MessageResponseBuilder newBuilder() {
      return new MessageResponseBuilder(null);
   }

   static boolean parseField(b.a.a.a.a.a_2 input, final MessageResponseBuilder builder, int tag) throws IOException {
      boolean result = false;
      // The default label sits before case 3 but ends in break, so tag 3 still reaches its own
      // case and nothing falls through.
      switch(tag) {
      case 1:
         builder.setMessage(input.b(tag));
         result = true;
         break;
      default:
         break;
      case 3:
         Vector data = input.f(tag);

         // If tag 3 holds several entries, setCardList runs once per entry and only the last list
         // is kept. An empty Vector sets nothing but still returns true.
         for(int i = 0; i < data.size(); ++i) {
            byte[] bytes = (byte[])data.elementAt(i);
            CardListBuilder cardListBuilder = CardListMessage.newBuilder();
            b.a.a.a.a.a_2 parser = new b.a.a.a.a.a_2(bytes, unknownTagHandler);
            boolean readMore = true;

            // Stops at the first tag that CardListMessage.parseField rejects, which is any tag
            // other than 1.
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

   private int nestedMessagesSize() {
      int size = 0;
      if(this.cardListSet) {
         size += b.a.a.a.c_2.b(3, this.cardList.o());
      }

      return size;
   }

   @Override
   public void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException {
      output.a(1, this.message);
      // Written only when tag 3 was set, in the same way nestedMessagesSize counts it: output.b
      // with cardList.o() first, then the list's own fields.
      if(this.cardListSet) {
         output.b(3, this.cardList.o());
         this.cardList.a(output);
      }
   }

   public String getMessage() {
      return this.message;
   }

   public CardListMessage getCardList() {
      return this.cardList;
   }

   @Override
   public int o() {
      return b.a.a.a.c_2.a(1, this.message) + this.nestedMessagesSize();
   }

   @Override
   public String toString() {
      String output = "" + this.getClass().getName() + "(";
      output = output + "message = " + this.message + "   ";
      if(this.cardListSet) {
         output = output + "cardList = " + this.cardList + "   ";
      }

      return output + ")";
   }

   MessageResponse(MessageResponseBuilder builder, MessageResponseTag tag) {
      this(builder);
   }
}
