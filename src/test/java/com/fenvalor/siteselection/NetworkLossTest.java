/*
 * Drives the connectivity receiver by broadcasting CONNECTIVITY_ACTION while the shadow
 * ConnectivityManager reports a network or none. Toasts are counted at each step: none while
 * connected, one on the loss, no repeat while still offline, and none on reconnecting.
 */
package com.fenvalor.siteselection;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The receiver MyApp registers shows "network unavailable" once, when the network goes away. */
public class NetworkLossTest extends ServiceTestBase {

    @Test
    public void losingTheNetworkShowsTheToastOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the connected state can be restored at the end.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        Runnable change = () -> {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Delivery goes through the main looper, so idling it lets the receiver run before the
            // toast count is read.
            waitFor(() -> true);
        };
        change.run();
        assertEquals(0, ShadowToast.shownToastCount());
        // Null means no active network.
        shadowOf(cm).setActiveNetworkInfo(null);
        change.run();
        assertEquals("当前网络不可用，请连接网络", latestToast());
        change.run();
        assertEquals(1, ShadowToast.shownToastCount());
        shadowOf(cm).setActiveNetworkInfo(connected);
        change.run();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
