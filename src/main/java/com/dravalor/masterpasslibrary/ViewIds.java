/*
 * Gathers view id resource constants in one class: three literal integers followed by aliases of
 * R.id entries. Some aliases use camel-case names for snake_case resources, for example cardImage
 * for card_image, so searching by resource name finds R.id rather than the alias.
 */
package com.dravalor.masterpasslibrary;

public final class ViewIds {

    /**
     * Literal ids; unlike the R.id aliases below, these values are written directly in this
     * source.
     */
    public static final int firstViewId = 2131427330;

    public static final int secondViewId = 2131427332;

    public static final int thirdViewId = 2131427333;

    public static final int action_delete_receipt = R.id.action_delete_receipt;

    public static final int action_password = R.id.action_password;

    public static final int add_card_status = R.id.add_card_status;

    public static final int address_line1 = R.id.address_line1;

    public static final int address_line2 = R.id.address_line2;

    public static final int address_line3 = R.id.address_line3;

    public static final int alias = R.id.alias;

    public static final int amount = R.id.amount;

    public static final int auth_code = R.id.auth_code;

    public static final int auth_web_view = R.id.auth_web_view;

    public static final int card_number = R.id.card_number;

    public static final int cardImage = R.id.card_image;

    public static final int cardLine = R.id.card_line;

    public static final int cardName = R.id.card_name;

    public static final int change_mobile_button = R.id.change_mobile_button;

    public static final int checkImage = R.id.check_image;

    public static final int city = R.id.city;

    public static final int confirm_password = R.id.confirm_password;

    public static final int country_code = R.id.country_code;

    public static final int country_spinner = R.id.country_spinner;

    public static final int create_button = R.id.create_button;

    public static final int cvv = R.id.cvv;

    public static final int cvv_layout = R.id.cvv_layout;

    public static final int dialog_input_label = R.id.dialog_input_label;

    public static final int dialog_pin_layout = R.id.dialog_pin_layout;

    public static final int fax = R.id.fax;

    public static final int input_label = R.id.input_label;

    public static final int input_layout = R.id.input_layout;

    public static final int merchant_name = R.id.merchant_name;

    public static final int mismatchLayout = R.id.mismatch_layout;

    public static final int mobile_input_layout = R.id.mobile_input_layout;

    public static final int mobile_number = R.id.mobile_number;

    public static final int old_password = R.id.old_password;

    public static final int old_password_layout = R.id.old_password_layout;

    public static final int otp_field = R.id.otp_field;

    public static final int password = R.id.password;

    public static final int password_layout = R.id.password_layout;

    public static final int password_title = R.id.password_title;

    public static final int phone = R.id.phone;

    public static final int pin = R.id.pin;

    public static final int pin_caption = R.id.pin_caption;

    public static final int pin_layout = R.id.pin_layout;

    public static final int postal_code = R.id.postal_code;

    public static final int proceed_text = R.id.proceed_text;

    public static final int profile_pager = R.id.profile_pager;

    public static final int profile_password = R.id.profile_password;

    public static final int profile_tabs = R.id.profile_tabs;

    public static final int receipt_web_view = R.id.receipt_web_view;

    public static final int receiptAmount = R.id.receipt_amount;

    public static final int receiptDescription = R.id.receipt_description;

    public static final int receiptMerchant = R.id.receipt_merchant;

    public static final int receiptStatus = R.id.receipt_status;

    public static final int secure_code_web_view = R.id.secure_code_web_view;

    public static final int send_code_button = R.id.send_code_button;

    public static final int sending_layout = R.id.sending_layout;

    public static final int sms_code = R.id.sms_code;

    public static final int sms_input_layout = R.id.sms_input_layout;

    public static final int sms_message_text = R.id.sms_message_text;

    public static final int spinnerCode = R.id.spinner_code;

    public static final int spinnerName = R.id.spinner_name;

    public static final int splash_spinner = R.id.splash_spinner;

    public static final int splash_text_layout = R.id.splash_text_layout;

    public static final int state_layout = R.id.state_layout;

    public static final int state_spinner = R.id.state_spinner;

    public static final int status_text = R.id.status_text;

    public static final int street = R.id.street;

    public static final int terms_web_view = R.id.terms_web_view;

    public static final int update_button = R.id.update_button;

    public static final int validate_3ds_web_view = R.id.validate_3ds_web_view;

    public static final int valueText = R.id.value_text;

    public static final int waiting_layout = R.id.waiting_layout;

    public static final int web_view = R.id.web_view;
}
