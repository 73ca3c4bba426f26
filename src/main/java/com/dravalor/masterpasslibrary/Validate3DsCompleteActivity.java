/*
 * Takes an authorisation code for a card that is finishing 3DS validation and submits it. onCreate
 * starts location tracking. It looks up the card by the "cardId" extra, which defaults to 0, and
 * reads the "product" extra. authProceed checks the code, fills authRequest and runs
 * Validate3DsCompleteTask. Up and back both open a confirmation dialog that warns cancelling
 * removes the card.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.LocationHelper;

public class Validate3DsCompleteActivity extends AppCompatActivity {

    private EditText authCodeEdit;

    com.dravalor.masterpasslibrary.data.BillingAddress card;
    Long cardId;

    /**
     * Created once per screen and refilled on each proceed, so a retry overwrites the code,
     * location and card id of the last attempt.
     */
    com.dravalor.core.model.address.Record authRequest = new com.dravalor.core.model.address.Record();
    ResponseBean product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);

        super.onCreate(savedInstanceState);

        // Tracking starts before any later call to getLocationInfo on this screen.
        LocationHelper.startTracking(this);

        this.setContentView(Layouts.activity_validate_3ds_complete);

        // if the libray is not initialized, for some reason call init
        if(AppHelper.environment == null || HomeTabsActivity.session == null){
            AppHelper.initialize(this);
        }

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        card = LocalDatabase.getCard(this.getIntent().getLongExtra("cardId", 0));
        // The caller must put a ResponseBean under "product". getExtras() returns null when the
        // intent has no extras at all.
        product = (ResponseBean) this.getIntent().getExtras().get("product");

        authCodeEdit = this.findViewById(ViewIds.auth_code);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                confirmCancel();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handler for when the user clicks the Proceed button on the validation
     * screen.
     */
    public void authProceed(View v) {

        // A code shorter than 3 characters, such as "12", is rejected. "123" or longer passes, and
        // there is no upper limit or digit check here.
        if (authCodeEdit.getText().length() < 3) {
            authCodeEdit.setError(this.getString(Strings.auth_code_invalid));
            authCodeEdit.requestFocus();
        } else {

            // build the request to send.
            authRequest.cvv = authCodeEdit.getText().toString();

            AppHelper.hideKeyboard(this);

            // get the latest details of where the request is happening.
            authRequest.location = LocationHelper.getLocationInfo(this);

            // The card is the one looked up in onCreate from the "cardId" extra.
            authRequest.cardId = card.id;

            // initiate a task to validate the 3Ds code.
            Validate3DsCompleteTask task = new Validate3DsCompleteTask(this);
            task.execute();
        }
    }

    // asks the user to confirm cancelling
    private void confirmCancel() {

        // One listener handles both the yes and the no button.
        Validate3DsCompleteCancelListener listener = new Validate3DsCompleteCancelListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Warning: Canceling will remove this card from your profile")
                .setPositiveButton(Strings.dialog_yes, listener)
                .setNegativeButton(Strings.dialog_no, listener)
                .show();
    }

    @Override
    public void onBackPressed() {

        LocationHelper.getLocationInfo(this);
        confirmCancel();
    }


}
