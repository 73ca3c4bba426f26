/*
 * Background task that sends an SMS through the activity and then wipes local account state: the
 * cards and receipts tables, three config entries reset to 0L, and the stored registration_id
 * preference. The SMS goes out before anything is cleared.
 */
package com.dravalor.masterpasslibrary;

import android.os.AsyncTask;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class LogoutTask extends AsyncTask<Void, Void, Void> {
    final SmsActivity activity;

    LogoutTask(SmsActivity activity) {
        this.activity = activity;
    }

    protected Void logout(Void... voids) {
        activity.sendSms(activity.recipient, activity.smsBody);

        LocalDatabase.clearTable("cards");
        LocalDatabase.clearTable("receipts");
        LocalDatabase.setConfig(4, 0L);
        LocalDatabase.setConfig(3, 0L);
        LocalDatabase.setConfig(5, 0L);
        AppHelper.removePreference(activity, "registration_id");

        return null;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return logout(voids);
    }
}
