/*
 * Exposes layout resource ids under field names identical to the layout file names, so a field can
 * be found from its layout and the reverse. Each value is copied from R when the class is
 * initialised, and a renamed layout needs its field renamed here as well.
 */
package com.dravalor.masterpasslibrary;

public final class Layouts {

    /**
     * Fields are ordered alphabetically by name: activity layouts first, then the spinner item and
     * the dialog layouts.
     */
    public static final int activity_add_card = R.layout.activity_add_card;

    /**
     * Paired with activity_auth_3ds_complete, one layout for each step of 3-D Secure
     * authentication.
     */
    public static final int activity_auth_3ds = R.layout.activity_auth_3ds;

    public static final int activity_auth_3ds_complete = R.layout.activity_auth_3ds_complete;

    public static final int activity_billing_address = R.layout.activity_billing_address;

    public static final int activity_password = R.layout.activity_password;

    public static final int activity_pin = R.layout.activity_pin;

    public static final int activity_profile_tabs = R.layout.activity_profile_tabs;

    public static final int activity_query = R.layout.activity_query;

    public static final int activity_receipt = R.layout.activity_receipt;

    public static final int activity_register = R.layout.activity_register;

    public static final int activity_relink_card = R.layout.activity_relink_card;

    public static final int activity_secure_code = R.layout.activity_secure_code;

    public static final int activity_select_card = R.layout.activity_select_card;

    public static final int activity_shipping_address = R.layout.activity_shipping_address;

    public static final int activity_shipping_list = R.layout.activity_shipping_list;

    public static final int activity_sms = R.layout.activity_sms;

    public static final int activity_splash = R.layout.activity_splash;

    public static final int activity_terms = R.layout.activity_terms;

    /**
     * Paired with activity_validate_3ds_complete, mirroring the authentication pair above for
     * validation.
     */
    public static final int activity_validate_3ds = R.layout.activity_validate_3ds;

    public static final int activity_validate_3ds_complete = R.layout.activity_validate_3ds_complete;

    /**
     * The only entry here that is neither an activity layout nor a dialog layout.
     */
    public static final int country_spinner_item = R.layout.country_spinner_item;

    public static final int dialog_cvv_help = R.layout.dialog_cvv_help;

    public static final int dialog_html = R.layout.dialog_html;

    public static final int dialog_pin = R.layout.dialog_pin;
}
