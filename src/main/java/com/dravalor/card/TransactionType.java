/*
 * Defines three transaction type codes and maps a code to its name.
 */
package com.dravalor.card;

public class TransactionType {

   public static int typeAmt = 1;
   public static int typeSecureCode = 2;
   public static int typeWallet = 3;

   public static String typeName(int transtype)
   {
      // Codes other than 1 to 3 return this initial value. The cases use literals, so reassigning
      // the public fields does not change the mapping.
      String tname = "";
      switch (transtype)
      {
         case 1:
            tname="AMT";
            break;
         case 2:
            tname="SECURE_CODE";
            break;
         case 3:
            tname="WALLET";
            break;
      }

      return tname;
   }


}
