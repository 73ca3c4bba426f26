/*
 * Removes the fragment's selected shipping address through the session on a background thread,
 * with a progress dialog shown meanwhile. AsyncTask calls onPreExecute, doInBackground and
 * onPostExecute in that order, and the work is passed on to removeInBackground and onRemoveResult.
 * A status of 1 updates the cache and reloads the list. A status of 3 sends the user to sign in.
 * Any other status shows an error toast.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.core.message.StatusResponse;
import com.dravalor.masterpasslibrary.EnterPasswordActivity;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.StringIds;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class ShippingRemoveTask extends AsyncTask<Void, Void, StatusResponse> {
    /**
     * This is written on the background thread. Only a BadBlockException leads to any action; the
     * other two stored errors leave the result null and nothing is shown.
     */
    private Exception error;
    final ShippingListFragment fragment;
    public ShippingRemoveTask(ShippingListFragment fragment) {
        this.fragment = fragment;
    }

    private ProgressDialog progressDialog;

    /**
     * selectedAddress is read when the background thread runs, so the address removed is the one
     * selected at that moment. Each of the three checked exceptions gives a null result.
     */
    protected StatusResponse removeInBackground(Void... params) {
        try{
        return HomeTabsActivity.session.removeShippingAddress(fragment.selectedAddress.id);
        } catch (BadBlockException e1) {
            error = e1;
        }
        catch (ServerException e1) {
            error = e1;
        }
        catch (CryptoException e1) {
            error = e1;
        }
        return null;
    }

    protected void onRemoveResult(StatusResponse result) {
        // A failure while dismissing is printed and swallowed, so the result branches below still
        // run.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(error instanceof BadBlockException){
            AppHelper.showRetryDialog(fragment.getActivity(), new ShippingRemoveTask
                    (fragment));
        }
       else  if (result != null) {

            // 1: removed, 3: session expired and sign-in is needed
            if (result.getStatus() == 1) {
                // The cache is updated before reloadList, because the rebuilt adapter reads
                // SessionCache.shippingAddresses.
                SessionCache.removeShippingAddress(fragment.selectedAddress.id);
                SessionCache.refreshShippingSummaries();
                Toast toast = Toast.makeText(fragment.getActivity(),
                        "Removed Shipping Address", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                fragment.reloadList(fragment.getActivity());
            } else if (result.getStatus() == 3) {
                // Status 3 clears the "authed" preference, opens EnterPasswordActivity and
                // finishes the host activity.
                AppHelper.putBooleanPreference(fragment.getActivity(), "authed", false);
                Toast.makeText(fragment.getActivity(), "Please sign in to continue", Toast.LENGTH_LONG)
                        .show();
                Intent intent = new Intent(fragment.getActivity(), EnterPasswordActivity.class);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            } else {
                Toast.makeText(fragment.getActivity(), "Error, Please try again",
                        Toast.LENGTH_SHORT).show();
            }
        }


    }


    @Override
    protected StatusResponse doInBackground(Void... arg0) {

        return removeInBackground(arg0);
    }

    @Override
    protected void onPostExecute(StatusResponse result) {
        onRemoveResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onRemoveResult depends on this dialog having been created here. Making it non-cancelable
        // keeps it on screen until the result arrives.
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setTitle("Removing Shipping Address");
        progressDialog.setMessage(fragment.getString(StringIds.progress_message));
        progressDialog.setCancelable(false);

        progressDialog.show();

    }

}
