/*
 * Runs the 3-D Secure authentication request for one card off the main thread and, when it
 * succeeds, sends a WebView to the returned URL. doInBackground calls
 * HomeTabsActivity.session.authenticate3Ds(cardId) and wraps either the SecureCodeResponse or the
 * thrown exception in a TaskResponse. onPostExecute then takes one of three paths. A
 * BadBlockException offers a fresh task through a confirm dialog, a missing or unsupported
 * response shows a toast and finishes the activity, and a supported one loads an auto-submitting
 * form that posts the payload. onPreExecute must run before onPostExecute because it creates the
 * ResponseBean that the WebView bridge receives.
 */
package com.dravalor.masterpasslibrary.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import com.dravalor.card.SecureCodeResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.Auth3DsActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.data.JSAuth3DsObject;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.data.TaskResponse;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class Auth3DsTask extends AsyncTask<Void, Void, TaskResponse> {

    private Activity activity;
    private long cardId;
    private Context context;
    /**
     * Created in onPreExecute, not in the constructor, so it is non-null only after the task has
     * been executed; it later carries the secure code id to the JavaScript bridge.
     */
    private ResponseBean product;
    private TaskResponse taskResponse = new TaskResponse();
    private WebView webView;

    @Override
    protected void onPreExecute() {
        product = new ResponseBean();
        super.onPreExecute();
    }

    public Auth3DsTask(Activity activity, Context context, long cardId, WebView webView) {
        this.activity = activity;
        this.context = context;
        this.cardId = cardId;
        this.webView = webView;
    }

    @Override
    protected TaskResponse doInBackground(Void... voids) {
		try {
			SecureCodeResponse secureCodeResponse = HomeTabsActivity.session.authenticate3Ds(cardId);
			taskResponse.setData(secureCodeResponse);
		} catch (final Exception ex) {
			// Any exception is captured, not only network ones, so onPostExecute can branch on its
			// type; the data stays null in that case.
			taskResponse.setException(ex);
			ex.printStackTrace();
		}
        return taskResponse;
    }

    @Override
    protected void onPostExecute(TaskResponse taskResponse) {
		if (taskResponse.getException() != null
				&& taskResponse.getException() instanceof BadBlockException) {
			// A task instance can execute only once, so the retry offered by the dialog is a new
			// instance built from the same arguments.
			AppHelper.showConfirmDialog(activity, new Auth3DsTask(activity, context, cardId, webView),
					true);
		} else {
			// This branch also handles every exception other than BadBlockException; in that case
			// the data was never set, so secureCodeResponse is null here.
			SecureCodeResponse secureCodeResponse = (SecureCodeResponse) taskResponse.getData();
			if (secureCodeResponse == null || secureCodeResponse.getCardSupported() == false) {
                // A null response selects authErrorMessage, while a response whose cardSupported
                // is false selects secure_code_unavailable.
                Toast.makeText(context, context.getString(secureCodeResponse == null ? StringIds2.authErrorMessage : StringIds2.secure_code_unavailable), Toast.LENGTH_LONG).show();
                // The loading dialog is a static field of Auth3DsActivity, so it is checked before
                // dismissal; a failed dismiss is only logged, so finish() still runs.
                if ((Auth3DsActivity.loadingDialog != null)
                        && Auth3DsActivity.loadingDialog.isShowing()) {
                    try {
                        Auth3DsActivity.loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity.finish();
            } else {
                product.setSecureCodeId(secureCodeResponse.getSecureCodeId());
                // The bridge is added before loadData so the pages loaded next can reach it under
                // the name Nix; product already holds the secure code id set on the line above.
                webView.addJavascriptInterface(new JSAuth3DsObject(activity, product), "Nix");
                final  String termUrl = AppHelper.environment.getBaseUrl() + "/secure_code.jsp";
                // The page's onload posts PaReq (the response payload) and TermUrl to the response
                // URL, with MD left empty; TermUrl is the environment base URL plus
                // /secure_code.jsp.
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
