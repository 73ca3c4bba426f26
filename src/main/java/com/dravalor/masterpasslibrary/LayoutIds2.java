package com.dravalor.masterpasslibrary;

public final class LayoutIds2 {

    public static final int billingListFragment = R.layout.fragment_billing_list;

    public static final int cardListFragment = R.layout.fragment_card_list;

    public static final int contactFragment = R.layout.fragment_contact;

    public static final int d = R.layout.activity_merchant;

    public static final int f = R.layout.activity_billing_list;

    public static final int g = R.layout.activity_card_info;

    public static final int h = R.layout.dialog_contact_us;

    public static final int i = R.layout.activity_enter_password;

    public static final int j = R.layout.activity_merchant_tx;

    public static final int k = R.layout.activity_merchant_tx_amount;

    public static final int l = R.layout.activity_p2p;

    public static final int p = R.layout.activity_product;

    public static final int Q = R.layout.activity_home_tabs;

    public static final int q = R.layout.dialog_product;

    public static final int receiptsFragment = R.layout.fragment_receipts;

    public static final int s = R.layout.activity_generic_webview;

    public static final int scanFragment = R.layout.fragment_scan;
}
