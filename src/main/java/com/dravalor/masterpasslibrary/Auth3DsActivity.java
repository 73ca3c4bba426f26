/*
 * Runs 3-D Secure authentication for the stored default card inside a WebView. onCreate shows a
 * non-cancellable loading dialog and configures the WebView for JavaScript and zoom while hiding
 * the zoom controls. It then attaches the app's web and chrome clients and finally starts
 * Auth3DsTask with the card id and the WebView. The loading dialog is static and is not dismissed
 * here, so it stays reachable from other classes. Up simply finishes.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.tasks.Auth3DsTask;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.lang.reflect.Method;

public class Auth3DsActivity extends AppCompatActivity {
	/**
	 * Created and shown in onCreate and never dismissed in this class.
	 */
	public static ProgressDialog loadingDialog;

	private BillingAddress defaultCard;
	WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before super.onCreate and setContentView add content.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);

		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_auth_3ds);

		if ((AppHelper.environment == null) || (HomeTabsActivity.session == null)) {
			AppHelper.initialize(this);
		}

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Precondition: a default card must exist, because its id is passed to Auth3DsTask at the
		// end of onCreate.
		defaultCard = LocalDatabase.getDefaultCard();

		loadingDialog = new ProgressDialog(this);

		loadingDialog.setTitle(getString(Strings.auth_3ds_loading_title));
		loadingDialog.setMessage(getString(Strings.auth_3ds_loading_message));
		loadingDialog.setCancelable(false);
		loadingDialog.show();

		webView = findViewById(ViewIds.auth_web_view);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The initial scale is given in percent, so the page opens at 140%.
		webView.setInitialScale(140);
		webSettings.setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

		// From Honeycomb on, Auth3DsZoomDisabler handles the controls. If the reflective lookup on
		// older platforms throws, the error is printed and the controls stay visible.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new Auth3DsZoomDisabler(this).run();
		} else {
			// older platforms only expose the zoom controls through a hidden method
			try {
				Method getZoomControls = webView.getClass().getMethod("getZoomButtonsController");
				Object zoomControls = getZoomControls.invoke(webView);
				((ZoomButtonsController)zoomControls).getContainer().setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		webView.setWebViewClient(new Auth3DsWebViewClient(this));
		webView.setWebChromeClient(new Auth3DsChromeClient(this, this));

		// Started last, after both clients are attached, so page loads from the task pass through
		// them.
		new Auth3DsTask(this, this, defaultCard.id, webView).execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	finish();
	            return true;
	        default:return super.onOptionsItemSelected(item);
	    }
	}
}
