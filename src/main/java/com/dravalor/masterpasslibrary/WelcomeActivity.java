/*
 * Welcome screen whose buttons decide where the user goes next. proceed picks ProfileTabsActivity,
 * PasswordActivity or EnterPasswordActivity and closes the welcome screen; skip, back and the home
 * arrow only close it.
 */
package com.dravalor.masterpasslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Shared close path for skip and back.
     */
    private void closeWelcome() {
        finish();
    }

    @Override
    public void onBackPressed() {
        closeWelcome();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Requires a theme that supplies an action bar; getSupportActionBar returns null
        // otherwise.
        ActionBar bar = getSupportActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * Routing order: the "authed" preference wins. Next, no profile password (config 6) leads to
     * password creation; otherwise the user enters the existing password. The welcome screen
     * closes in every case.
     */
    public void proceed(View view) {
        if (AppHelper.getBooleanPreference(this, "authed")) {
            startActivity(new Intent(WelcomeActivity.this, ProfileTabsActivity.class));
        } else if (LocalDatabase.getConfig(6) == 0) {
            startActivity(new Intent(WelcomeActivity.this, PasswordActivity.class));
        } else {
            startActivity(new Intent(WelcomeActivity.this, EnterPasswordActivity.class));
        }
        finish();
    }

    public void skip(View view) {
        closeWelcome();
    }
}
