/*
 * Shows one locally stored receipt as HTML in a web view, found by the "receiptId" extra. It also
 * offers a menu action that deletes that receipt from the local database and closes the screen.
 * When the lookup returns null, a short toast is shown and the activity finishes.
 */
package com.dravalor.masterpasslibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.Receipt;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class ReceiptActivity extends AppCompatActivity {

    /**
     * Holds the id read from the intent, -1 when the extra is absent; the delete action reuses it.
     */
    private long receiptId = 0;
    private Receipt receipt = null;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_receipt);

        webView = findViewById(ViewIds.receipt_web_view);
        getSupportActionBar().show();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        receiptId = getIntent().getLongExtra("receiptId", -1);
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
        receipt = LocalDatabase.getReceipt(receiptId);
        if (null == receipt) {
            Toast.makeText(this, "Missing Receipt", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // the HTML passed to the web view is the value from getHtmlContent()
            webView.loadData(receipt.getHtmlContent(), "text/html", "UTF-8");
        }
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(Menus.receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == ViewIds.action_delete_receipt) {
            // Deletion uses the same stored id as the lookup, so it removes the record that was
            // shown.
            LocalDatabase.deleteReceipt(receiptId);
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
