/*
 * Screen that collects one input value for a product passed as the "product" extra and starts a
 * lookup for it. onCreate takes the prompt text, an optional image URL and the input type from the
 * product: an image URL makes the label and image visible and starts ImageDownloadTask, and
 * "NUMERIC" switches the keyboard to digits. vasLookup rejects an empty field and otherwise runs
 * VasLookupTask. showMessageDialog shows a non-cancelable dialog whose OK button goes to
 * VasDialogListener.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.data.ResponseBean;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class VasActivity extends AppCompatActivity {
    /**
     * Created once in onCreate and kept for the activity's lifetime instead of one per lookup;
     * package-private, so other classes in the package can use the same instance.
     */
    ProgressDialog progressDialog;
    EditText inputField;

    ResponseBean product;

    final void showMessageDialog(String message, String title) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(getString(R.string.dialog_ok), new VasDialogListener(this))
                .setCancelable(false).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas);

        progressDialog = new ProgressDialog(this);

        inputField = findViewById(R.id.vas_input);
        TextView inputMessage = findViewById(R.id.vas_input_message);

        // The intent must carry extras with a "product" entry; it is cast straight to
        // ResponseBean.
        product = (ResponseBean) getIntent().getExtras().get("product");

        TextView imageLabel = findViewById(R.id.vas_image_label);
        ImageView imageView = findViewById(R.id.vas_image);

        inputMessage.setText(product.getVasInputMessage());
        if (product.getVasImageUrl() != null) {
            imageLabel.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            new ImageDownloadTask(this, imageView).execute(new String[]{product.getVasImageUrl()});
        } else {
            imageLabel.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }

        // Any other input type, in any letter case, gives a plain text keyboard.
        if (product.getVasInputType().equalsIgnoreCase("NUMERIC")) {
            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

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
                finish();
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

    public void vasLookup(View view) {

        // Only emptiness is checked; a single space passes and starts the lookup.
        if (inputField.getText().length() < 1) {
            inputField.setError("Please enter a value");
            return;
        }

        AppHelper.hideKeyboard(this);

        new VasLookupTask(this).execute(new Void[0]);
    }
}
