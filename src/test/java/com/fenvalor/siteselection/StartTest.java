/*
 * Builds SplashActivity, waits until it finishes itself, then reads the next started intent to see
 * which screen it chose. The choice depends on whether signIn() has stored a login beforehand.
 */
package com.fenvalor.siteselection;

import android.content.Intent;

import com.fenvalor.siteselection.ui.main.activity.LoginActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The splash fades in, then opens sign-in or the map. */
public class StartTest extends ServiceTestBase {

    /**
     * Takes the intent off Robolectric's queue; Robolectric records the start without launching
     * the screen.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutSignInOpensSignIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes only after its fade, so the wait runs the looper through the
        // animation.
        waitFor(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void withStoredSignInOpensMap() {
        // Stores the login info and token the splash checks to choose the map.
        signIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
