/*
 * Lets a merchant enter an id, stores it in preferences, then moves on to the amount screen. When
 * a non-empty "merchantId" preference already exists, onCreate forwards straight to
 * MerchantTxAmountActivity and finishes, so this screen is shown only until an id is saved.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.utils.AppHelper;

public class MerchantActivity extends AppCompatActivity {

    private EditText merchantIdInput;

    private void closeScreen() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds2.merchantActivity);
        getSupportActionBar().show();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.merchantIdInput = findViewById(ViewIds2.merchantIdInput);
        // finish does not stop onCreate, so the views above are still set up and the screen closes
        // after onCreate returns.
        if (!AppHelper.getStringPreference(this, "merchantId").isEmpty()) {
            startActivity(new Intent(this, MerchantTxAmountActivity.class));
            this.finish();
        }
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

    public void setUpAccount(View view) {
        Toast.makeText(this, "Account Set up", Toast.LENGTH_LONG).show();
        // The typed text is stored as is. An empty string leaves the value empty, so onCreate will
        // not redirect the next time.
        AppHelper.putStringPreference(this, "merchantId", this.merchantIdInput.getText().toString());
        startActivity(new Intent(this, MerchantTxAmountActivity.class));
        this.finish();
    }
}
