/*
 * Merchant transaction screen whose menu can forget the stored merchant id. Reset removes the
 * "merchantId" preference and reopens MerchantActivity, which then asks for a new id because its
 * redirect needs a non-empty value.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dravalor.masterpasslibrary.utils.AppHelper;

public class MerchantTxActivity extends AppCompatActivity {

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
        this.setContentView(LayoutIds2.merchantTxActivity);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.merchantTx, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean ret = true;
        if (id == android.R.id.home) {
            finish();
        } else if (id == ViewIds2.actionResetMerchant) {
            // Must be removed before MerchantActivity starts, otherwise its onCreate would
            // redirect straight back to the amount screen.
            AppHelper.removePreference(this, "merchantId");
            startActivity(new Intent(this, MerchantActivity.class));
            finish();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }
}
