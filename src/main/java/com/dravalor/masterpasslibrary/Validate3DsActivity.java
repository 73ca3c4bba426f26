package com.dravalor.masterpasslibrary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.tasks.Validate3DsTask;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class Validate3DsActivity extends AppCompatActivity {

    WebView webView;

    com.dravalor.masterpasslibrary.data.BillingAddress card;

    /**
     * Static so code outside this activity can dismiss it. Each onCreate replaces it.
     */
    public static ProgressDialog progressDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestFeature must come before any content is set. Calling it later throws
        // AndroidRuntimeException.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

        super.onCreate(savedInstanceState);

        this.setContentView(Layouts.activity_validate_3ds);

        // if the libray is not initialized, for some reason call init
        if(AppHelper.environment == null || HomeTabsActivity.session == null){
            AppHelper.initialize(this);
        }

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // look up the card by the id passed in
        card = LocalDatabase.getCard(this.getIntent().getLongExtra("cardId", 0));

        // prepare the progress dialog
        progressDialog = new ProgressDialog(this);
        // Not cancellable, so it stays until code dismisses it.
        progressDialog.setTitle(this.getString(Strings.validate_3ds_title));
        progressDialog.setMessage(this.getString(Strings.validate_3ds_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        webView = this.findViewById(ViewIds.validate_3ds_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Initial zoom of 140 percent.
        webView.setInitialScale(140);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // Hide the zoom controls for HONEYCOMB+
        // Honeycomb and later use Validate3DsZoomDisabler. Older versions reach the controller by
        // reflection, and a failure there is only logged, leaving the controls visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new Validate3DsZoomDisabler(this).run();
        } else {
            // Hide the zoom controls for pre-HONEYCOMB
            try {
                java.lang.reflect.Method method = webView.getClass().getMethod("getZoomButtonsController");
                // getZoomButtonsController takes no arguments, so it is invoked with a null
                // argument array.
                ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method.invoke(webView, null);
                zoomButtonsController.getContainer().setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        webView.setWebViewClient(new Validate3DsWebViewClient(this));

        webView.setWebChromeClient(new Validate3DsChromeClient(this, this));

        // kick off the validate 3Ds task
        new Validate3DsTask(this, this, card.id, webView).execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                confirmCancel();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // asks the user to confirm cancelling
    private void confirmCancel() {

        // One listener serves both buttons, so it must tell them apart by the button it receives.
        Validate3DsCancelListener listener = new Validate3DsCancelListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Warning: Canceling will remove this card from your profile")
                .setPositiveButton(Strings.dialog_yes, listener)
                .setNegativeButton(Strings.dialog_no, listener)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super. The screen can only be left through the cancel dialog.
        confirmCancel();
    }


}
