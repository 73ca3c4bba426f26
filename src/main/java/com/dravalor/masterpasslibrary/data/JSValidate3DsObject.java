/*
 * Works like the authentication bridge, but for card validation. handle stores the PaRes on the
 * response bean, passes the bean and the card id to Validate3DsCompleteActivity, and closes the
 * web screen.
 */
package com.dravalor.masterpasslibrary.data;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dravalor.masterpasslibrary.Validate3DsCompleteActivity;

public class JSValidate3DsObject {

	private Activity activity;
	private ResponseBean responseBean;
	/**
	 * Id of the card under validation, fixed when the bridge is built.
	 */
	private long cardId;

	public JSValidate3DsObject(Activity activity, ResponseBean responseBean, long cardId) {
		this.activity = activity;
		this.responseBean = responseBean;
		this.cardId = cardId;
	}

	/**
	 * Called by the callback page once the card's 3-D Secure page is done; the code entry of the
	 * card validation follows, for the same card.
	 */
	@JavascriptInterface
	public void handle(String paRes) {
		Intent intent = new Intent(activity, Validate3DsCompleteActivity.class);
		// Set before putExtra so that the "product" extra carries the PaRes.
		this.responseBean.setPaRes(paRes);
		intent.putExtra("product", this.responseBean);
		// Passed as a long, so the receiver must read it as a long.
		intent.putExtra("cardId", this.cardId);
		activity.startActivity(intent);
		activity.finish();
	}
}
