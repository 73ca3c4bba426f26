/*
 * Requests a secure code for a card, product code and amount in the background and passes a
 * supported result to a WebView. doInBackground wraps the SecureCodeResponse or any exception in a
 * TaskResponse. onPostExecute retries through a confirm dialog on BadBlockException and finishes
 * with a toast when no response came back. It shows the response's error text while keeping the
 * activity open, and makes the user acknowledge an unsupported card before finishing. Otherwise it
 * posts the returned payload through an auto-submitting form. The ResponseBean comes from the
 * caller and is updated in place.
 */
package com.dravalor.masterpasslibrary.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import com.dravalor.card.SecureCodeResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.SecureCodeActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.data.JSObject;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.data.TaskResponse;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class SecureCodeTask extends AsyncTask<Void, Void, TaskResponse> {

	private Context context;
	private long cardId;
	private String amount;
	/**
	 * The caller's object is shared with the JSObject bridge: its code goes into the request, and
	 * its secure code id is set on success, so the caller's reference sees that change.
	 */
	private ResponseBean product;
	private TaskResponse taskResponse = new TaskResponse();
	private WebView webView;
	Activity activity;

	public SecureCodeTask(Activity activity, Context context, long cardId, ResponseBean product, String amount,
                          WebView webView) {
		this.activity = activity;
		this.context = context;
		this.cardId = cardId;
		this.amount = amount;
		this.product = product;
		this.webView = webView;

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected TaskResponse doInBackground(Void... voids) {
		try {
			SecureCodeResponse secureCodeResponse = HomeTabsActivity.session.requestSecureCode(cardId, product.getCode(), amount);
			taskResponse.setData(secureCodeResponse);
		} catch (final Exception ex) {
			taskResponse.setException(ex);
			ex.printStackTrace();
		}
		return taskResponse;
	}

	@Override
	protected void onPostExecute(TaskResponse taskResponse) {
		if (taskResponse.getException() != null
                && taskResponse.getException() instanceof BadBlockException) {
			// A fresh instance is needed because a task executes only once; it reuses every
			// original argument, including the same product.
			AppHelper.showConfirmDialog(activity, new SecureCodeTask(activity, context, cardId, product, amount, webView), true);
		} else {
			// Exceptions other than BadBlockException leave the data unset, so they fall into the
			// null branch below.
			SecureCodeResponse secureCodeResponse = (SecureCodeResponse)taskResponse.getData();
			if (secureCodeResponse == null) {
				Toast.makeText(context, context.getString(StringIds2.authErrorMessage), Toast.LENGTH_LONG).show();
				activity.finish();
			} else if (secureCodeResponse.hasError()) {
				// hasError is checked before cardSupported, so an error response shows its own
				// text, leaves the activity open and does not touch the progress dialog.
				Toast.makeText(context, secureCodeResponse.getError(), Toast.LENGTH_LONG).show();
			} else if (secureCodeResponse.getCardSupported() == false) {
				// The progress dialog is a static field of SecureCodeActivity and may be null or
				// already hidden, so both are checked; a failed dismiss is only logged.
				if ((SecureCodeActivity.progressDialog != null)
                        && SecureCodeActivity.progressDialog.isShowing()) {
					try {
						SecureCodeActivity.progressDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								// Only a positive button exists and the dialog cannot be
								// cancelled, so the activity finishes only after the user taps Ok.
								activity.finish();
								break;

						}
					}
				};
				builder.setTitle(context.getString(StringIds2.alert_title)).setMessage(context.getString(StringIds2.secure_code_unavailable))
						.setPositiveButton("Ok", dialogClickListener).setCancelable(false);
				builder.show();
			} else {
				product.setSecureCodeId(secureCodeResponse.getSecureCodeId());

				// The bridge is added before loadData so the pages loaded next can reach it as
				// Nix, and product already holds the secure code id.
				webView.addJavascriptInterface(new JSObject(activity, product), "Nix");
				final  String termUrl = AppHelper.environment.getBaseUrl() + "/secure_code.jsp";
				// The page's onload posts PaReq (the payload) and TermUrl (base URL plus
				// /secure_code.jsp) to the response URL, with MD empty.
				final String redirect = String
						.format("<HTML><head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head><BODY onload='document.frmLaunch.submit();'> Redirecting..."
								+ "<FORM name='frmLaunch' method='POST' action='%s'>"
								+ "<input type=hidden name='PaReq' value='%s'>"
								+ "<input type=hidden name='TermUrl' value='%s'>"
								+ "<input type=hidden name='MD' value=''></FORM></BODY></HTML>",
                                secureCodeResponse.getUrl(), secureCodeResponse.getPayload(), termUrl);
				webView.loadData(redirect, "text/html", "utf-8");
			}
		}

	}



}
