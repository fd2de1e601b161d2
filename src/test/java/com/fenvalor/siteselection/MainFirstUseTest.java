/*
 * Signs in and builds the map screen with no city chosen, then checks that the no-detail panel
 * shows and that the city button starts city selection. It also checks the exit-on-Back rule with
 * the main looper's clock. A first Back shows a toast. A second Back after more than a second
 * shows the toast again. A Back within a second calls System.exit. A SecurityManager installed
 * only for that test turns System.exit into an exception the test can catch.
 */
package com.fenvalor.siteselection;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.main.activity.SelectCityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The map before any city is chosen, and Back on the map. */
public class MainFirstUseTest extends ServiceTestBase {

    private MainActivity openMap() {
        signIn();
        // Built with no intent, so no city is passed in.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the screen's start-up work run before the panels are checked.
        waitFor(() -> true);
        return activity;
    }

    @Test
    public void noCityShowsNoDetailPanelAndCityButton() {
        MainActivity activity = openMap();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_no_detail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_map_main).getVisibility());
        TextView cityButton = activity.findViewById(R.id.tv_select_city1);
        assertFalse(texts(cityButton).isEmpty());
        cityButton.performClick();
        assertEquals(SelectCityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stands in for the process's end: System.exit throws instead of ending the test JVM. */
    private static class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The message carries the exit status, so the test can check that it was 0.
            throw new SecurityException("exit " + status);
        }
    }

    private static void back(MainActivity activity) {
        // Both halves of a key press, as a device sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceWithinASecondLeaves() {
        MainActivity activity = openMap();
        // a device has been up longer than a second by the time the map shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Installed only around the Back presses and always removed in finally, so a failed
        // assertion does not leave it active for later tests.
        System.setSecurityManager(new ExitTrap());
        try {
            back(activity);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // 1100 ms is more than a second, so this Back counts as a new first press and shows a
            // second toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            back(activity);
            assertEquals(2, ShadowToast.shownToastCount());
            // 500 ms is within a second of the last press, so this Back must exit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                back(activity);
                fail("second Back within a second did not leave");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            System.setSecurityManager(null);
        }
    }
}
