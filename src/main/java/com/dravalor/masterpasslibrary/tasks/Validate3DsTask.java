/*
 * Runs a 3-D Secure validation for a card in the background, then either loads the returned
 * challenge into a WebView or cancels the validation. doInBackground calls
 * HomeTabsActivity.session.validate3Ds(cardId) and stores the SecureCodeResponse or any exception
 * in a TaskResponse. onPostExecute retries on BadBlockException and finishes with a toast when
 * there is no response. For an unsupported card it dismisses the progress dialog and, once the
 * user taps Ok, starts a ValidateCancelTask for the same card. A supported response puts its
 * secure code id into the ResponseBean made in onPreExecute and posts the payload through an
 * auto-submitting form, with JSValidate3DsObject exposed to the page.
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
import com.dravalor.masterpasslibrary.Validate3DsActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.data.JSValidate3DsObject;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.data.TaskResponse;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class Validate3DsTask extends
		AsyncTask<Void, Void, TaskResponse> {

	private Context context;
	long cardId;
	/**
	 * Created in onPreExecute, so it is null until the task has been executed; it is the object
	 * handed to the JavaScript bridge.
	 */
	private ResponseBean product;
	private TaskResponse taskResponse = new TaskResponse();
	private WebView webView;
	Activity activity;

	@Override
	protected void onPreExecute() {

		product = new ResponseBean();
		super.onPreExecute();

	}

	public Validate3DsTask(Activity activity, Context context, long cardId, WebView webView) {
		this.activity = activity;
		this.context = context;
		this.cardId = cardId;
		this.webView = webView;
	}

	@Override
	protected TaskResponse doInBackground(Void... voids) {
		try {
			SecureCodeResponse secureCodeResponse = HomeTabsActivity.session.validate3Ds(cardId);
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
			// A task runs only once, so the dialog gets a new instance built from the same
			// activity, context, card and WebView.
			AppHelper.showConfirmDialog(activity, new Validate3DsTask(activity, context, cardId, webView),
                    true);
		} else {
			// Exceptions other than BadBlockException leave the data unset, so they end up in the
			// null branch with the auth error toast.
			SecureCodeResponse secureCodeResponse = (SecureCodeResponse) taskResponse.getData();
			if (secureCodeResponse == null) {
				Toast.makeText(context, context.getString(StringIds2.authErrorMessage), Toast.LENGTH_LONG).show();
				activity.finish();
			} else if (secureCodeResponse.getCardSupported() == false) {
                // The progress dialog is a static field of Validate3DsActivity, so it is checked
                // for null and visibility; a dismiss failure is only logged.
                if ((Validate3DsActivity.progressDialog != null) && Validate3DsActivity.progressDialog.isShowing()) {
                    try {
                        Validate3DsActivity.progressDialog.dismiss();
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
                                // Acknowledging here does not finish the activity directly; the
                                // cancel task's own result handling decides whether the activity
                                // finishes.
                                new ValidateCancelTask(activity, cardId).execute();
                                break;

                        }
                    }
                };
                builder.setTitle(context.getString(StringIds2.alert_title)).setMessage(context.getString(StringIds2.secure_code_unavailable))
                        .setPositiveButton("Ok", dialogClickListener).setCancelable(false);
                builder.show();
            } else {
                product.setSecureCodeId(secureCodeResponse.getSecureCodeId());

                // The bridge also gets cardId, and it is added before loadData so the pages loaded
                // next can reach it as Nix.
                webView.addJavascriptInterface(new JSValidate3DsObject(activity, product, cardId), "Nix");
                final  String termUrl = AppHelper.environment.getBaseUrl() + "/secure_code.jsp";
                // The page's onload posts PaReq (the payload) and TermUrl (base URL plus
                // /secure_code.jsp) to the response URL, with MD left empty.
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
