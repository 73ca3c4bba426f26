/*
 * Registers a mobile number by confirming an SMS code. requestSmsCode normalizes and checks the
 * number, builds fullMobileNumber and starts a RegisterTask. validateSmsCode copies the entered
 * code into smsCode and starts a ValidateCodeTask. Both tasks receive only this activity and read
 * its fields. An SMS broadcast receiver is registered in onCreate and unregistered in onDestroy,
 * and can fill the code through fillSmsCode. When launched with the "app2app" extra, going back
 * also reports to App2AppActivity's static instance, and cancelling does so whenever that instance
 * exists.
 */
package com.dravalor.masterpasslibrary;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.adapter.SpinnerAdapter;
import com.dravalor.masterpasslibrary.data.Country;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class RegisterActivity extends AppCompatActivity {
    /**
     * set in onCreate and cleared in onDestroy
     */
    public static RegisterActivity instance;
    /**
     * These three stay null unless the "app2app" extra is true.
     */
    String app2appCode;
    Uri app2appData;
    String app2appAction;
    /**
     * Created with the activity, so it exists before onCreate registers it and onDestroy
     * unregisters it.
     */
    BroadcastReceiver smsReceiver = new SmsReceiver(this);
    String fullMobileNumber;
    String smsCode;
    EditText mobileNumberInput;
    public EditText countryCodeInput;
    public EditText smsCodeInput;
    Spinner countrySpinner;
    LinearLayout mobileInputLayout;
    LinearLayout smsInputLayout;
    Button sendCodeButton;
    Button changeMobileButton;
    public TextView statusText;
    boolean app2app = false;

    /**
     * Default back handling runs first; a result goes to App2AppActivity only in app-to-app mode
     * and only if its instance still exists.
     */
    protected void handleBackPress() {
        super.onBackPressed();
        if (app2app && App2AppActivity.instance != null) {
            App2AppActivity.instance.finishWithResult(true, false, null);
        }
    }

    /**
     * Auto-fill path: it sets the field and validates at once, passing a null view.
     */
    public void fillSmsCode(String code) {
        AppHelper.hideKeyboard(this);
        smsCodeInput.setText(code);
        validateSmsCode(null);
    }

    /**
     * Unlike back, this reports to App2AppActivity whenever its instance exists, even outside
     * app-to-app mode.
     */
    public void cancelRegister(View view) {
        finish();
        if (App2AppActivity.instance != null) {
            App2AppActivity.instance.finishWithResult(true, false, null);
        }
    }

    /**
     * Reverses the layout switch so the number can be edited and a new code requested.
     */
    public void changeMobile(View view) {
        mobileInputLayout.setVisibility(View.VISIBLE);
        smsInputLayout.setVisibility(View.GONE);

        sendCodeButton.setVisibility(View.VISIBLE);
        changeMobileButton.setVisibility(View.GONE);

        mobileNumberInput.requestFocus();
    }

    public void onBackPressed() {
        handleBackPress();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_register);
        instance = this;
        // environment is set up here when missing, e.g. after process death, before the title
        // reads it
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
        // Environment id 1 appends " - Test"; e.g. a title "Register" becomes "Register - Test".
        if (AppHelper.environment.getEnvironmentId() == 1) {
            getSupportActionBar().setTitle(getTitle() + " - Test");
        }

        mobileNumberInput = findViewById(ViewIds.mobile_number);
        smsCodeInput = findViewById(ViewIds.sms_code);
        mobileInputLayout = findViewById(ViewIds.mobile_input_layout);
        smsInputLayout = findViewById(ViewIds.sms_input_layout);
        sendCodeButton = findViewById(ViewIds.send_code_button);
        changeMobileButton = findViewById(ViewIds.change_mobile_button);
        statusText = findViewById(ViewIds.status_text);
        countrySpinner = findViewById(ViewIds.country_spinner);
        countryCodeInput = findViewById(ViewIds.country_code);

        app2app = getIntent().getBooleanExtra("app2app", false);
        if (app2app) {
            app2appCode = getIntent().getStringExtra("code");
            // In app-to-app mode getExtras() must be non-null, and "data" must be a Uri or absent.
            app2appData = (Uri) getIntent().getExtras().get("data");
            app2appAction = getIntent().getStringExtra("action");
        }

        // Starts in number-entry mode: number layout and send button shown, code layout and
        // change-number button hidden.
        mobileInputLayout.setVisibility(View.VISIBLE);
        smsInputLayout.setVisibility(View.GONE);
        sendCodeButton.setVisibility(View.VISIBLE);
        changeMobileButton.setVisibility(View.GONE);

        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        registerReceiver(smsReceiver, intentFilter);

        String[] countriesStringArray = getResources().getStringArray(StringArrays.countries);
        // The resource may hold at most 233 entries, each with at least three comma-separated
        // fields; e.g. "a,b,c" becomes new Country("a", "c", "b").
        Country[] countries = new Country[233];
        for (int i = 0; i < countriesStringArray.length; i++) {
            String[] segment = countriesStringArray[i].split(",");
            countries[i] = new Country(segment[0], segment[2], segment[1]);
        }

        SpinnerAdapter adapter = new SpinnerAdapter(this, Layouts.country_spinner_item, countries);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));
        // The initial selection is a fixed position, so it depends on the order of the countries
        // resource.
        countrySpinner.setSelection(192);
    }

    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if no newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }

        // Unregister failures, such as IllegalArgumentException for a receiver that is not
        // registered, are ignored.
        try {
            unregisterReceiver(smsReceiver);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void requestSmsCode(View view) {
        // Leading zeros are stripped, then a leading copy of the country code, and the shortened
        // number is written back; e.g. code 44 and input 004412345678 give 12345678.
        String mobileNumber = mobileNumberInput.getText().toString().replaceAll("^0*", "");
        if (mobileNumber.startsWith(countryCodeInput.getText().toString())) {
            mobileNumber = mobileNumber.substring(countryCodeInput.getText().toString().length());
            mobileNumberInput.setText(mobileNumber);
        }
        // Accepted local lengths are 8 to 13 characters; on failure the field shows an error and
        // no task starts.
        if (mobileNumber.length() < 8) {
            mobileNumberInput.setError("Invalid mobile number, too short");
            return;
        }
        if (mobileNumber.length() >= 14) {
            mobileNumberInput.setError("Invalid mobile number, too long");
            return;
        }
        // Country code and local number are joined without a separator, e.g. 44 and 12345678 give
        // 4412345678.
        fullMobileNumber = countryCodeInput.getText().toString() + mobileNumber;
        statusText.setText("sent to " + fullMobileNumber);
        AppHelper.hideKeyboard(this);
        new RegisterTask(this).execute();
    }

    public void showTerms(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Terms and Conditions");
        WebView webView = new WebView(this);
        webView.loadUrl(getString(Strings.terms_url));
        webView.setWebViewClient(new RegisterWebViewClient(this));
        builder.setView(webView);
        // The dialog has only a close button; the terms page loads from a string-resource URL into
        // a web view made for this dialog.
        builder.setNegativeButton("Close", new DismissDialogListener(this));
        builder.show();
    }

    public void validateSmsCode(View view) {
        // Stored in a field because the task receives only this activity.
        smsCode = smsCodeInput.getText().toString();
        new ValidateCodeTask(this).execute();
    }
}
