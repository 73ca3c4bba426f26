/*
 * Collects extra details for a CardInfo passed in the launching intent (holder name, expiry month
 * and year, card type and a date), showing only the sections whose show flags are set. The
 * CardInfo and the date text view sit in static fields so code outside this instance can reach
 * them. submitCardInfo checks each shown section in a fixed order, stops at the first failure with
 * an inline error or a toast, copies accepted values into the CardInfo and then starts
 * CardSaveTask. Back and the up button both go through a discard confirmation instead of closing
 * directly.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.data.CardInfo;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.DatePickerFragment;

import java.util.Calendar;

public class CardInfoActivity extends AppCompatActivity {

    /**
     * Read from the "cardinfo" extra in onCreate; its four show flags decide which sections appear
     * and which checks submitCardInfo runs.
     */
    public static CardInfo cardInfo;
    /**
     * Static, so the date text can be reached without a reference to this activity; reassigned on
     * every onCreate.
     */
    public static TextView dateView;
    ProgressDialog progressDialog;
    private Spinner cardTypeSpinner;
    private TextView holderView;
    TextView monthView;
    TextView yearView;

    private void confirmDiscard() {
        CardInfoCancelListener listener = new CardInfoCancelListener(this);
        new AlertDialog.Builder(this).setMessage(getString(StringIds2.discardCardMessage)).setPositiveButton(getString(StringIds2.dialogYes), listener).setNegativeButton(getString(StringIds2.dialogNo), listener).show();
    }

    /**
     * super is never called here, so back only opens the discard confirmation; whether the screen
     * closes depends on CardInfoCancelListener.
     */
    public void onBackPressed() {
        confirmDiscard();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialog = new ProgressDialog(this);
        cardInfo = (CardInfo) getIntent().getExtras().get("cardinfo");
        // Shared state is restored after cardInfo is read but before any view is bound.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setContentView(LayoutIds2.cardInfoActivity);
        LinearLayout expiry = findViewById(ViewIds2.expiryLayout);
        LinearLayout cardType = findViewById(ViewIds2.cardTypeLayout);
        LinearLayout date = findViewById(ViewIds2.dateLayout);
        LinearLayout cardHolder = findViewById(ViewIds2.cardHolderLayout);
        CardInfoActivity.dateView = findViewById(ViewIds2.dateText);
        this.yearView = findViewById(ViewIds2.expiryYear);
        this.monthView = findViewById(ViewIds2.expiryMonth);
        this.cardTypeSpinner = findViewById(ViewIds2.cardTypeSpinner);
        this.holderView = findViewById(ViewIds2.cardHolderName);
        // Each flag toggles one layout section; GONE also removes the section's space, so hidden
        // sections leave no gap.
        if (cardInfo.showExpiry) {
            expiry.setVisibility(View.VISIBLE);
        } else {
            expiry.setVisibility(View.GONE);
        }
        if (cardInfo.showCardType) {
            cardType.setVisibility(View.VISIBLE);
        } else {
            cardType.setVisibility(View.GONE);
        }
        if (cardInfo.showDate) {
            date.setVisibility(View.VISIBLE);
        } else {
            date.setVisibility(View.GONE);
        }
        if (cardInfo.showCardHolder) {
            cardHolder.setVisibility(View.VISIBLE);
        } else {
            cardHolder.setVisibility(View.GONE);
        }
        // Only the month field gets a watcher; the year field has none.
        this.monthView.addTextChangedListener(new CardNumberWatcher(this));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean ret = true;
        switch (id) {
            case android.R.id.home:
                confirmDiscard();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showDateDialog(View view) {
        new DatePickerFragment().show(getSupportFragmentManager(), "timePicker");
    }

    public void submitCardInfo(View view) {
        if (cardInfo.showCardHolder) {
            // An empty holder name stops submission with an inline error and moves focus to the
            // field.
            if (this.holderView.getText().length() == 0) {
                this.holderView.setError("Provide Card Holder Name");
                this.holderView.requestFocus();
                return;
            }
            cardInfo.cardHolderName = this.holderView.getText().toString();
        }
        if (cardInfo.showExpiry) {
            // The month must be non-empty and lie in 1..12, so "13" or "0" fails, and the year
            // needs at least two characters, so "7" fails and "27" passes. Month and year are
            // copied only after all three checks pass.
            if (this.monthView.getText().length() == 0) {
                this.monthView.setError(getString(StringIds2.expiryRequired));
                this.monthView.requestFocus();
                return;
            } else if (Integer.parseInt(this.monthView.getText().toString()) < 1
                    || Integer.parseInt(this.monthView.getText().toString()) > 12) {
                this.monthView.setError(getString(StringIds2.expiryMonthInvalid));
                this.monthView.requestFocus();
                return;
            } else if (this.yearView.getText().length() < 2) {
                this.yearView.setError(getString(StringIds2.expiryRequired));
                this.yearView.requestFocus();
                return;
            } else {
                cardInfo.expiryMonth = this.monthView.getText().toString();
                cardInfo.expiryYear = this.yearView.getText().toString();
            }
        }
        if (cardInfo.showCardType) {
            // Stored as text of the one-based spinner position, so the first entry becomes "1" and
            // the third becomes "3".
            cardInfo.cardType = (this.cardTypeSpinner.getSelectedItemPosition() + 1) + "";
        }
        if (cardInfo.showDate) {
            // Day, month and year are only read here; any of them below 1 counts as not picked and
            // stops submission with a centred long toast.
            if (cardInfo.day < 1 || cardInfo.month < 1 || cardInfo.year < 1) {
                Toast toast = Toast.makeText(this, getString(StringIds2.dateMissing), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            Calendar c = Calendar.getInstance();
            // Rejects a year equal to or later than the current calendar year: if the current year
            // is Y, then Y fails and Y-1 passes.
            if (cardInfo.year >= c.get(Calendar.YEAR)) {
                Toast toast = Toast.makeText(this, getString(StringIds2.dateInvalidYear), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        }
        // The keyboard is hidden only after every shown section has passed its checks.
        AppHelper.hideKeyboard(this);
        // Saving runs in the background task, which is given this activity.
        new CardSaveTask(this).execute(new Void[0]);
    }
}
