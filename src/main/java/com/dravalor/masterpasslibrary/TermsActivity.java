/*
 * Shows the terms page in a WebView, loading the address held in the terms_url string resource.
 * The action bar's Up button finishes the screen, the same as back.
 */
package com.dravalor.masterpasslibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;

public class TermsActivity extends AppCompatActivity {

    private void closeScreen() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // finish() is called first, then the default back handling runs.
        closeScreen();
        super.onBackPressed();
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(Layouts.activity_terms);

        String url = this.getString(Strings.terms_url);

        WebView  view = this.findViewById(ViewIds.terms_web_view);
        view.loadUrl(url);

        // The action bar is shown explicitly and Up is enabled, so the home item reaches
        // onOptionsItemSelected.
        getSupportActionBar().show();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
}
