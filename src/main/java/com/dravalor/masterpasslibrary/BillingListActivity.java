/*
 * Shows the session's cached billing addresses as a selectable list, lets the user open the screen
 * for adding one, and records the picked address before closing. The adapter is rebuilt in every
 * onResume from SessionCache.billingAddresses, so an address added on the add screen is listed
 * when the user comes back. The running screen is published through a static field so other code
 * can call updateBilling, and the adapter is static as well, shared between onResume,
 * updateBilling and onListItemClick.
 */
package com.dravalor.masterpasslibrary;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dravalor.masterpasslibrary.adapter.SelectionAdapter;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class BillingListActivity extends ListActivity {

    /**
     * Set in onCreate to the most recently created screen; nothing in this class clears it when
     * the screen finishes.
     */
    public static BillingListActivity instance;
    private static SelectionAdapter adapter;

    private void closeScreen() {
        this.finish();
    }

    public void addBilling(View view) {
        Intent addCardIntent = new Intent(this, BillingAddressActivity.class);
        startActivity(addCardIntent);
    }

    @Override
    public void onBackPressed() {
        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds2.billingListActivity);
        instance = this;
        // Shared state is rebuilt only when either global is missing, so this list can open even
        // if the home screen's onCreate has not run in this process.
        if(AppHelper.environment == null || HomeTabsActivity.session == null)
            AppHelper.initialize(this);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Saves the chosen address id under config key 3; position indexes whichever adapter was
        // built last, in onResume or updateBilling.
        LocalDatabase.setConfig(3, adapter.getItemAt(position).id);
        this.finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean ret = true;
        switch (id) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onResume() {
        ListView lv = findViewById(android.R.id.list);
        adapter = new SelectionAdapter(this, SessionCache.billingAddresses);
        lv.setAdapter(adapter);
        super.onResume();
    }

    public void updateBilling(Context ctx) {
        // Does nothing until the first onResume has created an adapter.
        if(adapter != null) {
            adapter = new SelectionAdapter(ctx, SessionCache.billingAddresses);
            this.setListAdapter(adapter);
        }
    }

}
