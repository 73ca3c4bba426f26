/*
 * Sends a prepared SMS and then waits for authentication. onCreate reads the recipient "to" and
 * the "smsBody" extras. In app2app mode it also reads the code, data Uri and action that go back
 * to the calling app. Each resume registers an SmsSentReceiver for sentAction, and pause or back
 * unregisters it. sendSms sends with a PendingIntent that fires that broadcast, then starts
 * WaitForAuthTask. proceedSms starts LogoutTask.
 */
package com.dravalor.masterpasslibrary;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.utils.AppHelper;

/**
 * This activity allows the user to send an SMS message.
 */
public class SmsActivity extends AppCompatActivity {

    TextView messageText;
    LinearLayout sendingLayout, waitingLayout;
    String recipient, smsBody;

    String action, verificationCode;
    Uri dataUri;

    private TextView proceedText;

    boolean app2AppMode = false;
    boolean backPressed = false;

    private BroadcastReceiver sentReceiver;
    /**
     * The same action string goes into the PendingIntent in sendSms and into the receiver's filter
     * in onResume. The two must match for the send result to reach the receiver.
     */
    private String sentAction = "SMS_SENT";

    /**
     * Unregisters the SENT action BroadcastReceiver.
     */
    final void unregisterSentReceiver() {
        // A back press runs this from onBackPressed and again from onPause. The field is still
        // non-null the second time, so unregisterReceiver throws IllegalArgumentException, which
        // is caught and ignored.
        if (sentReceiver != null) {
            try {
                this.unregisterReceiver(sentReceiver);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Sends the SMS message.
     */
    final void sendSms(String dest, String message) {
        SmsManager sms = SmsManager.getDefault();
        // Only a sent intent is passed. The delivery argument is null, so no delivery report is
        // requested.
        PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(sentAction), 0);

        sms.sendTextMessage(dest, null, message, sentPI, null);

        // Cleared before the wait starts and set only by onBackPressed, so it tells whether back
        // was pressed since the latest send.
        backPressed = false;
        new WaitForAuthTask(this).execute();
    }

    /**
     * The null checks let this run even if the layout lacks either view.
     */
    final void showSendingState() {

        if (sendingLayout != null) {
            sendingLayout.setVisibility(View.VISIBLE);
        }

        if (waitingLayout != null) {
            waitingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * OnClick handler for the cancel button.
     */
    public void cancelSms(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        backPressed = true;

        unregisterSentReceiver();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(Layouts.activity_sms);

        messageText = this.findViewById(ViewIds.sms_message_text);
        proceedText = this.findViewById(ViewIds.proceed_text);
        sendingLayout = this.findViewById(ViewIds.sending_layout);
        waitingLayout = this.findViewById(ViewIds.waiting_layout);

        recipient = this.getIntent().getStringExtra("to");

        smsBody = this.getIntent().getStringExtra("smsBody");

        app2AppMode = this.getIntent().getBooleanExtra("app2app", false);
        // Only when the app2app extra is true are the code, data Uri and action read. getExtras()
        // cannot be null here because that extra was present.
        if (app2AppMode) {

            // get the response data that we need to send to the calling app
            verificationCode = this.getIntent().getStringExtra("code");
            dataUri = (Uri) this.getIntent().getExtras().get("data");
            action = this.getIntent().getStringExtra("action");

        }

        showSendingState();

        // if the libray is not initialized, for some reason call init
        if(AppHelper.environment == null || HomeTabsActivity.session == null){
            AppHelper.initialize(this);
        }

    }

    @Override
    protected void onPause() {

        unregisterSentReceiver();

        super.onPause();
    }

    @Override
    protected void onResume() {

        // A fresh receiver is registered on each resume and removed in onPause, so at most one is
        // registered while the screen is in front.
        sentReceiver = new SmsSentReceiver(this);
        this.registerReceiver(sentReceiver, new IntentFilter(sentAction));

        super.onResume();
    }

    /**
     * OnClick handler for the proceed button.
     */
    public void proceedSms(View v) {
        // The label changes before LogoutTask starts, so the user sees progress while it runs.
        proceedText.setText(this.getString(Strings.sms_proceeding));

        new LogoutTask(this).execute();
    }

}
