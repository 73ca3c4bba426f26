/*
 * Gives the add-card, 3-D Secure, code entry, retry and system-switch texts int constants, mostly
 * named after their resources. The button labels alias the shared dialog resources, so one edit to
 * those texts reaches every dialog that uses them.
 */
package com.dravalor.masterpasslibrary;

public final class Strings {

    public static final int add_another_card_prompt = R.string.add_another_card_prompt;

    public static final int add_first_card_prompt = R.string.add_first_card_prompt;

    public static final int app_variant = R.string.app_variant;

    public static final int auth_3ds_loading_message = R.string.auth_3ds_loading_message;

    public static final int auth_3ds_loading_title = R.string.auth_3ds_loading_title;

    public static final int auth_code_invalid = R.string.auth_code_invalid;

    /**
     * button_cancel, retry_cancel and switch_system_negative all hold dialog_cancel, the same id
     * as StringIds2.dialogCancel.
     */
    public static final int button_cancel = R.string.dialog_cancel;

    public static final int button_ok = R.string.dialog_ok;

    public static final int dialog_close = R.string.dialog_close;

    public static final int dialog_no = R.string.dialog_no;

    public static final int dialog_title = R.string.dialog_title;

    public static final int dialog_yes = R.string.dialog_yes;

    public static final int enter_cvv = R.string.enter_cvv;

    public static final int enter_cvv_and_pin = R.string.enter_cvv_and_pin;

    public static final int enter_pin = R.string.enter_pin;

    public static final int invalid_card_number = R.string.invalid_card_number;

    /**
     * Shares dialog_ok with button_ok.
     */
    public static final int invalid_code_button = R.string.dialog_ok;

    public static final int invalid_cvv = R.string.invalid_cvv;

    public static final int invalid_data_title = R.string.invalid_data_title;

    public static final int invalid_pin = R.string.invalid_pin;

    /**
     * The leave-add-card cancel and confirm labels are the shared dialog_no and dialog_yes texts.
     */
    public static final int leave_add_card_cancel = R.string.dialog_no;

    public static final int leave_add_card_confirm = R.string.dialog_yes;

    public static final int leave_add_card_message = R.string.leave_add_card_message;

    public static final int leave_add_card_title = R.string.leave_add_card_title;

    public static final int otp_too_short = R.string.otp_too_short;

    public static final int processing_message = R.string.processing_message;

    public static final int retry_cancel = R.string.dialog_cancel;

    /**
     * The same retry id as StringIds2.retry and StringIds2.confirmLabel.
     */
    public static final int retry_confirm = R.string.retry;

    public static final int retry_message = R.string.retry_message;

    public static final int retry_title = R.string.retry_title;

    public static final int secure_code_loading_message = R.string.secure_code_loading_message;

    public static final int secure_code_loading_title = R.string.secure_code_loading_title;

    public static final int sms_proceeding = R.string.sms_proceeding;

    /**
     * The switch-system title and message each have a separate _test resource, and both forms are
     * exposed here.
     */
    public static final int switch_system_message = R.string.switch_system_message;

    public static final int switch_system_message_test = R.string.switch_system_message_test;

    public static final int switch_system_negative = R.string.dialog_cancel;

    public static final int switch_system_positive = R.string.switch_system_positive;

    public static final int switch_system_title = R.string.switch_system_title;

    public static final int switch_system_title_test = R.string.switch_system_title_test;

    /**
     * The terms address is read from a string resource, not written in code.
     */
    public static final int terms_url = R.string.terms_url;

    public static final int validate_3ds_loading = R.string.validate_3ds_loading;

    public static final int validate_3ds_title = R.string.validate_3ds_title;
}
