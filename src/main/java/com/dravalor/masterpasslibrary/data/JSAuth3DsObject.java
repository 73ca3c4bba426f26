/*
 * Bridges the 3-D Secure web page back into the app. The page's script calls handle with the
 * PaRes, which is stored on the response bean and sent as the "product" extra to
 * Auth3DsCompleteActivity. The web screen then closes.
 */
package com.dravalor.masterpasslibrary.data;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dravalor.masterpasslibrary.Auth3DsCompleteActivity;

public class JSAuth3DsObject {

	private Activity activity;
	private ResponseBean responseBean;

	public JSAuth3DsObject(Activity activity, ResponseBean responseBean) {
		this.activity = activity;
		this.responseBean = responseBean;
	}

	/**
	 * Called by the callback page once the card's 3-D Secure page is done; the code entry of the
	 * authentication follows.
	 */
	@JavascriptInterface
	public void handle(String paRes) {
		// JavascriptInterface methods run on the WebView's JavaScript thread, not the main thread.
		Intent intent = new Intent(activity, Auth3DsCompleteActivity.class);
		// Set before putExtra so that the extra carries the PaRes.
		this.responseBean.setPaRes(paRes);
		intent.putExtra("product", this.responseBean);
		activity.startActivity(intent);
		activity.finish();
	}
}
