package com.fenvalor.siteselection;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.util.Utils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement service on a free port for each test and points the app at it; the app's
 * answers arrive on Rx threads, so {@link #waitFor} runs the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {
    /**
     * The credentials signIn sends to the replacement service.
     */
    protected static final String ACCOUNT = "zhangwei";
    protected static final String PASSWORD = "Ss123456";

    protected StubServer server;
    /** The map screen a test opened; closed at the test's end. */
    protected ActivityController<MainActivity> controller;

    @Before
    public void startService() throws Exception {
        // utilcode keeps its SPUtils instance, and so the last test's stored values, across tests
        SPUtils.getInstance().clear();
        // Port 0 lets the server choose a free port. server.port() gives the one it chose.
        server = StubServer.start(0);
        // Set before anything signs in, so requests reach this test's server.
        System.setProperty("siteselection.url", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Closes the map screen, runs what the last step posted (ButterKnife re-enables clicks there),
     * unregisters the screens this test left open from the event bus, and starts Rx's threads anew:
     * a load left waiting for a main-looper message that the test's end drops would otherwise hold
     * an io thread that Rx hands to the next test. None of them then reaches into the next test.
     */
    @After
    public void stopService() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // EventBus offers no way to list its subscribers, so the map is read through reflection.
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first, because unregister changes the map while it is being
        // iterated.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        Schedulers.shutdown();
        Schedulers.start();
        // The server stops last, after the screen and the Rx threads that could still call it are
        // gone.
        server.stop();
    }

    /** Signs in through the app's own data layer and stores it as LoginActivity does. */
    protected LoginBean signIn() {
        Map<String, String> map = new HashMap<>();
        map.put("username", ACCOUNT);
        map.put("password", PASSWORD);
        BaseResponse<LoginBean> response = MyApp.getAppComponent().getDataManager()
                .fetchLoginInfo(Utils.getRequestBody(map)).blockingFirst();
        MyApp.getAppComponent().preferencesHelper().setLoginInfo(response.getData());
        // The token is also kept in SPUtils, alongside the stored login info.
        SPUtils.getInstance().put("token", response.getData().getToken());
        return response.getData();
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            // Runs the main looper's delayed posts up to 50 ms ahead, then sleeps so the Rx
            // threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs what the last step posted even when the condition held at once. This is why
        // waitFor(() -> true) serves as a plain drain.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; utilcode's toasts carry it in a TextView of their own view. */
    protected static String latestToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        // Without a custom view, the plain toast text is returned. Several texts are joined with
        // "|".
        return view == null ? ShadowToast.getTextOfLatestToast() : String.join("|", texts(view));
    }

    /** The texts of the visible TextViews under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible hides its whole subtree. Ancestors are covered because the
        // walk starts at the top.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        // The decor view covers the whole window, including dialogs' hosts within it.
        return texts(activity.getWindow().getDecorView());
    }
}
