/*
 * Sends the fragment's contact to the session on a background thread, either as an update or as a
 * new record. On success it writes the contact into SessionCache. The progress dialog is shown in
 * onPreExecute and dismissed in onUpdateResult. The response status selects one of three outcomes:
 * the cache is updated and the buttons are swapped, the user is sent to sign in, or an error toast
 * is shown.
 */
package com.dravalor.masterpasslibrary.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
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

public class ContactUpdateTask extends AsyncTask<Void, Void, StatusResponse> {
    /**
     * This is written in updateInBackground. Only a BadBlockException stored here is acted on; a
     * ServerException or CryptoException leaves the result null, so the only visible effect is the
     * dismissed dialog.
     */
    private Exception error;
    final ContactFragment fragment;
    public ContactUpdateTask(ContactFragment fragment) {
        this.fragment = fragment;
    }

    private ProgressDialog progressDialog;

    /**
     * fragment.contact is read on the background thread and sent as it is at that moment. Each of
     * the three checked exceptions gives a null result.
     */
    protected StatusResponse updateInBackground(Void... params) {
        try{
        return HomeTabsActivity.session.updateContact(fragment.contact);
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

    protected void onUpdateResult(StatusResponse result) {
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(error instanceof BadBlockException){
            AppHelper.showRetryDialog(fragment.getActivity(), new ContactUpdateTask
                    (fragment));
        }
        else if (result != null) {

            // 1: updated, 3: session expired and sign-in is needed
            if (result.getStatus() == 1) {
                // The cached name joins the first and last names with one space, for example "A"
                // and "B" give "A B".
                SessionCache.name = fragment.contact.firstName + " "
                        + fragment.contact.lastName;
                if (fragment.isUpdateMode) {
                    SessionCache.info = fragment.contact;
                } else {
                    // In create mode, the id returned by the server is written into the fragment's
                    // own contact object before it is cached. Because of this, the same object
                    // carries the id if it is sent again.
                    fragment.contact.id = result.getDataId();
                    SessionCache.info = fragment.contact;
                }
                Toast.makeText(fragment.getActivity(),
                        "Updated Contact Details", Toast.LENGTH_SHORT).show();
                // After a successful save, the update button is shown and the create button is
                // hidden, whichever mode was used.
                fragment.updateButton.setVisibility(View.VISIBLE);
                fragment.createButton.setVisibility(View.GONE);
            } else if (result.getStatus() == 3) {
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

        return updateInBackground(arg0);
    }

    @Override
    protected void onPostExecute(StatusResponse result) {
        onUpdateResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so it stays on screen until onUpdateResult dismisses it.
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setTitle("Updating Contact");
        progressDialog.setMessage(fragment.getString(StringIds.progress_message));
        progressDialog.setCancelable(false);

        progressDialog.show();

    }

}
