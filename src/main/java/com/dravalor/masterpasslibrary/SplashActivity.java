package com.dravalor.masterpasslibrary;

import android.app.AlertDialog;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravalor.masterpasslibrary.tasks.SplashTask;
import com.dravalor.masterpasslibrary.utils.AppHelper;
import com.dravalor.masterpasslibrary.utils.RootChecker;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static SplashActivity instance;

    /**
     * Set by a back press and read through getExitRequested.
     */
    private boolean exitRequested = false;

    /**
     * Set by the first resume, so a later resume starts no second splash task or warning.
     */
    private boolean started = false;

    private void startAnimations(){

        // start text 1 animating
        Animation animation1 =
                AnimationUtils.loadAnimation(this, Animations.splash_text_anim);
        // Reset so each animation restarts from its first frame.
        animation1.reset();
        LinearLayout textLayout = findViewById(ViewIds.splash_text_layout);
        textLayout.clearAnimation();
        textLayout.startAnimation(animation1);

        // start the spinner animating
        Animation animation2 =
                AnimationUtils.loadAnimation(this, Animations.splash_spinner_anim);
        animation2.reset();
        ImageView spinner = findViewById(ViewIds.splash_spinner);
        spinner.clearAnimation();
        spinner.startAnimation(animation2);

    }

    public void setExitRequested(boolean exitRequested) {
        this.exitRequested = exitRequested;
    }

    public boolean getExitRequested() {
        return this.exitRequested;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requests a 32-bit colour format for this window.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }


    @Override
    public void onBackPressed() {

        // either quit the app or stop the async task
        setExitRequested(true);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setup continues so that instance points at this activity by the time a
        // task starts.
        instance = this;
        setContentView(Layouts.activity_splash);

        getSupportActionBar().hide();

        // always attempt to initialise the API (it could be in offline mode)

        AppHelper.initialize(this);

        // begin the splash animations
        startAnimations();

        // always de-authenticate when the app starts, for security
        AppHelper.putBooleanPreference(this, "authed", false);

    }

    @Override
    protected void onPause(){

        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();
        if (started) {
            return;
        }
        started = true;

        // On a rooted device the splash task starts only after the user accepts. The dialog is not
        // cancellable, so back cannot dismiss it. Both branches run on the first resume only.
        if(RootChecker.isRooted()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Your device appears to be Rooted. It can potentially compromise the security of this app. Are you sure you want to continue at own risk?")
                    .setTitle("Security Warning")
                    .setPositiveButton("Yes, continue at own risk", new StartSplashTaskListener(this))
                    .setCancelable(false).show();
        }
        else{
            SplashTask appTask = new SplashTask(this);
            appTask.execute();
        }
    }
}
