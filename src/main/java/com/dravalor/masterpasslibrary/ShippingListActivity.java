/*
 * Lists the session's cached shipping addresses and records the one the user taps. Each resume
 * builds a fresh OptionAdapter over SessionCache.shippingAddresses, so an address added through
 * ShippingAddressActivity (opened by addShipping) shows when this screen returns. A tap stores the
 * chosen option's id in LocalDatabase under config 4 and closes the screen.
 */
package com.dravalor.masterpasslibrary;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dravalor.masterpasslibrary.adapter.OptionAdapter;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.cache.SessionCache;

public class ShippingListActivity extends ListActivity {

    /**
     * This screen's adapter. It is replaced on each resume.
     */
    private OptionAdapter addressAdapter;

    private void closeScreen() {
        this.finish();
    }

    public void addShipping(View v) {

        startActivity(new Intent(this, ShippingAddressActivity.class));

    }

    @Override
    public void onBackPressed() {

        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(Layouts.activity_shipping_list);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The position indexes the adapter built on the last resume, so it matches the rows on
        // screen.
        LocalDatabase.setConfig(4, addressAdapter.getOptionAt(position).id);
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {

        // The adapter is set on the ListView before super.onResume, so the list is rebuilt from
        // the cache every time the screen comes back.
        ListView listView = findViewById(android.R.id.list);
        addressAdapter = new OptionAdapter (this, SessionCache.shippingAddresses);
        listView.setAdapter(addressAdapter);

        super.onResume();
    }

    public void updateShipping(Context context) {

        // Does nothing until onResume has created an adapter. After that it replaces the adapter
        // through setListAdapter, using the given context.
        if (addressAdapter != null) {
            addressAdapter = new OptionAdapter(context, SessionCache.shippingAddresses);
            this.setListAdapter(addressAdapter);
        }

    }
}
