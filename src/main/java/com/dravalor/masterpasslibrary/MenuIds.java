/*
 * Gives the merchant transaction and home menu resources short int constant names.
 */
package com.dravalor.masterpasslibrary;

public final class MenuIds {

    public static final int merchantTx = R.menu.merchant_tx;

    public static final int home = R.menu.home;
}
