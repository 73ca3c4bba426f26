package com.dravalor.masterpasslibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, against the server stand-in on this machine, the way the
 * launcher does, and prints what the screen shows once the app has moved on from the splash.
 * Run it with: mvn test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        SplashActivity splash = launch();
        waitFor("the app to move on", () -> shadowOf(app()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null);
        // If no screen was started, the dialog came up over the splash, so the splash is what gets
        // printed.
        Activity screen = splash;
        if (shadowOf(app()).peekNextStartedActivity() != null) {
            String name = shadowOf(app()).peekNextStartedActivity().getComponent().getClassName();
            try {
                // next takes the started intent off the queue and checks that it names this class
                // before building the screen.
                screen = next(Class.forName(name).asSubclass(Activity.class));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog already dismissed, so only one still showing is
        // printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Prints a view tree depth first, with the same indent at every level; a hidden view returns
     * early, which drops its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Button extends TextView, so it is tested first. Buttons print in brackets even when
            // empty; other text views print their text, or their hint in parentheses when the text
            // is empty, or nothing.
            if (view instanceof Button) {
                System.out.println(indent + "[" + text.getText() + "]");
            } else if (text.getText().length() > 0) {
                System.out.println(indent + text.getText());
            } else if (text.getHint() != null) {
                System.out.println(indent + "(" + text.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
