/*
 * Static helpers shared across the library. initialize opens LocalDatabase, picks a test or
 * production Environment from config entry 2, and builds the ServiceClient kept in
 * HomeTabsActivity.session from the device identity, version label and platform data. It has to
 * run before environment or that session is used. Every preference helper opens the same private
 * SharedPreferences file named by a string resource and commits each write synchronously.
 * startSync clears two config entries and starts DataLoadTask, and the dialog helpers pair an
 * AsyncTask with a click listener that runs it on the positive button.
 */
package com.dravalor.masterpasslibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.dravalor.card.PaymentOptions;
import com.dravalor.card.TransactionType;
import com.dravalor.api.client.ServiceClient;
import com.dravalor.core.model.address.Attributes;
import com.dravalor.core.model.address.Endpoint;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.environment.Environment;
import com.dravalor.masterpasslibrary.environment.ProductionEnvironment;
import com.dravalor.masterpasslibrary.environment.TestEnvironment;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SecurityStore;

public class AppHelper {
    /**
     * Set only by startSync, to the context it was given, and kept in this static field after the
     * call returns.
     */
    static Context appContext;
    public static boolean enabled = false;
    /**
     * Chosen by initialize and null until it runs; its base URL is the one handed to the
     * ServiceClient.
     */
    public static Environment environment;

    public static void initialize (Context context) {
        // Opened before the environment check because that check reads config entry 2 from this
        // database.
        LocalDatabase.open(context);
        // config entry 2 holds the selected environment type
        if (LocalDatabase.getConfig(2) == Integer.parseInt(context.getString(StringIds2.environmentId))) {
            environment = new TestEnvironment();
        } else {
            // Any stored value other than the number in the environmentId resource selects
            // production; that resource must parse as an int, or Integer.parseInt throws.
            environment = new ProductionEnvironment();
        }

        String versionLabel = getVersionLabel(context);
        PackageManager manager = context.getPackageManager();
        Endpoint platform = new Endpoint();
        try {
            // A failed package lookup is not fatal here; the platform reports version "0" instead.
            platform.appVersion = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            platform.appVersion = "0";
        }
        platform.deviceModel = Build.MODEL;
        platform.protocol = context.getString(StringIds2.protocol);
        platform.osName = "Android";
        // The SDK level as text, so 21 becomes "21".
        platform.osVersion = "" + Build.VERSION.SDK_INT;

        // The client is stored in a static field that SyncManager uses for its server calls, so
        // initialize must finish before any sync runs.
        HomeTabsActivity.session = new ServiceClient(environment.getBaseUrl(),
                platform.protocol,
                getDeviceIdentity(context),
                new SecurityStore(),
                new HttpPostClient(),
                versionLabel,
                platform);
    }

