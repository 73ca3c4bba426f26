/*
 * Maps the app's string resources to the int constant names the screens use. Each constant copies
 * only an R.string id, and the text is looked up through it when shown. Several names share one
 * resource, so editing that resource changes the text under every name that points to it.
 */
package com.dravalor.masterpasslibrary;

public final class StringIds2 {

    public static final int codeTooShort = R.string.code_too_short;

    public static final int tabScan = R.string.tab_scan;

    public static final int addCardProgressMessage = R.string.add_card_progress_message;

    public static final int addCardProgressTitle = R.string.add_card_progress_title;

    /**
     * A different resource from alertTitle below, which holds message_title.
     */
    public static final int alert_title = R.string.alert_title;

    /**
     * Resolves to message_title, not alert_title.
     */
    public static final int alertTitle = R.string.message_title;

    /**
     * Holds the app_variant id, the same id as Strings.app_variant.
     */
    public static final int appIdentifier = R.string.app_variant;

    /**
     * appName and appTitle both hold app_name.
     */
    public static final int appName = R.string.app_name;

    public static final int authErrorMessage = R.string.auth_error;

    public static final int authProgressTitle = R.string.authenticating;

    public static final int dialogYes = R.string.dialog_yes;

    /**
     * cancelLabel, dialogCancel and negativeButtonLabel all resolve to dialog_cancel, as do
     * several constants in Strings.
     */
    public static final int cancelLabel = R.string.dialog_cancel;

    public static final int cardActionsTitlePrefix = R.string.card_actions_prefix;

    public static final int close = R.string.dialog_close;

    /**
     * Holds the same retry id as the retry constant further down.
     */
    public static final int confirmLabel = R.string.retry;

    public static final int expiryMonthInvalid = R.string.expiry_month_invalid;

    /**
     * dialogMessage and dialogTitle hold the retry dialog texts, also exposed as
     * Strings.retry_message and Strings.retry_title.
     */
    public static final int dialogMessage = R.string.retry_message;

    public static final int dialogTitle = R.string.retry_title;

    public static final int expiryRequired = R.string.expiry_required;

    public static final int appTitle = R.string.app_name;

    public static final int environmentId = R.string.environment_id;

    public static final int discardCardMessage = R.string.discard_card_message;

    public static final int fetching_profile = R.string.fetching_profile;

    public static final int dialogCancel = R.string.dialog_cancel;

    public static final int dialogNo = R.string.dialog_no;

    public static final int cancelPaymentMessage = R.string.cancel_payment_message;

    public static final int noCardSelected = R.string.no_card_selected;

    /**
     * Holds invalid_code_title.
     */
    public static final int invalidCodeHint = R.string.invalid_code_title;

    public static final int invalidCodeMessage = R.string.invalid_code_message;

    /**
     * invalidValueMessage and invalidValueError share invalid_value.
     */
    public static final int invalidValueMessage = R.string.invalid_value;

    public static final int cardPrefix = R.string.card_prefix;

    public static final int tabCards = R.string.tab_cards;

    public static final int lookupMessage = R.string.lookup_message;

    public static final int lookupTitle = R.string.lookup_title;

    public static final int dateMissing = R.string.date_missing;

    public static final int negativeButtonLabel = R.string.dialog_cancel;

    public static final int network_error_message = R.string.network_error_message;

    public static final int network_error_title = R.string.network_error_title;

    public static final int invalidValueError = R.string.invalid_value;

    public static final int package_name = R.string.package_name;

    /**
     * pageLoadedTitle holds secure_code_loading_title, while pageLoadingTitle holds the plain
     * loading text.
     */
    public static final int pageLoadedTitle = R.string.secure_code_loading_title;

    public static final int pageLoadingTitle = R.string.loading;

    /**
     * Resolves to pin_progress_title.
     */
    public static final int paymentProgressTitle = R.string.pin_progress_title;

    /**
     * Same dialog_ok id as Strings.button_ok and Strings.invalid_code_button.
     */
    public static final int positiveButtonLabel = R.string.dialog_ok;

    public static final int preferencesName = R.string.preferences_name;

    public static final int processing_validation = R.string.processing_validation;

    public static final int progressMessage = R.string.please_wait;

    public static final int protocol = R.string.protocol;

    public static final int receiptFailedMessage = R.string.receipt_failed;

    public static final int receiptProgressTitle = R.string.receipt_progress_title;

    public static final int relinkCardTitle = R.string.relink_card_title;

    public static final int removeCardAction = R.string.remove_card_action;

    public static final int removeCardMessage = R.string.remove_card_message;

    public static final int removeCardTitlePrefix = R.string.remove_card_title_prefix;

    public static final int retry = R.string.retry;

    public static final int saveCardMessage = R.string.save_card_message;

    public static final int saveCardTitle = R.string.save_card_title;

    public static final int secure_code_unavailable = R.string.secure_code_unavailable;

    public static final int setDefaultCardAction = R.string.set_default_card_action;

    /**
     * Resolves to the messageDirection resource, the only camel-case resource name in this class.
     */
    public static final int sms_mode = R.string.messageDirection;

    public static final int smsGenericFailureText = R.string.sms_generic_failure;

    public static final int smsNoServiceText = R.string.sms_no_service;

    public static final int smsNotSentText = R.string.sms_not_sent;

    public static final int smsNullPduText = R.string.sms_null_pdu;

    public static final int smsRadioOffText = R.string.sms_radio_off;

    public static final int smsSentText = R.string.sms_sent;

    public static final int pay = R.string.pay;

    public static final int updatingContactMessage = R.string.updating_details;

    public static final int tabReceipts = R.string.tab_receipts;

    public static final int dateInvalidYear = R.string.date_invalid_year;

    /**
     * Resolves to sms_waiting.
     */
    public static final int waitingText = R.string.sms_waiting;
}
