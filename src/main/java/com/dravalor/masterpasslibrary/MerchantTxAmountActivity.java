/*
 * Merchant amount screen with an up button that finishes it. setAmount asks how the payment will
 * be taken: via social media or face to face. Both choices go to the same
 * MerchantAmountClickListener, which is given this activity.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

public class MerchantTxAmountActivity extends AppCompatActivity {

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
        this.setContentView(LayoutIds2.merchantTxAmountActivity);
        getSupportActionBar().show();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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

    public void setAmount(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        MerchantAmountClickListener listener = new MerchantAmountClickListener(this);
        // setCancelable(false) blocks the back key and taps outside, so the dialog closes only
        // through one of its two buttons.
        builder.setTitle("Payment Method").setPositiveButton("Via Social Media", listener).setNegativeButton("Face 2 Face", listener).setCancelable(false).show();
    }
}
