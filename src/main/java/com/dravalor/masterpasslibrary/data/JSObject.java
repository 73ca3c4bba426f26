/*
 * Bridges a WebView page back to the app. The page calls handle with a result string, which is
 * stored in the shared ResponseBean. The bean is then forwarded to a PIN screen, and the current
 * activity closes.
 */
package com.dravalor.masterpasslibrary.data;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.dravalor.masterpasslibrary.App2AppActivity;
import com.dravalor.masterpasslibrary.PinActivity;
import com.dravalor.masterpasslibrary.PinDialogActivity;

public class JSObject {
	
	private Activity activity;
	private ResponseBean responseBean;
	
	public JSObject(Activity activity, ResponseBean responseBean) {
		this.activity = activity;
		this.responseBean = responseBean;
	}

	@JavascriptInterface
    public void handle(String paRes){
        Intent intent;
        // The dialog-style PIN screen is used only while an App2AppActivity instance exists and is
        // processing; otherwise the full-screen PIN activity opens.
        if(App2AppActivity.instance != null && App2AppActivity.instance.processing) {
            intent = new Intent(activity, PinDialogActivity.class);
        }else{
            intent = new Intent(activity, PinActivity.class);
        }
        this.responseBean.setPaRes(paRes);
        intent.putExtra("product", this.responseBean);
        activity.startActivity(intent);
        activity.finish();
    }
}
