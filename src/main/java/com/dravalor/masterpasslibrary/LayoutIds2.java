/*
 * Maps readable camel-case names to layout resource ids, each copied from R when the class is
 * initialised. Renaming or removing a layout file means updating the matching field here, or this
 * class stops compiling.
 */
package com.dravalor.masterpasslibrary;

public final class LayoutIds2 {

    /**
     * Names ending in Fragment point to fragment_ layouts, names ending in Activity to activity_
     * layouts, and names ending in Dialog to dialog_ layouts.
     */
    public static final int billingListFragment = R.layout.fragment_billing_list;

    public static final int cardListFragment = R.layout.fragment_card_list;

    public static final int contactFragment = R.layout.fragment_contact;

    public static final int merchantActivity = R.layout.activity_merchant;

    public static final int billingListActivity = R.layout.activity_billing_list;

    public static final int cardInfoActivity = R.layout.activity_card_info;

    public static final int contactUsDialog = R.layout.dialog_contact_us;

    public static final int enterPasswordActivity = R.layout.activity_enter_password;

    public static final int merchantTxActivity = R.layout.activity_merchant_tx;

    public static final int merchantTxAmountActivity = R.layout.activity_merchant_tx_amount;

    public static final int p2pActivity = R.layout.activity_p2p;

    public static final int productActivity = R.layout.activity_product;

    public static final int homeTabsActivity = R.layout.activity_home_tabs;

    public static final int productDialog = R.layout.dialog_product;

    public static final int receiptsFragment = R.layout.fragment_receipts;

    /**
     * The only entry whose name and layout mention a webview.
     */
    public static final int genericWebviewActivity = R.layout.activity_generic_webview;

    public static final int scanFragment = R.layout.fragment_scan;
}
