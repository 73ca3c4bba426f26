/*
 * Runs SyncManager.syncData off the main thread. Then, on the main thread, it sets
 * AppHelper.enabled and refreshes whichever list fragments exist.
 */
package com.dravalor.masterpasslibrary.utils;

import android.os.AsyncTask;

import com.dravalor.masterpasslibrary.fragment.CardListFragment;
import com.dravalor.masterpasslibrary.fragment.ReceiptsFragment;

/**
 * The background sync started by AppHelper.startSync: profile, cards, receipts and push
 * registration. Once it is over the profile menu is enabled and the home lists show what it stored.
 */
public class DataLoadTask extends AsyncTask<Void, Void, Void> {

	@Override
	protected Void doInBackground(Void... voids) {
		try {
			SyncManager.syncData(AppHelper.appContext);
		} catch (Exception ex) {
			// A failed sync leaves the stored data as it was.
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Set even after a failed sync, since onPostExecute runs either way.
		AppHelper.enabled = true;
		// The static instance fields are null when that tab has not been created, so only existing
		// lists are refreshed.
		if (CardListFragment.instance != null) {
			CardListFragment.instance.refreshList(AppHelper.appContext);
		}
		if (ReceiptsFragment.instance != null) {
			ReceiptsFragment.instance.refreshList(AppHelper.appContext);
		}
	}
}
