/*
 * Lists the stored cards so the user can pick one, with acceptance filters (accepted cards,
 * accepted payments, on-us only) read from the intent. onResume rebuilds the adapter from the
 * local database each time, so cards added through AddCardActivity appear on return. Tapping a
 * card that AppHelper.matchesCard accepts makes it the default card and closes the screen. A
 * rejected tap leaves everything unchanged. The adapter lives in a static field that updateAdapter
 * can also replace.
 */
package com.dravalor.masterpasslibrary;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dravalor.masterpasslibrary.adapter.CardListAdapter;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.List;

public class SelectCardActivity extends ListActivity {
    public static SelectCardActivity instance;
    /**
     * Static, so it is shared by all instances and stays set after this one is gone;
     * onListItemClick reads it.
     */
    private static CardListAdapter cardAdapter;
    private String acceptedCards, acceptedPayments;
    private boolean onUsOnly;

    private void finishActivity() {
        finish();
    }

    /**
     * Does nothing until onResume has created an adapter; after that it rebuilds the adapter with
     * the given context and the same filters.
     */
    public void updateAdapter(Context context) {
        if (null != cardAdapter) {
            List<BillingAddress> cards = LocalDatabase.getCards();
            cardAdapter = new CardListAdapter(context, cards, acceptedCards, acceptedPayments, onUsOnly);
            setListAdapter(cardAdapter);
        }
    }

    public void addCard(View view) {
        Intent myIntent = new Intent(this, AddCardActivity.class);
        myIntent.putExtra("intx", true);
        startActivity(myIntent);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_select_card);
        instance = this;
        Intent intent = getIntent();
        acceptedCards = intent.getStringExtra("acceptedCards");
        acceptedPayments = intent.getStringExtra("acceptedPayments");
        // Defaults to true when the "onUs" extra is missing.
        onUsOnly = intent.getBooleanExtra("onUs", true);
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // The position indexes whichever adapter onResume or updateAdapter built last.
        BillingAddress card = cardAdapter.getCardAt(position);
        // A card that fails the check is ignored: the screen stays open and the default card is
        // unchanged.
        if (AppHelper.matchesCard(card, this, acceptedCards, acceptedPayments, onUsOnly)) {
            LocalDatabase.setDefaultCard(card);
            finish();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home: // action bar up button closes the screen
                finishActivity();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    protected void onResume() {
        // The list view with id android.R.id.list from the layout is the one ListActivity manages;
        // it is filled before super.onResume() runs.
        ListView listView = findViewById(android.R.id.list);
        cardAdapter = new CardListAdapter(this, LocalDatabase.getCards(), acceptedCards, acceptedPayments, onUsOnly);
        listView.setAdapter(cardAdapter);
        super.onResume();
    }
}
