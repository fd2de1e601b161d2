/*
 * Runs sign-in cases in sequence, each on a fresh sign-in screen, and checks the toast each one
 * shows: empty account, blank password, no network, wrong password, success, and a stopped
 * service. A failed sign-in stores nothing. Success stores the login bean and token and starts the
 * map screen. The network case changes the shadow connectivity state and restores it before the
 * next case.
 */
package com.fenvalor.siteselection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.ui.main.activity.LoginActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in refuses empty fields, no network and a wrong password; a right one opens the map; an unreachable service is told. */
public class LoginTest extends ServiceTestBase {

    /** A fresh sign-in screen (its button ignores taps within two seconds), fields filled, button tapped. */
    private LoginActivity tap(String account, String pwd) {
        // A new activity on every call, so text, focus and tap timing from an earlier case cannot
        // carry over.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText etAccount = activity.findViewById(R.id.et_account);
        EditText etPwd = activity.findViewById(R.id.et_pwd);
        etAccount.setText(account);
        etPwd.setText(pwd);
        // focus starts on the other field, so a refusal has to move it
        (account.isEmpty() ? etPwd : etAccount).requestFocus();
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void refusesOrSignsIn() {
        LoginActivity activity = tap("", PASSWORD);
        waitFor(() -> "账号不能为空".equals(latestToast()));
        assertTrue(activity.findViewById(R.id.et_account).hasFocus());

        // A password of only a space gets the same message as an empty one.
        activity = tap(ACCOUNT, " ");
        waitFor(() -> "密码不能为空".equals(latestToast()));
        assertTrue(activity.findViewById(R.id.et_pwd).hasFocus());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the no-network case. With null set, no active
        // network is reported.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(ACCOUNT, PASSWORD);
        waitFor(() -> "网络不可用，请检查网络连接".equals(latestToast()));
        // Restored so that the later taps reach the stub service.
        shadowOf(cm).setActiveNetworkInfo(connected);

        tap(ACCOUNT, "wrong");
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        // A wrong password leaves no stored login.
        assertNull(MyApp.getAppComponent().preferencesHelper().getLoginInfo());

        activity = tap(ACCOUNT, PASSWORD);
        waitFor(activity::isFinishing);
        LoginBean stored = MyApp.getAppComponent().preferencesHelper().getLoginInfo();
        assertEquals(ACCOUNT, stored.getAccount().getUserName());
        // The token is also kept under the "token" key of the default SPUtils preferences, and it
        // is not empty.
        assertEquals(stored.getToken(), SPUtils.getInstance().getString("token"));
        assertTrue(stored.getToken().length() > 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a service that cannot be reached
        server.stop();
        // With the service stopped, the request fails and the generic failure toast is shown.
        tap(ACCOUNT, PASSWORD);
        waitFor(() -> "获取数据失败，请稍后重试".equals(latestToast()));
    }
}
