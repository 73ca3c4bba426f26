/*
 * Holds five required boolean flags decoded from a tagged binary message and writes them back out.
 * parseFrom(byte[]) wraps the bytes in a b.a.a.a.a.a_2 parser, reads tags until one is not
 * positive, routes each to parseField to store it in a CardCapabilitiesBuilder, then calls
 * build(). The builder reaches the private constructor through the package-private overload that
 * takes a ConstructorTag. That constructor throws for any builder missing a field, so every
 * instance has all five flags.
 */
package com.dravalor.card;

import java.io.IOException;

public final class CardCapabilities extends b.a.a.a.a_2 {
   /**
    * Passed to every parser that parseFrom(byte[]) creates.
    */
   private static b.a.a.a.a.a.b_2 unknownTagHandler = b.a.a.a.a.a.a_2.a();
   private final boolean cardSupported;
   private final boolean needAccount;
   private final boolean needExp;
   private final boolean needDob;
   private final boolean needCardHolderName;

   private CardCapabilities(CardCapabilitiesBuilder builder) {
      // All five flags are required: if the bytes carry tags 1 to 4 but not 5, the text ends with
      // needCardHolderName:false and the constructor throws b.a.a.a.e instead of returning a
      // partial object.
      if (!(CardCapabilitiesBuilder.hasCardSupported(builder) && CardCapabilitiesBuilder.hasNeedAccount(builder) && CardCapabilitiesBuilder.hasNeedExp(builder) && CardCapabilitiesBuilder.hasNeedDob(builder) && CardCapabilitiesBuilder.hasNeedCardHolderName(builder))) {
         throw new b.a.a.a.e("Not all required fields were included (false = not included in message), " + " cardSupported:" + CardCapabilitiesBuilder.hasCardSupported(builder) + " needAccount:" + CardCapabilitiesBuilder.hasNeedAccount(builder) + " needExp:" + CardCapabilitiesBuilder.hasNeedExp(builder) + " needDob:" + CardCapabilitiesBuilder.hasNeedDob(builder) + " needCardHolderName:" + CardCapabilitiesBuilder.hasNeedCardHolderName(builder) + "");
      } else {
         this.cardSupported = CardCapabilitiesBuilder.getCardSupported(builder);
         this.needAccount = CardCapabilitiesBuilder.getNeedAccount(builder);
         this.needExp = CardCapabilitiesBuilder.getNeedExp(builder);
         this.needDob = CardCapabilitiesBuilder.getNeedDob(builder);
         this.needCardHolderName = CardCapabilitiesBuilder.getNeedCardHolderName(builder);
      }
   }

   /**
    * The first tag is read before the loop tests it. A repeated tag calls its setter again, so the
    * last value read wins.
    */
   static CardCapabilities parseFrom(b.a.a.a.a.a_2 input) throws IOException {
      int tag = readTag(input);
      CardCapabilitiesBuilder builder = newBuilder();

      while(tag > 0) {
         // fields this message does not know are skipped
         if (!parseField(input, builder, tag)) {
            input.b();
         }
         tag = readTag(input);
      }

      return builder.build();
   }

   public static CardCapabilities parseFrom(byte[] input) throws IOException {
      return parseFrom(new b.a.a.a.a.a_2(input, unknownTagHandler));
   }

   public static CardCapabilitiesBuilder newBuilder() {
      return new CardCapabilitiesBuilder(null);
   }

   /**
    * Returns true only for tags 1 to 5, which it stores in the builder. Any other tag returns
    * false so that parseFrom skips it.
    */
   static boolean parseField(b.a.a.a.a.a_2 input, final CardCapabilitiesBuilder builder, int tag) throws IOException {
      boolean result = true;
      switch(tag) {
      case 1:
         builder.setCardSupported(input.c(tag));
         break;
      case 2:
         builder.setNeedAccount(input.c(tag));
         break;
      case 3:
         builder.setNeedExp(input.c(tag));
         break;
      case 4:
         builder.setNeedDob(input.c(tag));
         break;
      case 5:
         builder.setNeedCardHolderName(input.c(tag));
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

   /**
    * Returns 0, so o() is just the five c_2.a terms.
    */
   private int nestedMessagesSize() {
      return 0;
   }

   /**
    * Passes the fields to output in tag order 1 to 5, using the same tags that parseField reads
    * and o() sums.
    */
   @Override
   public void a(b.a.a.a.c.a_2 output) {
      output.a(1, this.cardSupported);
      output.a(2, this.needAccount);
      output.a(3, this.needExp);
      output.a(4, this.needDob);
      output.a(5, this.needCardHolderName);
   }

   public boolean getCardSupported() {
      return this.cardSupported;
   }

   public boolean getNeedAccount() {
      return this.needAccount;
   }

   public boolean getNeedExp() {
      return this.needExp;
   }

   public boolean getNeedDob() {
      return this.needDob;
   }

   public boolean getNeedCardHolderName() {
      return this.needCardHolderName;
   }

   @Override
   public int o() {
      return b.a.a.a.c_2.a(1, this.cardSupported) + b.a.a.a.c_2.a(2, this.needAccount) + b.a.a.a.c_2.a(3, this.needExp) + b.a.a.a.c_2.a(4, this.needDob) + b.a.a.a.c_2.a(5, this.needCardHolderName) + this.nestedMessagesSize();
   }

   @Override
   public String toString() {
      // Produces, for example, com.dravalor.card.CardCapabilities(cardSupported = true
      // needAccount = false   ... ), with three spaces after each value.
      String output = "" + this.getClass().getName() + "(";
      output = output + "cardSupported = " + this.cardSupported + "   ";
      output = output + "needAccount = " + this.needAccount + "   ";
      output = output + "needExp = " + this.needExp + "   ";
      output = output + "needDob = " + this.needDob + "   ";
      output = output + "needCardHolderName = " + this.needCardHolderName + "   ";
      return output + ")";
   }

   /**
    * Builders call this with a null ConstructorTag; the tag only makes this signature distinct
    * from the private constructor.
    */
   CardCapabilities(CardCapabilitiesBuilder builder, ConstructorTag tag) {
      this(builder);
   }
}
