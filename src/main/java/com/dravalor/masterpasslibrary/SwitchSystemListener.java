/*
 * Handles a dialog for QueryActivity: the negative button only closes the activity. The positive
 * button clears the cached "cards" and "receipts" tables, resets config entries 4 and 3 to 0, and
 * sets entry 2 from the current environment. It then closes HomeTabsActivity and this activity and
 * restarts from SplashActivity.
 */
package com.dravalor.masterpasslibrary;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;

class SwitchSystemListener implements DialogInterface.OnClickListener {
    final QueryActivity activity;

    SwitchSystemListener(QueryActivity queryActivity) {
        this.activity = queryActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                this.activity.finish();
                return;
            case DialogInterface.BUTTON_POSITIVE:
                LocalDatabase.clearTable("cards");
                LocalDatabase.clearTable("receipts");
                LocalDatabase.setConfig(4, 0L);
                LocalDatabase.setConfig(3, 0L);
                // Entry 2 becomes 0 when the environment id is 1 and 1 for any other id; for
                // example, id 2 stores 1L.
                if (AppHelper.environment.getEnvironmentId() == 1) {
                    LocalDatabase.setConfig(2, 0L);
                } else {
                    LocalDatabase.setConfig(2, 1L);
                }
                // HomeTabsActivity.instance must be non-null here, because it is finished without
                // a check before the splash screen starts.
                HomeTabsActivity.instance.finish();
                this.activity.finish();
                this.activity.startActivity(new Intent(this.activity, SplashActivity.class));
                return;
            default:
                return;
        }
    }
}
