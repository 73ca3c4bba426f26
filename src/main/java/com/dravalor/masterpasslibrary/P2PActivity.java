/*
 * Person-to-person payment screen that holds an image view for a QR code and starts P2PPaymentTask
 * as soon as it is created. When the environment or session is missing, shared state is
 * initialised first, so it is in place before the task starts.
 */
package com.dravalor.masterpasslibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import com.dravalor.masterpasslibrary.utils.AppHelper;

public class P2PActivity extends AppCompatActivity {

    ImageView qrImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds2.p2pActivity);
        this.qrImage = findViewById(ViewIds2.qrImage);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Initialisation happens after the layout and action bar are set up but before the task is
        // created.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
        // A new task is started each time onCreate runs, and it is given this activity.
        new P2PPaymentTask(this).execute(new Void[0]);
    }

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
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
