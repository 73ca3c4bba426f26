/*
 * Deletes the same two payload preferences that HomeTabsActivity.handlePayload reads, then
 * finishes without ever setting a layout.
 */
package com.dravalor.masterpasslibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravalor.masterpasslibrary.utils.AppHelper;

/**
 * Clears any pending notification payload and closes.
 */
public class ClearNotifyActivity extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.removePreference(this, "payloadAction");
        AppHelper.removePreference(this, "payloadData");
        this.finish();
    }
}
