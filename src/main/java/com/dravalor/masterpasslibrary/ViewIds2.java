package com.dravalor.masterpasslibrary;

public final class ViewIds2 {

    public static final int cardTypeLayout = com.dravalor.masterpasslibrary.R.id.card_type_layout;

    public static final int actionProfile = com.dravalor.masterpasslibrary.R.id.action_profile;

    public static final int qrImage = com.dravalor.masterpasslibrary.R.id.qr_image;

    public static final int genericWebView = com.dravalor.masterpasslibrary.R.id.generic_web_view;

    public static final int scanInputField = com.dravalor.masterpasslibrary.R.id.scan_input;

    public static final int merchant = com.dravalor.masterpasslibrary.R.id.merchant;

    public static final int actionResetMerchant = com.dravalor.masterpasslibrary.R.id.action_reset_merchant;

    public static final int merchantIdInput = com.dravalor.masterpasslibrary.R.id.merchant_id_input;

    public static final int actionResetProfile = com.dravalor.masterpasslibrary.R.id.action_reset_profile;

    public static final int actionShop = com.dravalor.masterpasslibrary.R.id.action_shop;

    public static final int shippingLayout = com.dravalor.masterpasslibrary.R.id.shipping_layout;

    public static final int shippingText = com.dravalor.masterpasslibrary.R.id.shipping_text;

    public static final int passwordInput = com.dravalor.masterpasslibrary.R.id.password_input;

    public static final int homeTabs = com.dravalor.masterpasslibrary.R.id.home_tabs;

    public static final int homePager = com.dravalor.masterpasslibrary.R.id.home_pager;

    public static final int actionTerms = com.dravalor.masterpasslibrary.R.id.action_terms;

    public static final int tipInput = com.dravalor.masterpasslibrary.R.id.tip_input;

    public static final int tipCurrency = com.dravalor.masterpasslibrary.R.id.tip_currency;

    public static final int descriptionText = com.dravalor.masterpasslibrary.R.id.description_text;

    public static final int tipLayout = com.dravalor.masterpasslibrary.R.id.tip_layout;

    public static final int amountLayout = com.dravalor.masterpasslibrary.R.id.amount_layout;

    public static final int amountCurrency = com.dravalor.masterpasslibrary.R.id.amount_currency;

    public static final int amountInput = com.dravalor.masterpasslibrary.R.id.amount_input;

    public static final int countrySpinner = com.dravalor.masterpasslibrary.R.id.country_spinner;

    public static final int createButton = com.dravalor.masterpasslibrary.R.id.create_button;

    public static final int amountText = com.dravalor.masterpasslibrary.R.id.amount_text;

    public static final int billingLayout = com.dravalor.masterpasslibrary.R.id.billing_layout;

    public static final int emailInput = com.dravalor.masterpasslibrary.R.id.email_input;

    public static final int billingText = com.dravalor.masterpasslibrary.R.id.billing_text;

    public static final int firstNameInput = com.dravalor.masterpasslibrary.R.id.first_name_input;

    public static final int cardTypeSpinner = com.dravalor.masterpasslibrary.R.id.card_type_spinner;

    public static final int dateText = com.dravalor.masterpasslibrary.R.id.date_text;

    public static final int expiryLayout = com.dravalor.masterpasslibrary.R.id.expiry_layout;

    public static final int expiryMonth = com.dravalor.masterpasslibrary.R.id.expiry_month;

    public static final int expiryYear = com.dravalor.masterpasslibrary.R.id.expiry_year;

    public static final int dateLayout = com.dravalor.masterpasslibrary.R.id.date_layout;

    public static final int cardHolderName = com.dravalor.masterpasslibrary.R.id.card_holder_name;

    public static final int lastNameInput = com.dravalor.masterpasslibrary.R.id.last_name_input;

    public static final int cardText = com.dravalor.masterpasslibrary.R.id.card_text;

    public static final int cardNumberText = com.dravalor.masterpasslibrary.R.id.card_number_text;

    public static final int extraReferenceInput = com.dravalor.masterpasslibrary.R.id.extra_reference_input;

    public static final int extraReferenceLayout = com.dravalor.masterpasslibrary.R.id.extra_reference_layout;

    public static final int selectedCardImage = com.dravalor.masterpasslibrary.R.id.selected_card_image;

    public static final int extraReferenceLabel = com.dravalor.masterpasslibrary.R.id.extra_reference_label;

    public static final int cardHolderLayout = com.dravalor.masterpasslibrary.R.id.card_holder_layout;

    public static final int scanButton = com.dravalor.masterpasslibrary.R.id.scan_button;

    public static final int scanInput = com.dravalor.masterpasslibrary.R.id.scan_input;

    public static final int scanScrollView = com.dravalor.masterpasslibrary.R.id.scan_scroll_view;

    public static final int contactText = com.dravalor.masterpasslibrary.R.id.contact_text;

    public static final int updateButton = com.dravalor.masterpasslibrary.R.id.update_button;

    public static final int contactLayout = com.dravalor.masterpasslibrary.R.id.contact_layout;

    public static final int actionContactUs = com.dravalor.masterpasslibrary.R.id.action_contact_us;
}
