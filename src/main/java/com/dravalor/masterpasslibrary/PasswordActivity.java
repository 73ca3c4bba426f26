/*
 * Lets the user create a profile password or change an existing one. onCreate reads config entry 6
 * from LocalDatabase and shows either the create button alone, or the old-password row together
 * with the update button. Each handler checks the fields in a fixed order and stops at the first
 * failure, putting an error on that field. If every check passes, it hides the keyboard and starts
 * CreatePasswordTask or UpdatePasswordTask, built with this activity. Back and the action bar up
 * arrow both end the screen.
 */
package com.dravalor.masterpasslibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravalor.masterpasslibrary.cache.LocalDatabase;
import com.dravalor.masterpasslibrary.utils.AppHelper;

public class PasswordActivity extends AppCompatActivity {
    /**
     * The buttons and text fields are looked up in onCreate and are null until it has run.
     */
    Button updateButton;
    Button createButton;
    EditText oldPasswordField;
    EditText passwordField;
    private LinearLayout passwordLayout;
    private EditText confirmPasswordField;
    private TextView titleView;

    private void closeScreen() {
        finish();
    }

    /**
     * The new password and its confirmation must each have at least 6 characters and must be
     * equal. For example, "abc12" fails at the first check, while "abc123" with confirmation
     * "abc124" fails only at the match check.
     */
    public void createPassword(View view) {

        String password = this.passwordField.getText().toString();
        String confPassword = this.confirmPasswordField.getText().toString();
        // Length counts characters, so exactly 6 passes and 5 is rejected.
        if (password.length() < 6) {
            this.passwordField.setError("Password must be 6 characters long ");
            this.passwordField.requestFocus();
        } else if (confPassword.length() < 6) {
            this.confirmPasswordField.setError("Password must be 6 characters long");
            this.confirmPasswordField.requestFocus();
        } else if (!confPassword.equals(password)) {
            // equals is case-sensitive, so "Secret1" and "secret1" count as different.
            this.confirmPasswordField.setError("Passwords do not match");
            this.confirmPasswordField.requestFocus();
        } else {
            // The keyboard is hidden only after all checks pass. The task is built with this
            // activity, and execute gets no arguments.
            AppHelper.hideKeyboard(PasswordActivity.this);
            CreatePasswordTask createPasswordTask = new CreatePasswordTask(PasswordActivity.this);
            createPasswordTask.execute(new Void[0]);
        }

    }

    @Override
    public void onBackPressed() {
        // finish() runs first, then the default back handling, which would close the activity on
        // its own as well.
        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_password);
        // Enabling home-as-up makes a tap on the action bar arrow arrive in onOptionsItemSelected
        // as android.R.id.home.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.oldPasswordField = findViewById(ViewIds.old_password);
        this.passwordField = findViewById(ViewIds.password);
        this.confirmPasswordField = findViewById(ViewIds.confirm_password);
        this.titleView = findViewById(ViewIds.password_title);
        this.passwordLayout = findViewById(ViewIds.old_password_layout);
        this.createButton = findViewById(ViewIds.create_button);
        this.updateButton = findViewById(ViewIds.update_button);
        // A stored value of 1 means a profile password already exists
        if (LocalDatabase.getConfig(6) == 1L) {
            // In update mode, the old-password row and the update button are shown, and the create
            // button is removed from the layout.
            this.passwordLayout.setVisibility(View.VISIBLE);
            this.createButton.setVisibility(View.GONE);
            this.updateButton.setVisibility(View.VISIBLE);
            this.titleView.setText("Update Your Profile Password");
        } else {
            this.createButton.setVisibility(View.VISIBLE);
            this.updateButton.setVisibility(View.GONE);
            this.passwordLayout.setVisibility(View.GONE);
            this.titleView.setText("Create Your Profile Password");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The up arrow only finishes and does not go through onBackPressed.
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Checks run in this order: old password, new password, confirmation, then match. This method
     * checks the old password only for length, so any six characters pass here.
     */
    public void updatePassword(View view) {
        String oldPassword = this.oldPasswordField.getText().toString();
        String password = this.passwordField.getText().toString();
        String confPassword = this.confirmPasswordField.getText().toString();
        if (oldPassword.length() < 6) {
            this.oldPasswordField.setError("Password must be 6 characters long");
            this.oldPasswordField.requestFocus();
        } else if (password.length() < 6) {
            this.passwordField.setError("Password must be 6 characters long");
            this.passwordField.requestFocus();
        } else if (password.length() < 6) {
            this.passwordField.setError("Password must be 6 characters long");
            this.passwordField.requestFocus();
        } else if (confPassword.length() < 6) {
            this.confirmPasswordField.setError("Password must be 6 characters long");
            this.confirmPasswordField.requestFocus();
        } else if (!password.equals(confPassword)) {
            this.confirmPasswordField.setError("Passwords do not match");
            this.confirmPasswordField.requestFocus();
        } else {
            AppHelper.hideKeyboard(PasswordActivity.this);
            UpdatePasswordTask updatePasswordTask = new UpdatePasswordTask(PasswordActivity.this);
            updatePasswordTask.execute(new Void[0]);

        }


    }
}
