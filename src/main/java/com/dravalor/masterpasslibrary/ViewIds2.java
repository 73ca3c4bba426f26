/*
 * Holds the view and menu item ids of the screens, under short constant names. They cover the home
 * tabs and pager, the payment amount, tip and reference fields, the add-card inputs, the contact
 * and address sections, and the action items. Each constant copies one R.id value. Android gives
 * an id name one value across all layouts and menus, so a constant matches that name wherever it
 * is declared. Only scan_input has two names here.
 */
package com.dravalor.masterpasslibrary;

public final class ViewIds2 {

    public static final int cardTypeLayout = R.id.card_type_layout;

    /**
     * The action_ ids share the R.id namespace with the view ids.
     */
    public static final int actionProfile = R.id.action_profile;

    public static final int qrImage = R.id.qr_image;

    public static final int genericWebView = R.id.generic_web_view;

    /**
     * scanInputField and scanInput further down both hold scan_input, so either one finds the same
     * view.
     */
    public static final int scanInputField = R.id.scan_input;

    public static final int merchant = R.id.merchant;

    public static final int actionResetMerchant = R.id.action_reset_merchant;

    public static final int merchantIdInput = R.id.merchant_id_input;

    public static final int actionResetProfile = R.id.action_reset_profile;

    public static final int actionShop = R.id.action_shop;

    public static final int shippingLayout = R.id.shipping_layout;

    public static final int shippingText = R.id.shipping_text;

    public static final int passwordInput = R.id.password_input;

    public static final int homeTabs = R.id.home_tabs;

    public static final int homePager = R.id.home_pager;

    public static final int actionTerms = R.id.action_terms;

    public static final int tipInput = R.id.tip_input;

    /**
     * tipCurrency and amountCurrency are separate ids from tipInput and amountInput.
     */
    public static final int tipCurrency = R.id.tip_currency;

    public static final int descriptionText = R.id.description_text;

    public static final int tipLayout = R.id.tip_layout;

    public static final int amountLayout = R.id.amount_layout;

    public static final int amountCurrency = R.id.amount_currency;

    public static final int amountInput = R.id.amount_input;

    public static final int countrySpinner = R.id.country_spinner;

    public static final int createButton = R.id.create_button;

    public static final int amountText = R.id.amount_text;

    public static final int billingLayout = R.id.billing_layout;

    public static final int emailInput = R.id.email_input;

    public static final int billingText = R.id.billing_text;

    public static final int firstNameInput = R.id.first_name_input;

    public static final int cardTypeSpinner = R.id.card_type_spinner;

    public static final int dateText = R.id.date_text;

    public static final int expiryLayout = R.id.expiry_layout;

    /**
     * The expiry month and year are two separate ids, and CardInfo also keeps them as two strings.
     */
    public static final int expiryMonth = R.id.expiry_month;

    public static final int expiryYear = R.id.expiry_year;

    public static final int dateLayout = R.id.date_layout;

    public static final int cardHolderName = R.id.card_holder_name;

    public static final int lastNameInput = R.id.last_name_input;

    public static final int cardText = R.id.card_text;

    public static final int cardNumberText = R.id.card_number_text;

    public static final int extraReferenceInput = R.id.extra_reference_input;

    public static final int extraReferenceLayout = R.id.extra_reference_layout;

    public static final int selectedCardImage = R.id.selected_card_image;

    public static final int extraReferenceLabel = R.id.extra_reference_label;

    public static final int cardHolderLayout = R.id.card_holder_layout;

    public static final int scanButton = R.id.scan_button;

    public static final int scanInput = R.id.scan_input;

    public static final int scanScrollView = R.id.scan_scroll_view;

    public static final int contactText = R.id.contact_text;

    public static final int updateButton = R.id.update_button;

    public static final int contactLayout = R.id.contact_layout;

    public static final int actionContactUs = R.id.action_contact_us;
}
