/*
 * Runs a web-based card verification step for the product passed in the "product" extra, using the
 * default card from the local database. onCreate first shows a non-cancelable progress dialog held
 * in a public static field. It then sets up a JavaScript-enabled web view that allows zoom while
 * hiding the zoom buttons, and attaches custom web and chrome clients. Last, it starts a
 * SecureCodeTask with the card id, the product, the amount to charge and the web view.
 */
package com.dravalor.masterpasslibrary;

import android.annotation.SuppressLint;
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
import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.tasks.SecureCodeTask;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class SecureCodeActivity extends AppCompatActivity {
    /**
     * Static, so it refers to the dialog of the most recently created instance.
     */
    public static ProgressDialog progressDialog;
    WebView webView;
    private ResponseBean product;
    private BillingAddress defaultCard;

    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_secure_code);
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        product = (ResponseBean) getIntent().getExtras().get("product");
        // defaultCard.id is read below, so a default card must exist
        defaultCard = LocalDatabase.getDefaultCard();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(this.getString(Strings.secure_code_loading_title));
        progressDialog.setMessage(this.getString(Strings.secure_code_loading_message));
        progressDialog.setCancelable(false);
        // Not cancelable, so it stays on screen until code dismisses it.
        progressDialog.show();

        webView = findViewById(ViewIds.secure_code_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The initial scale is given in percent, here 140.
        webView.setInitialScale(140);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setScrollBarStyle(android.webkit.WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // run() is called directly, so it executes now on this thread rather than being
            // posted.
            new DisableZoomRunnable(this).run();
        } else {
            // older platforms: hide the zoom buttons through reflection
            try {
                Method method = webView.getClass().getMethod("getZoomButtonsController");
                ZoomButtonsController zoomButtonsController = (ZoomButtonsController) method.invoke(webView);
                zoomButtonsController.getContainer().setVisibility(View.GONE);
            } catch (Exception e) {
                // Reflection failures are only logged, and setup continues.
                e.printStackTrace();
            }
        }

        webView.setWebViewClient(new SecureCodeWebViewClient(this));
        webView.setWebChromeClient(new SecureCodeChromeClient(this, this));
        // An empty amount passes null; with a tip the sum is passed, e.g. "10.50" plus a tip of
        // 2.00 gives "12.50"; otherwise the amount string goes as is.
        if ("".equals(product.getAmount())) {
            new SecureCodeTask(this, this, defaultCard.id, product, null, webView).execute();
        } else if (product.isRequestTip()) {
            // new BigDecimal throws NumberFormatException if the amount is not numeric.
            BigDecimal totalAmount = new BigDecimal(product.getAmount()).add(product.getTipAmount());
            new SecureCodeTask(this, this, defaultCard.id, product, totalAmount.toString(), webView).execute();
        } else {
            new SecureCodeTask(this, this, defaultCard.id, product, product.getAmount(), webView).execute();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
