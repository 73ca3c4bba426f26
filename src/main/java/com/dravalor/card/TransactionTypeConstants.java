/*
 * Repeats the three transaction codes from TransactionType, without the name lookup.
 */
package com.dravalor.card;

public class TransactionTypeConstants {

   public static int typeAmt = 1;
   public static int typeSecureCode = 2;
   public static int typeWallet = 3;

}