    /**
     * Unlike initialize and getVersionLabel, a failed package lookup here is rethrown unchecked
     * instead of being replaced by a fallback.
     */
    public static int getVersionCode (Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static int getIntPreference (Context context, String key) {
        // Mode 0 is Context.MODE_PRIVATE; every helper below opens the same file, so they all
        // share keys.
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        // Integer.MIN_VALUE is returned for a missing key, which lets callers tell an absent key
        // from a stored 0.
        return settings.getInt(key, Integer.MIN_VALUE);
    }

    public static String getStringPreference (Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        // A missing key reads as the empty string, the same as a stored empty value.
        return settings.getString(key, "");
    }

    public static boolean getBooleanPreference (Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        return settings.getBoolean(key, false);
    }

    public static void putIntPreference (Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns only after the value is stored, unlike apply.
        editor.commit();
    }

    public static void putStringPreference (Context context, String key, String value) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * After removal the getters return their defaults again: "", false or Integer.MIN_VALUE.
     */
    public static void removePreference (Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void putBooleanPreference (Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(context.getString(StringIds2.preferencesName), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Returns at once, since DataLoadTask runs on the AsyncTask executor after config entries 6
     * and 5 are zeroed. Entry 6 is the password flag that SyncManager.syncData sets to 1, so after
     * this reset it stays 0 unless a later sync finds a password.
     */
    public static void startSync (Context context, boolean showProgress) {
        appContext = context;
        // reset config entries 6 and 5 before reloading
        LocalDatabase.setConfig(6, 0L);
        LocalDatabase.setConfig(5, 0L);
        new DataLoadTask().execute();
    }

    public static void hideKeyboard (Activity activity) {
        // Does nothing for a null activity or when no view has focus; any exception from the input
        // method service is ignored.
        if (activity != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (activity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {}
        }
    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing and the user must press a
     * button. Positive executes the task; negative finishes the activity when finishOnCancel is
     * true. An AsyncTask can be executed only once, so each call needs a fresh task.
     */
    public static void showCancelableDialog (Activity activity, AsyncTask<Void, Void, ?> task, boolean finishOnCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener listener = new FinishAndRunCancelListener(task, finishOnCancel, activity);

        builder.setTitle(activity.getString(StringIds2.dialogTitle))
                .setMessage(activity.getString(StringIds2.dialogMessage))
                .setPositiveButton(activity.getString(StringIds2.confirmLabel), listener)
                .setNegativeButton(activity.getString(StringIds2.cancelLabel), listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Same buttons and click handling as showCancelableDialog, but the dialog stays cancelable, so
     * dismissing it with back neither runs the task nor finishes the activity.
     */
    public static void showConfirmDialog (Activity activity, AsyncTask<Void, Void, ?> task, boolean finishOnCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener listener = new FinishAndRunListener(task, finishOnCancel, activity);

        builder.setTitle(activity.getString(StringIds2.dialogTitle))
                .setMessage(activity.getString(StringIds2.dialogMessage))
                .setPositiveButton(activity.getString(StringIds2.confirmLabel), listener)
                .setNegativeButton(activity.getString(StringIds2.cancelLabel), listener)
                .show();
    }

    public static void showRetryDialog (Context context, AsyncTask<Void, ?, ?> task) {
        // A null context shows nothing; otherwise positive executes the task and negative only
        // closes the dialog.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            DialogInterface.OnClickListener listener = new RunTaskListener(task);

            builder.setTitle(context.getString(StringIds2.dialogTitle))
                    .setMessage(context.getString(StringIds2.dialogMessage))
                    .setPositiveButton(context.getString(StringIds2.confirmLabel), listener)
                    .setNegativeButton(context.getString(StringIds2.cancelLabel), listener)
                    .show();
        }
    }

    /**
     * Key per card id; 42 gives "card42cvv".
     */
    public static String getCardCvvKey (long cardId) {
        return "card" + cardId + "cvv";
    }

    /**
     * A field-by-field copy with no null check, so a null paymentData throws NullPointerException
     * on the first getter.
     */
    public static ResponseBean toResponseBean (PaymentOptions paymentData) {
        ResponseBean bean = new ResponseBean();
        bean.setAcceptedCards(paymentData.getAcceptedCards());
        bean.setAcceptedPayments(paymentData.getAcceptedPayments());
        bean.setAmount(paymentData.getAmount());
        bean.setAmountString(paymentData.getAmountString());
        bean.setCode(paymentData.getCode());
        bean.setCurrency(paymentData.getCurrency());
        bean.setExtraReferenceName(paymentData.getExtraReferenceName());
        bean.setMerchantName(paymentData.getMerchantName());
        bean.setOnUs(paymentData.isOnUs());
        bean.setRequestBilling(paymentData.isRequestBilling());
        bean.setRequestContact(paymentData.isRequestContact());
        bean.setRequestShipping(paymentData.isRequestShipping());
        bean.setShortDescription(paymentData.getShortDescription());
        bean.setRequestPartialPayment(paymentData.isRequestPartialPayment());
        bean.setRequestTip(paymentData.isRequestTip());
        bean.setMasterpassData(paymentData.isMasterpassData());
        bean.setVasProfileId(paymentData.getVasProfileId());
        bean.setVasInput(paymentData.getVasInput());
        bean.setVasInputMessage(paymentData.getVasInputMessage());
        bean.setVasInputType(paymentData.getVasInputType());
        bean.setVasImageUrl(paymentData.getVasImageUrl());
        return bean;
    }

    /**
     * Case-sensitive mapping: "MASTER_CARD" becomes "master" and "VISA" becomes "visa"; any other
     * value, such as "Visa" or "AMEX", is returned unchanged.
     */
    private static String normalizeCardBrand (String cardBrand) {
        if (cardBrand.equals("MASTER_CARD")) {
            cardBrand = "master";
        } else if (cardBrand.equals("VISA")) {
            cardBrand = "visa";
        }
        return cardBrand;
    }

    public static boolean matchesCard (BillingAddress card, Context context, String acceptedCards, String acceptedPayments, Boolean enableDebit) {
        // With either list null the card is accepted without checking brand, payment type or debit
        // flag.
        if (acceptedCards == null || acceptedPayments == null) {
            return true;
        }
        // For example, cardType "MASTER_CARD" normalizes to "master", which is found in
        // "visa,master"; the card still fails unless TransactionType.typeName(card.method) also
        // appears in acceptedPayments.
        boolean brandMatches;
        // When cardType is "OTHER" the brand is taken from product instead.
        if (card.cardType.equalsIgnoreCase("OTHER")){
            brandMatches = acceptedCards.contains(normalizeCardBrand(card.product));
        } else {
            brandMatches = acceptedCards.contains(normalizeCardBrand(card.cardType));
        }
        // Substring checks: accepted cards "visa,master" match a cardType of "VISA". A null or true
        // enableDebit allows debit; false rejects a product of "DEBIT".
        return brandMatches
                && acceptedPayments.contains(TransactionType.typeName(card.method))
                && (enableDebit == null || enableDebit || !card.product.equalsIgnoreCase("DEBIT"));
    }

    public static Attributes getDeviceIdentity (Context context) {
        // getDeviceId and getSubscriberId need the phone-state permission; concatenating with ""
        // turns a null result into the text "null".
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        Attributes identity = new Attributes();
        identity.imei = "" + telephonyManager.getDeviceId();
        identity.imsi = "" + telephonyManager.getSubscriberId();
        identity.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        return identity;
    }

    /**
     * Builds "Android <appName> <versionName> (<versionCode>)", or "Android <appName> Unknown"
     * when the package lookup fails.
     */
    private static String getVersionLabel (Context context) {
        String label = "Android " + context.getString(StringIds2.appName);
        try {
            PackageManager manager = context.getPackageManager();
            label += (" " + manager.getPackageInfo(context.getPackageName(), 0).versionName
                    + " (" + manager.getPackageInfo(context.getPackageName(), 0).versionCode + ")");
        } catch (PackageManager.NameNotFoundException e) {
            label += " Unknown";
        }
        return label;
    }

}
