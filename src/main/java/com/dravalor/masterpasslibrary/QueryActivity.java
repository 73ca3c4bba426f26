/*
 * Reads a query code and a method string from the launching intent and makes sure the shared
 * environment state exists. It then either asks whether to switch backend systems or stores the
 * code and starts a ProductLookupTask. The lookup task is given only this activity. The dialogs
 * hand this activity to their listener classes, and isNumeric is a standalone static check.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dravalor.masterpasslibrary.utils.AppHelper;

/**
 * handles an incoming query code; a reserved code opens the backend switch dialog, any other code
 * is passed to ProductLookupTask
 */
public class QueryActivity extends AppCompatActivity {


    /**
     * Package-private fields; code is assigned only when a lookup starts, so it stays null while
     * the switch dialog is shown.
     */
    String method, code;

    /**
     * Returns true for any string Double.parseDouble accepts, e.g. "12", "1.5e3" or " 7 "
     * (surrounding whitespace is trimmed), and false otherwise; a null argument throws
     * NullPointerException instead of returning false.
     */
    public static boolean isNumeric(String str) {
        try {
            double d = Double.parseDouble(str);
        }
        catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    /**
     * The dialog is modal and not cancelable, so its single button, whose listener receives this
     * activity, is the only way out.
     */
    final void showInvalidCode(String errorMessage,String title) {
        new AlertDialog.Builder(this)
                .setMessage(errorMessage)
                .setTitle(title)
                .setPositiveButton(getString(Strings.invalid_code_button), new ErrorDialogListener(this))
                .setCancelable(false)
                .show();
    }
    private void switchSystem() {
        String title = getString(Strings.switch_system_title);
        String message = getString(Strings.switch_system_message);
        // Environment id 1 selects the test wording for both title and message; any other id keeps
        // the default strings.
        if (AppHelper.environment.getEnvironmentId() == 1) {
            title = getString(Strings.switch_system_title_test);
            message = getString(Strings.switch_system_message_test);
        }
        // One listener serves both buttons, so it must tell them apart by the button argument
        // DialogInterface passes.
        DialogInterface.OnClickListener dialogClickListener = new SwitchSystemListener(this);

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(getString(Strings.switch_system_positive), dialogClickListener)
                .setNegativeButton(getString(Strings.switch_system_negative), dialogClickListener)
                .setCancelable(false)
                .show();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_query);

        // getExtras() must be non-null and hold a String "code"; without it the equals check below
        // throws.
        String queryCode = (String) getIntent().getExtras().get("code");
        method = (String) getIntent().getExtras().get("method");
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
        // a special code offers to switch the backend system
        if (queryCode.equals("911091019840075")) {
            switchSystem();
        } else {
            code = queryCode;
            new ProductLookupTask(this).execute();
        }
    }
}
