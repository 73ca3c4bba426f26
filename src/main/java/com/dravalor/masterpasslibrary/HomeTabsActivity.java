/*
 * Main screen with scan, receipts and cards tabs. It also acts on a pending notification payload
 * and an install referrer code kept in preferences. onCreate publishes itself and the shared
 * ServiceClient through static fields, initialises shared state when there is no session, sets the
 * title by environment, builds the tab pager and starts a sync. handlePayload dispatches on the
 * stored action, removes it, then checks for a referrer. The menu opens terms, contact, shop,
 * merchant and profile screens; which profile screen opens depends on whether a password is stored
 * and whether the user is marked as authed.
 */
package com.dravalor.masterpasslibrary;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.dravalor.api.client.ServiceClient;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.fragment.CardListFragment;
import com.dravalor.masterpasslibrary.fragment.ReceiptsFragment;
import com.dravalor.masterpasslibrary.fragment.ScanFragment;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.FragmentTabAdapter;

public class HomeTabsActivity extends AppCompatActivity {

    public static HomeTabsActivity instance;
    /**
     * Shared client that the other screens check; when it is null they call AppHelper.initialize.
     */
    public static ServiceClient session;

    private void handleInstallReferrer() {
        String code = AppHelper.getStringPreference(this, "installReferrerCode");
        // A stored code is forwarded once to QueryActivity with method "InstallReferrer" and then
        // removed, so later calls do not send it again.
        if (!code.isEmpty()) {
            Intent intent = new Intent(this, QueryActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("method", "InstallReferrer");
            startActivity(intent);
            AppHelper.removePreference(this, "installReferrerCode");
        }
    }

    public void handlePayload() {
        String action = AppHelper.getStringPreference(this, "payloadAction");
        String data = AppHelper.getStringPreference(this, "payloadData");
        String notificationMsg = AppHelper.getStringPreference(this, "notificationMessage");
        // Cancels every notification of this app before the payload is examined, even when no
        // payload is stored.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // Both values must be present and non-empty. Otherwise nothing is removed and only the
        // referrer check runs.
        if (!(action == null || data == null)) {
            if (!action.isEmpty() && !data.isEmpty()) {
                // Actions are compared ignoring case, so "qr" and "QR" take the same branch; the
                // QR and URL prompts also get the stored notification message.
                if (action.equalsIgnoreCase("MESSAGE")) {
                    runOnUiThread(new ShowMessageRunnable(this, data));
                } else if (action.equalsIgnoreCase("QR")) {
                    runOnUiThread(new NotificationPromptRunnable(this, data, notificationMsg));
                } else if (action.equalsIgnoreCase("URL")) {
                    runOnUiThread(new WebviewPromptRunnable(this, data, notificationMsg));
                } else if (action.equalsIgnoreCase("RECEIPT")) {
                    Intent intent = new Intent(this, ReceiptActivity.class);
                    // The RECEIPT data is parsed as a long receipt id, so "42" opens receipt 42.
                    intent.putExtra("receiptId", Long.parseLong(data));
                    startActivity(intent);
                } else {
                    // An unknown action is shown raw as "action: data".
                    Toast.makeText(this, action + ": " + data, Toast.LENGTH_LONG).show();
                }
                // Removed after any branch runs, so a payload is handled only once;
                // notificationMessage is left in place.
                AppHelper.removePreference(this, "payloadAction");
                AppHelper.removePreference(this, "payloadData");
            }
        }
        handleInstallReferrer();
    }

    public void addCard(View view) {
        Intent addCardIntent = new Intent(this, AddCardActivity.class);
        // The "intx" flag is false on this add-card path.
        addCardIntent.putExtra("intx", false);
        startActivity(addCardIntent);
    }

    public void manual(View view) {
        // The keyboard is hidden only when some view currently has focus.
        if (getCurrentFocus() != null) {
            AppHelper.hideKeyboard(this);
        }
        EditText input = findViewById(ViewIds2.scanInputField);
        // Codes shorter than 10 characters get an inline error; anything longer goes to
        // QueryActivity with method "Manual".
        if (input.getText().length() < 10) {
            input.setError(getString(StringIds2.codeTooShort));
            input.requestFocus();
            return;
        }
        Intent intent = new Intent(this, QueryActivity.class);
        intent.putExtra("code", input.getText().toString());
        intent.putExtra("method", "Manual");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before super.onCreate and any content setup.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        instance = this;
        // Only the session is tested here. The environment read by getSuffix below has to be set
        // once this block has run.
        if (session == null) {
            AppHelper.initialize(this);
        }
        setTitle(AppHelper.environment.getSuffix());
        setContentView(LayoutIds2.homeTabsActivity);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Environment id 1 gets a text title ending in " - Test"; any other id shows the logo
        // instead.
        if (AppHelper.environment.getEnvironmentId() == 1) {
            getSupportActionBar().setTitle(getString(StringIds2.appTitle) + " - Test");
        } else {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME);
            getSupportActionBar().setLogo(DrawableIds.logo);
        }
        ViewPager viewPager = findViewById(ViewIds2.homePager);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new ScanFragment(), getString(StringIds2.tabScan));
        adapter.addFragment(new ReceiptsFragment(), getString(StringIds2.tabReceipts));
        adapter.addFragment(new CardListFragment(), getString(StringIds2.tabCards));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(ViewIds2.homeTabs)).setupWithViewPager(viewPager);
        String msg = getIntent().getStringExtra("message");
        if (msg != null) {
            // An optional "message" extra is shown once as a short toast.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        AppHelper.startSync(this, false);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.home, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean ret = true;
        if (id == ViewIds2.actionTerms) {
            startActivity(new Intent(this, TermsActivity.class));
        } else if (id == ViewIds2.actionContactUs) {
            Dialog dialog = new Dialog(this);
            dialog.setTitle("Contact Us");
            dialog.setContentView(LayoutIds2.contactUsDialog);
            dialog.show();
            // After acting, the contact and shop items return the superclass result, while the
            // other handled items return true.
            ret = super.onOptionsItemSelected(item);
        } else if (id == ViewIds2.actionShop) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shopnow.masterpass.com/en-sa")));
            ret = super.onOptionsItemSelected(item);
        } else if (id == ViewIds2.merchant) {
            startActivity(new Intent(this, MerchantActivity.class));
        } else if (id == ViewIds2.actionProfile) {
            // While AppHelper.enabled is false, profile access is refused with a toast and the
            // method returns false.
            if (AppHelper.enabled) {
                long passwordSet = LocalDatabase.getConfig(6);
                // Config key 6 equal to 0 means no password has been set, so the user goes to set
                // one. Otherwise the "authed" preference chooses between the profile tabs and the
                // password prompt.
                if (passwordSet == 0) {
                    startActivity(new Intent(this, PasswordActivity.class));
                } else if (AppHelper.getBooleanPreference(this, "authed")) {
                    startActivity(new Intent(this, ProfileTabsActivity.class));
                } else {
                    startActivity(new Intent(this, EnterPasswordActivity.class));
                }
            } else {
                Toast.makeText(this, "Busy processing, please wait", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    public void scanCode(View view) {
        startActivity(new Intent(this, ScanActivity.class));
    }
}
