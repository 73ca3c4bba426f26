/*
 * Screen that confirms a newly added card, loaded from LocalDatabase by the "cardId" extra, using
 * the method in the "validationMethod" extra. SIMPLE needs only a confirm tap, DOB requires a
 * birth date, and 3DS hands off to Validate3DsActivity. validateCard reads the birth date from the
 * static birthYear, birthMonth and birthDay fields, checks it, and then starts CardValidationTask.
 * The decline button, back and the home arrow all go through showCancelWarning instead of closing
 * directly.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravalor.masterpasslibrary.data.BillingAddress;
import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.DobPickerFragment;

import java.util.Calendar;

public class ValidationActivity extends AppCompatActivity {
    /**
     * Static, so the values outlive this screen until something resets them; a value below 1 is
     * treated as not yet chosen.
     */
    public static int birthYear;
    public static int birthMonth;
    public static int birthDay;

    public static TextView titleView;
    String validationMethod;
    BillingAddress card;
    /**
     * Set true just before CardValidationTask starts and false whenever the cancel warning opens.
     */
    boolean validating;

    /**
     * Clears validating before asking; both buttons go to one ValidationConfirmListener, which
     * acts by button.
     */
    private void showCancelWarning() {
        validating = false;
        ValidationConfirmListener listener = new ValidationConfirmListener(this);
        new AlertDialog.Builder(this)
                .setMessage("Warning: Canceling will remove this card from your profile")
                .setPositiveButton(R.string.warning_confirm, listener)
                .setNegativeButton(R.string.warning_dismiss, listener)
                .show();
    }

    public void declineCard(View view) {
        AppHelper.hideKeyboard(this);
        showCancelWarning();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; leaving depends on the
        // warning dialog's listener.
        showCancelWarning();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation);

        titleView = findViewById(R.id.validation_title);
        TextView message = findViewById(R.id.validation_message);
        LinearLayout dobField = findViewById(R.id.dob_layout);

        // A missing cardId becomes 0 before the lookup.
        card = LocalDatabase.getCard(getIntent().getLongExtra("cardId", 0));
        validationMethod = getIntent().getStringExtra("validationMethod");

        // A method matching none of the three leaves the message and date field as the layout
        // defines them.
        if (validationMethod.equalsIgnoreCase("SIMPLE")) {
            message.setText("Confirm " + card.drawLine + " Ending *" + card.cardHint);
            dobField.setVisibility(View.GONE);
        } else if (validationMethod.equalsIgnoreCase("DOB")) {
            message.setText("Enter your date of birth to add your " + card.drawLine + " ending " + card.cardHint);
            dobField.setVisibility(View.VISIBLE);
        } else if (validationMethod.equalsIgnoreCase("3DS")) {
            message.setText("You will need to confirm this " + card.drawLine + " card ending *" + card.cardHint + " by completing a R1.00 3D-Secure transaction. This transaction will then be automatically reversed.");
            dobField.setVisibility(View.GONE);
        }

        final ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        // Initialises shared helper state only when AppHelper.environment or
        // HomeTabsActivity.session is null, so an existing session is kept.
        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            case android.R.id.home:
                showCancelWarning();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Released so the static view does not keep this screen alive; a newer screen's view stays.
        if (titleView == findViewById(R.id.validation_title)) {
            titleView = null;
        }
        super.onDestroy();
    }

    public void showDateDialog(View view) {
        DialogFragment newFragment = new DobPickerFragment();
        newFragment.show(getSupportFragmentManager(), "timePicker");
    }

    public void validateCard(View view) {
        if (validationMethod.equalsIgnoreCase("DOB")) {
            // All three parts must be at least 1; for example, a year chosen while the day is
            // still 0 stops here with the dob_missing toast.
            if (ValidationActivity.birthDay < 1 || ValidationActivity.birthMonth < 1 || ValidationActivity.birthYear < 1) {
                Toast toast = Toast.makeText(this, this.getString(R.string.dob_missing), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            // A birth year equal to or later than the current calendar year is rejected; only
            // earlier years pass, and month and day are not compared.
            if (ValidationActivity.birthYear >= currentYear) {
                Toast toast = Toast.makeText(this, this.getString(R.string.dob_invalid_year), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        } else if (validationMethod.equalsIgnoreCase("3DS")) {

            // The 3DS path skips the local task: it passes the card id to Validate3DsActivity and
            // closes this screen.
            Intent intent = new Intent(this, Validate3DsActivity.class);
            intent.putExtra("cardId", card.id);
            startActivity(intent);
            finish();
            return;
        }

        AppHelper.hideKeyboard(this);

        // SIMPLE, and DOB once its checks pass, both reach this point.
        validating = true;
        new CardValidationTask(this).execute(new Void[0]);
    }
}
