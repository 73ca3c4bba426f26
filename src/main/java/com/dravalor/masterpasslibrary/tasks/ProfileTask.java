/*
 * Fetches the user's profile on a background thread while a modal progress dialog is shown, then
 * caches it and opens the profile screen. doInBackground does not throw. It stores a
 * BadBlockException, ServerException or CryptoException in except, and onPostExecute reads that
 * field after dismissing the dialog. A BadBlockException offers a retry, and any other stored
 * exception shows a toast. A non-null profile is copied into LocalDatabase and SessionCache, then
 * ProfileTabsActivity starts and this activity finishes.
 */
package com.dravalor.masterpasslibrary.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravalor.card.RegistrationRequest;
import com.dravalor.error.BadBlockException;
import com.dravalor.error.CryptoException;
import com.dravalor.error.ServerException;
import com.dravalor.masterpasslibrary.HomeTabsActivity;
import com.dravalor.masterpasslibrary.ProfileTabsActivity;
import com.dravalor.masterpasslibrary.StringIds2;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class ProfileTask extends AsyncTask<Void, Void, RegistrationRequest> {

	private Activity activity;
	/**
	 * Written only in doInBackground and read in onPostExecute, which AsyncTask runs after the
	 * background step completes.
	 */
	private Exception except;
	private ProgressDialog dialog;

	public ProfileTask(Activity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	protected RegistrationRequest doInBackground(Void... response) {
		RegistrationRequest profile = null;
		try {
			profile = HomeTabsActivity.session.getProfile();
		} catch (BadBlockException e) {
			except = e;
		} catch (ServerException e) {
			except = e;
		} catch (CryptoException e) {
			except = e;
		}
		return profile;
	}

	@Override
	protected void onPostExecute(RegistrationRequest response) {
		if (dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// If no exception was stored and the profile is null, nothing happens beyond dismissing
		// the dialog.
		if (except instanceof BadBlockException) {
			AppHelper.showRetryDialog(activity, new ProfileTask(activity, dialog));
		} else if (except != null) {
			Toast.makeText(activity, "Error, please try again", Toast.LENGTH_SHORT).show();
		} else if (response != null) {
			if (response.hasPassword() && response.getPassword() != null) {
				// Config key 6 is set to 1 only when the profile has a password and that password
				// is non-null.
				LocalDatabase.setConfig(6, 1L);
			}
			if (response.hasContact()) {
				SessionCache.setInfo(response.getContact());
			}
			if (response.hasBillingList()) {
				SessionCache.loadBillingAddresses(response.getBillingList());
			}
			if (response.hasShippingList()) {
				SessionCache.loadShippingAddresses(response.getShippingList());
			}
			Intent intent = new Intent(activity, ProfileTabsActivity.class);
			// Forwards the tab index this activity was started with, defaulting to 0, so the
			// profile screen opens on that tab.
			intent.putExtra("profile_tab", activity.getIntent().getIntExtra("profile_tab", 0));
			activity.startActivity(intent);
			activity.finish();

		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		//create ProgressDialog and display it
		dialog = new ProgressDialog(activity);
		// This replaces any dialog passed to the constructor, so onPostExecute dismisses the one
		// created here; it is not cancelable, so it stays up until the result arrives.
		dialog.setTitle("Fetching Profile");
		dialog.setMessage(activity.getString(StringIds2.fetching_profile));
		dialog.setCancelable(false);
		dialog.show();
	}

}
