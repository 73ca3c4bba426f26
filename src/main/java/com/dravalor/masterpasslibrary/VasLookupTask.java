/*
 * Sends the activity's product code, the text in its input field and the product's VAS profile id
 * to the shared session's vasLookup, then acts on the reply. It reuses the activity's own
 * progressDialog, setting it up before the call and dismissing it afterwards. A found code opens
 * ProductActivity and closes this activity. A reply without a code shows its message along with
 * the merchant name.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.AsyncTask;

import com.dravalor.card.PaymentOptionsResponse;
import com.dravalor.error.BadBlockException;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class VasLookupTask extends AsyncTask<Void, Void, PaymentOptionsResponse> {

    public VasLookupTask(VasActivity activity) {
        this.activity = activity;
    }

    final VasActivity activity;
    /**
     * Any exception from the lookup is kept here, but only BadBlockException changes what the UI
     * does.
     */
    private Exception error;

    protected PaymentOptionsResponse lookupVas(Void... params) {

        PaymentOptionsResponse product = null;

        try {
            product = HomeTabsActivity.session.vasLookup(activity.product.getCode(), activity.inputField.getText()
                    .toString(), activity.product.getVasProfileId());
        } catch (Exception ex) {
            ex.printStackTrace();
            error = ex;
        }
        return product;
    }

    protected void showVasResult(PaymentOptionsResponse response) {
        if (activity.progressDialog.isShowing()) {
            try {
                activity.progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // BadBlockException shows a retry dialog with a new task, because this one has already
        // run.
        if (error instanceof BadBlockException) {
            VasLookupTask task = new VasLookupTask(activity);
            AppHelper.showRetryDialog(activity, task);
        } else if (response != null) {

            // Reached only with a non-null reply; a null reply without BadBlockException leaves
            // nothing on screen but the dismissed dialog.
            if (response.hasCodeInfo()) {
                ResponseBean product = AppHelper.toResponseBean(response.getCodeInfo());

                Intent intent = new Intent(activity, ProductActivity.class);
                intent.putExtra("product", product);
                activity.startActivity(intent);
                activity.finish();
            } else {

                // The reply's message is passed to the dialog together with the product's merchant
                // name.
                activity.showMessageDialog(response.getMessage(),
                        activity.product.getMerchantName());

            }
        }
    }

    @Override
    protected PaymentOptionsResponse doInBackground(Void[] params) {

        return lookupVas(params);
    }

    @Override
    protected void onPostExecute(PaymentOptionsResponse result) {
        showVasResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog belongs to the activity, so the title and message set here stay on it after
        // this task ends.
        activity.progressDialog.setTitle("Contacting " + activity.product.getMerchantName());
        activity.progressDialog.setMessage(activity.getString(R.string.waitMessage));
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
