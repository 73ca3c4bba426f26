/*
 * Collects the five CardCapabilities flags, each paired with a set flag, and hands itself to
 * CardCapabilities on build(). The static has and get accessors are package-private, so only code
 * in this package, such as the message constructor, reads the builder's state.
 */
package com.dravalor.card;

public class CardCapabilitiesBuilder {
   private boolean cardSupported;
   private boolean needAccount;
   private boolean needExp;
   private boolean needDob;
   private boolean needCardHolderName;
   /**
    * A primitive boolean defaults to false, so these flags are the only way to tell a field set to
    * false from one never set.
    */
   private boolean cardSupportedSet = false;
   private boolean needAccountSet = false;
   private boolean needExpSet = false;
   private boolean needDobSet = false;
   private boolean needCardHolderNameSet = false;

   private CardCapabilitiesBuilder() {
   }

   /**
    * The CardCapabilities constructor reads these to decide whether to throw.
    */
   static boolean hasCardSupported(CardCapabilitiesBuilder builder) {
      return builder.cardSupportedSet;
   }

   static boolean hasNeedAccount(CardCapabilitiesBuilder builder) {
      return builder.needAccountSet;
   }

   static boolean hasNeedExp(CardCapabilitiesBuilder builder) {
      return builder.needExpSet;
   }

   static boolean hasNeedDob(CardCapabilitiesBuilder builder) {
      return builder.needDobSet;
   }

   static boolean hasNeedCardHolderName(CardCapabilitiesBuilder builder) {
      return builder.needCardHolderNameSet;
   }

   static boolean getCardSupported(CardCapabilitiesBuilder builder) {
      return builder.cardSupported;
   }

   static boolean getNeedAccount(CardCapabilitiesBuilder builder) {
      return builder.needAccount;
   }

   static boolean getNeedExp(CardCapabilitiesBuilder builder) {
      return builder.needExp;
   }

   static boolean getNeedDob(CardCapabilitiesBuilder builder) {
      return builder.needDob;
   }

   static boolean getNeedCardHolderName(CardCapabilitiesBuilder builder) {
      return builder.needCardHolderName;
   }

   /**
    * Throws b.a.a.a.e unless all five setters were called. The builder can be built again, and
    * each call gives a new object from the current values.
    */
   public CardCapabilities build() {
      return new CardCapabilities(this, null);
   }

   /**
    * Each setter returns this for chaining. Calling one twice overwrites the value and leaves the
    * flag true.
    */
   public CardCapabilitiesBuilder setCardSupported(boolean cardSupported) {
      this.cardSupported = cardSupported;
      this.cardSupportedSet = true;
      return this;
   }

   public CardCapabilitiesBuilder setNeedAccount(boolean needAccount) {
      this.needAccount = needAccount;
      this.needAccountSet = true;
      return this;
   }

   public CardCapabilitiesBuilder setNeedExp(boolean needExp) {
      this.needExp = needExp;
      this.needExpSet = true;
      return this;
   }

   public CardCapabilitiesBuilder setNeedDob(boolean needDob) {
      this.needDob = needDob;
      this.needDobSet = true;
      return this;
   }

   public CardCapabilitiesBuilder setNeedCardHolderName(boolean needCardHolderName) {
      this.needCardHolderName = needCardHolderName;
      this.needCardHolderNameSet = true;
      return this;
   }

   CardCapabilitiesBuilder(ConstructorTag tag) {
      this();
   }
}
