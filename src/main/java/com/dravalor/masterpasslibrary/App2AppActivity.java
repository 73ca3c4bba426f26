/*
 * Entry point for purchase requests from other apps, which can arrive in three ways: a custom
 * purchase action with a "code" extra, a VIEW deep link, or an NFC NDEF intent. onCreate reads the
 * purchase code and an optional return URL, shows a progress dialog and starts a sync. The first
 * onResume after a valid launch then runs SendSmsTask once. finishWithResult ends the flow. For a
 * deep link it opens the return URL with status and reference parameters added; otherwise it sets
 * a result code for the calling activity. returnUrl and instance are static, so they are shared
 * across launches.
 */
package com.dravalor.masterpasslibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.List;

public class App2AppActivity extends Activity {
	ProgressDialog progressDialog;
	String action;
	Uri dataUri;
	String purchaseCode;
    /**
     * The "INVALID" sentinel means there is no usable return URL; finishWithResult then just
     * closes. It is static, so onCreate resets it on every launch.
     */
    public static String returnUrl = "INVALID";
    /**
     * True from the start of the sync until finishWithResult runs.
     */
    public boolean processing = false;
    /**
     * Chooses how finishWithResult reports back: redirect to the return URL (true) or setResult
     * for the caller (false).
     */
    public boolean fromDeepLink = false;
    /**
     * Assigned only after the launch data parsed and just before the sync starts, so it holds the
     * latest activity that got that far.
     */
    public static App2AppActivity instance;
    /**
     * Gates onResume so SendSmsTask starts at most once; every invalid-input path clears it so the
     * task never runs.
     */
    public boolean canProceed = true;

    private String buildStatusUrl(String returnUrl, String status, Long transactionId) {
        String append = String.format("status=%s&ref=%d", status, transactionId);
        if (returnUrl.endsWith("?")) {
            returnUrl += append;
        } else if (returnUrl.contains("?")) {
            returnUrl += "&" + append;
        } else {
            returnUrl += "?" + append;
        }
        return returnUrl;
    }

	/**
	 * The dialog cannot be cancelled, so the close button, handled by App2AppFinishListener, is
	 * the only way out.
	 */
	final void showAlert(String msg, String title) {
		AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
		alertBox.setMessage(msg);
		alertBox.setTitle(title);
		alertBox.setPositiveButton(getString(Strings.dialog_close), new App2AppFinishListener(this));
		alertBox.setCancelable(false);
		alertBox.show();
	}

