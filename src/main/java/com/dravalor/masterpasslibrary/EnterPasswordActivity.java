/*
 * Asks for the profile password, or lets the user reset the profile instead. validatePassword
 * checks only the length here; it keeps the entered text in the password field and hands this
 * activity to ValidatePasswordTask. The reset prompt can be opened from both the forgot-password
 * button and a menu item, and ResetConfirmListener handles it.
 */
package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class EnterPasswordActivity extends AppCompatActivity {

    String password;
    TextView passwordView;
    /**
     * Read from the "profile_tab" extra; it is 0 when the extra is absent.
     */
    private int profileTab;

    private void showResetDialog() {
        ResetConfirmListener listener = new ResetConfirmListener(this);
        // The yes and no labels are passed as resource ids, while the title and message are
        // literal text.
        new AlertDialog.Builder(this).setMessage("Confirm resetting your profile, this will delete all your profile data").setTitle("Reset Profile").setPositiveButton(StringIds2.dialogYes, listener).setNegativeButton(StringIds2.dialogNo, listener).show();
    }

    private void closeScreen() {
        this.finish();
    }

    public void forgotPassword(View view) {
        showResetDialog();
    }

    @Override
    public void onBackPressed() {
        closeScreen();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds2.enterPasswordActivity);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.passwordView = findViewById(ViewIds2.passwordInput);
        this.profileTab = getIntent().getIntExtra("profile_tab", 0);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean ret = true;
        if (id == android.R.id.home) {
            finish();
        } else if (id == ViewIds2.actionResetProfile) {
            showResetDialog();
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    public void validatePassword(View view) {
        this.password = this.passwordView.getText().toString();
        // Six or more characters, counted as UTF-16 units, start the task. Shorter input gets an
        // inline error and keeps focus on the field.
        if (this.password.length() >= 6) {
            new ValidatePasswordTask(this).execute(new Void[0]);
            return;
        }
        this.passwordView.setError("Password must be 6 characters long");
        this.passwordView.requestFocus();
    }
}
