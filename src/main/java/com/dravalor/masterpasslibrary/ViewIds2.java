package com.dravalor.masterpasslibrary;

public final class ViewIds2 {

    public static final int a = com.dravalor.masterpasslibrary.R.id.card_type_layout;

    public static final int aA = com.dravalor.masterpasslibrary.R.id.action_profile;

    public static final int aB = com.dravalor.masterpasslibrary.R.id.qr_image;

    public static final int aC = com.dravalor.masterpasslibrary.R.id.generic_web_view;

    public static final int ae = com.dravalor.masterpasslibrary.R.id.scan_input;

    public static final int af = com.dravalor.masterpasslibrary.R.id.merchant;

    public static final int aG = com.dravalor.masterpasslibrary.R.id.action_reset_merchant;

    public static final int ag = com.dravalor.masterpasslibrary.R.id.merchant_id_input;

    public static final int aH = com.dravalor.masterpasslibrary.R.id.action_reset_profile;

    public static final int ai = com.dravalor.masterpasslibrary.R.id.action_shop;

    public static final int aM = com.dravalor.masterpasslibrary.R.id.shipping_layout;

    public static final int aN = com.dravalor.masterpasslibrary.R.id.shipping_text;

    public static final int ap = com.dravalor.masterpasslibrary.R.id.password_input;

    public static final int aU = com.dravalor.masterpasslibrary.R.id.home_tabs;

    public static final int aV = com.dravalor.masterpasslibrary.R.id.home_pager;

    public static final int aW = com.dravalor.masterpasslibrary.R.id.action_terms;

    public static final int aY = com.dravalor.masterpasslibrary.R.id.tip_input;

    public static final int aZ = com.dravalor.masterpasslibrary.R.id.tip_currency;

    public static final int az = com.dravalor.masterpasslibrary.R.id.description_text;

    public static final int ba = com.dravalor.masterpasslibrary.R.id.tip_layout;

    public static final int bh = com.dravalor.masterpasslibrary.R.id.amount_layout;

    public static final int bi = com.dravalor.masterpasslibrary.R.id.amount_currency;

    public static final int c = com.dravalor.masterpasslibrary.R.id.amount_input;

    public static final int countrySpinner = com.dravalor.masterpasslibrary.R.id.country_spinner;

    public static final int createButton = com.dravalor.masterpasslibrary.R.id.create_button;

    public static final int d = com.dravalor.masterpasslibrary.R.id.amount_text;

    public static final int e = com.dravalor.masterpasslibrary.R.id.billing_layout;

    public static final int emailInput = com.dravalor.masterpasslibrary.R.id.email_input;

    public static final int f = com.dravalor.masterpasslibrary.R.id.billing_text;

    public static final int firstNameInput = com.dravalor.masterpasslibrary.R.id.first_name_input;

    public static final int g = com.dravalor.masterpasslibrary.R.id.card_type_spinner;

    public static final int h = com.dravalor.masterpasslibrary.R.id.date_text;

    public static final int i = com.dravalor.masterpasslibrary.R.id.expiry_layout;

    public static final int j = com.dravalor.masterpasslibrary.R.id.expiry_month;

    public static final int k = com.dravalor.masterpasslibrary.R.id.expiry_year;

    public static final int L = com.dravalor.masterpasslibrary.R.id.date_layout;

    public static final int l = com.dravalor.masterpasslibrary.R.id.card_holder_name;

    public static final int lastNameInput = com.dravalor.masterpasslibrary.R.id.last_name_input;

    public static final int n = com.dravalor.masterpasslibrary.R.id.card_text;

    public static final int o = com.dravalor.masterpasslibrary.R.id.card_number_text;

    public static final int P = com.dravalor.masterpasslibrary.R.id.extra_reference_input;

    public static final int Q = com.dravalor.masterpasslibrary.R.id.extra_reference_layout;

    public static final int q = com.dravalor.masterpasslibrary.R.id.selected_card_image;

    public static final int R = com.dravalor.masterpasslibrary.R.id.extra_reference_label;

    public static final int r = com.dravalor.masterpasslibrary.R.id.card_holder_layout;

    public static final int scanButton = com.dravalor.masterpasslibrary.R.id.scan_button;

    public static final int scanInput = com.dravalor.masterpasslibrary.R.id.scan_input;

    public static final int scanScrollView = com.dravalor.masterpasslibrary.R.id.scan_scroll_view;

    public static final int u = com.dravalor.masterpasslibrary.R.id.contact_text;

    public static final int updateButton = com.dravalor.masterpasslibrary.R.id.update_button;

    public static final int v = com.dravalor.masterpasslibrary.R.id.contact_layout;

    public static final int w = com.dravalor.masterpasslibrary.R.id.action_contact_us;
}