    public void showInvalidDataDialog(Context context) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		// The close button is wired to FinishOnCancelListener.
		DialogInterface.OnClickListener closeListener = new FinishOnCancelListener(this);
		alert.setTitle(context.getString(Strings.invalid_data_title));
		alert.setMessage("Invalid data Supplied");
		alert.setNegativeButton(context.getString(Strings.dialog_close), closeListener);
        alert.show();
	}

    /**
     * The progress dialog is dismissed first; any exception from dismiss is printed and ignored so
     * the activity still finishes.
     */
    public void finishWithResult(boolean cancelled, boolean failed, Long transactionId) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (fromDeepLink) {
            // With no valid return URL there is nowhere to redirect, so the activity closes
            // without reporting a status.
            if (returnUrl == null || returnUrl.isEmpty() || "INVALID".equals(returnUrl)) {
                finish();
                return;
            }

            Intent returnIntent;
            // failed is tested before cancelled here, so failed wins if both are set; the
            // setResult branch below tests cancelled first, so there cancelled wins.
            if (failed) {
                returnIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildStatusUrl(returnUrl, "FAILED", transactionId)));
            } else if (cancelled) {
                returnIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildStatusUrl(returnUrl, "CANCELED", transactionId)));
            } else {
                returnIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(buildStatusUrl(returnUrl, "SUCCESS", transactionId)));
            }
            startActivity(returnIntent);
        } else {
            // Result codes: 1 cancelled, 2 failed, 0 success, and only success carries the
            // "transactionId" extra.
            Intent returnIntent = new Intent();
            if (cancelled) {
                setResult(1, returnIntent);
            }
            else if (failed) {
                setResult(2, returnIntent);
            }
            else {
                returnIntent.putExtra("transactionId", transactionId);
                setResult(0, returnIntent);
            }
        }
        processing = false;
        finish();
    }

	public void showRetryDialog(Context context) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		DialogInterface.OnClickListener retryClickListener = new App2AppRetryListener(this);
		alert.setTitle(context.getString(Strings.retry_title));
		alert.setMessage(context.getString(Strings.retry_message));
		alert.setPositiveButton(context.getString(Strings.retry_confirm), retryClickListener);
		alert.setNegativeButton(context.getString(Strings.retry_cancel), retryClickListener);
        alert.show();
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppHelper.initialize(this);
            progressDialog = new ProgressDialog(this);

            // Clears any return URL left in the static field by an earlier launch.
            returnUrl = "INVALID";
            action = getIntent().getAction();
            // With no action there is nothing to parse; clearing canProceed keeps onResume from
            // starting the task.
            if (action == null) {
                canProceed = false;
                showInvalidDataDialog(this);
            } else {
                // The custom action carries the purchase code in the "code" extra; a missing code
                // stops here with the invalid-data dialog.
                if ("com.dravalor.android.Purchase".equals(action)) {
                    purchaseCode = getIntent().getStringExtra("code");
                    if (purchaseCode == null) {
                        canProceed = false;
                        showInvalidDataDialog(this);
                        return;
                    }
                    fromDeepLink = false;
                } else if (Intent.ACTION_VIEW.equals(action)) {
                    dataUri = getIntent().getData();
                    if (dataUri == null) {
                        canProceed = false;
                        showInvalidDataDialog(this);
                        return;
                    }

                    fromDeepLink = true;
                    if (dataUri != null && dataUri.getScheme() != null && dataUri.getScheme().equalsIgnoreCase("masterpass.app.scheme")) {
                        List<String> segments = dataUri.getPathSegments();
                        // A link with no path segments shows a short toast and closes, without the
                        // invalid-data dialog.
                        if (segments.size() == 0) {
                            Toast.makeText(this, "Missing data, please contact merchant", Toast.LENGTH_SHORT).show();
                            canProceed = false;
                            finish();
                            return;
                        }

                        purchaseCode = segments.get(0);
                        if (segments.size() > 1) {
                            returnUrl = segments.get(1);
                            if (returnUrl == null || returnUrl.isEmpty()) {
                                returnUrl = "INVALID";
                            }

                            // A segment that is not a valid URL falls back to the sentinel, so
                            // finishWithResult will not try to open it.
                            if (!URLUtil.isValidUrl(returnUrl)) {
                                returnUrl = "INVALID";
                            }
                        }
                    } else {
                        // Other VIEW links use query parameters. A missing returnUrl is null,
                        // isValidUrl rejects it, and it becomes "INVALID".
                        purchaseCode = dataUri.getQueryParameter("code");
                        returnUrl = dataUri.getQueryParameter("returnUrl");
                        if (!URLUtil.isValidUrl(returnUrl)) {
                            returnUrl = "INVALID";
                        }
                    }
                } else if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
                    dataUri = getIntent().getData();
                    if (dataUri == null) {
                        canProceed = false;
                        showInvalidDataDialog(this);
                        return;
                    }

                    fromDeepLink = true;
                    purchaseCode = dataUri.getQueryParameter("code");
                    returnUrl = dataUri.getQueryParameter("returnUrl");
                    if (!URLUtil.isValidUrl(returnUrl)) {
                        returnUrl = "INVALID";
                    }
                }

                // Reached for any non-null action that did not return early. The dialog cannot be
                // cancelled, so it stays until finishWithResult dismisses it.
                progressDialog.setMessage(getString(Strings.processing_message));
                progressDialog.setCancelable(false);
                progressDialog.show();
                instance = this;
                processing = true;
                AppHelper.startSync(this, true);
            }
        } catch (Exception ex) {
            canProceed = false;
            showInvalidDataDialog(this);
        }
	}
	
	@Override protected void onPause() {
		super.onPause();
	}
	
	@Override protected void onResume() {
        if (canProceed) {
            // Cleared before the task starts, so a later resume, for example after a dialog or
            // after returning to the activity, does not start a second SendSmsTask.
            canProceed = false;
            new SendSmsTask(this).execute();
        }
        super.onResume();
	}
}
