/*
 * Collects a card number for relinking the CardInfo passed in the "cardinfo" extra. relinkCard
 * checks the entered text against a digit pattern. On a mismatch it flags the field; otherwise it
 * hides the keyboard and starts a RelinkCardTask given this activity. The progress dialog and card
 * info are package-private fields prepared in onCreate.
 */
package com.dravalor.masterpasslibrary;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.dravalor.masterpasslibrary.data.CardInfo;
import com.dravalor.masterpasslibrary.utils.AppHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RelinkCardActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    CardInfo cardInfo;
    EditText cardNumberInput;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_relink_card);

        progressDialog = new ProgressDialog(this);
        cardNumberInput = findViewById(ViewIds.card_number);
        // getExtras() must be non-null; the cast yields null when "cardinfo" is absent.
        cardInfo = (CardInfo) getIntent().getExtras().get("cardinfo");

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (AppHelper.environment == null || HomeTabsActivity.session == null) {
            AppHelper.initialize(this);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void relinkCard(View view) {
        // Accepts 9 to 17 digits with no leading zero, e.g. 4000123456789 passes, 0123456789 fails
        // on the zero and 12345678 fails as too short.
        Pattern validCardRegex = Pattern.compile("^[1-9]\\d{8,16}$");
        // matches() needs the whole text to fit, so spaces or dashes make it fail.
        Matcher matcher = validCardRegex.matcher(cardNumberInput.getText());
        if (!matcher.matches()) {
            cardNumberInput.setError(this.getString(Strings.invalid_card_number));
        } else {
            AppHelper.hideKeyboard(this);
            new RelinkCardTask(this).execute();
        }
    }
}
