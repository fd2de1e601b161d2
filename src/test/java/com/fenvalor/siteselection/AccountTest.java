/*
 * Runs the account screens under Robolectric against the service: sign-out, password change and
 * phone change. The helpers reach settings from the map, tap a row and build the screen it
 * started, then press save and wait for the expected toast. login() and fetchLogOut call the data
 * manager directly, so each test can check the service's state after the UI has acted.
 */
package com.fenvalor.siteselection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.ui.main.activity.LoginActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.my.activity.ModifyPhoneActivity;
import com.fenvalor.siteselection.ui.my.activity.ModifyPwdActivity;
import com.fenvalor.siteselection.ui.my.activity.SettingActivity;
import com.fenvalor.siteselection.util.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings with sign-out, password change and phone change. */
public class AccountTest extends ServiceTestBase {

    /** Signed in, the map's settings button opens settings. */
    private SettingActivity openSettings() {
        signIn();
        // The settings activity is built from the intent the map recorded, so it gets whatever
        // extras the map put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibtn_setting1).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a settings row and starts the screen it asks for. */
    private static <T extends Activity> T open(SettingActivity settings, int row, Class<T> screen) {
        settings.findViewById(row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Checking the class name before building makes a row that opens the wrong screen fail
        // here, not later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void save(Activity screen, String toast) {
        screen.findViewById(R.id.btn_save).performClick();
        // A null toast only presses save. Otherwise the check polls until the latest toast
        // matches, which also covers messages that come after a service call.
        if (toast != null) {
            waitFor(() -> toast.equals(latestToast()));
        }
    }

    /** A fresh sign-in on the service, as the sign-in screen sends it. */
    private BaseResponse<LoginBean> login(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", ACCOUNT);
        map.put("password", password);
        // blockingFirst waits for the first answer, so the caller can read its code right away.
        return MyApp.getAppComponent().getDataManager().fetchLoginInfo(Utils.getRequestBody(map)).blockingFirst();
    }

    @Test
    public void signOut() {
        // straight to settings: requests the map would still have under way could be refused too
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The signed-in account, name, department and phone must all be on screen.
        assertTrue(texts(settings).containsAll(Arrays.asList(ACCOUNT, "张伟", "华中区域网络发展部", "13812345678")));

        // a token the service no longer knows: the sign-out is refused with its message
        SPUtils.getInstance().put("token", "stale");
        settings.findViewById(R.id.btn_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(latestToast()));
        // The screen staying open is the sign-out being refused.
        assertFalse(settings.isFinishing());

        // The real token has to be read here: after a successful sign-out, the stored login info
        // is null.
        String token = MyApp.getAppComponent().preferencesHelper().getLoginInfo().getToken();
        SPUtils.getInstance().put("token", token);
        settings.findViewById(R.id.btn_exit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗", ((TextView) dialog.findViewById(R.id.message_tv)).getText().toString());
        dialog.findViewById(R.id.positive_btn).performClick();
        waitFor(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApp.getAppComponent().preferencesHelper().getLoginInfo());
        assertEquals("", SPUtils.getInstance().getString("token"));
        // the service has ended the session too
        SPUtils.getInstance().put("token", token);
        // Putting the old token back and calling logout directly returns 401.
        assertEquals(401, MyApp.getAppComponent().getDataManager().fetchLogOut(Utils.getRequestBody(new HashMap<>()))
                .blockingFirst().getCode());
    }

    @Test
    public void modifyPassword() {
        ModifyPwdActivity screen = open(openSettings(), R.id.ll_pwd_modify, ModifyPwdActivity.class);
        EditText old = screen.findViewById(R.id.et_pwd_old);
        EditText pwd = screen.findViewById(R.id.et_pwd_new);
        EditText pwd2 = screen.findViewById(R.id.et_pwd_new2);
        // Focus starts on the new-password field, so the next assertion proves the
        // empty-old-password check moves focus to the old field.
        pwd.requestFocus();
        save(screen, "请输入原密码");
        assertTrue(old.hasFocus());

        old.setText(PASSWORD);
        save(screen, "请输入新密码");
        pwd.setText("Nn888888");
        // The checks run in order: old, new, confirm, then whether the two new passwords match.
        save(screen, "请再次输入新密码");
        assertTrue(pwd2.hasFocus());
        pwd2.setText("Nn888889");
        save(screen, "两次输入的新密码不相同");

        pwd2.setText("Nn888888");
        // With valid new passwords but a wrong old one, only the service can refuse.
        old.setText("wrong");
        save(screen, "原密码错误");
        assertFalse(screen.isFinishing());

        old.setText(PASSWORD);
        save(screen, "密码修改成功");
        assertTrue(screen.isFinishing());
        assertEquals(200, login("Nn888888").getCode());
        // The new password signs in with 200 and the old one now gets 400.
        assertEquals(400, login(PASSWORD).getCode());
        // The locally stored account is serialised with Gson to show its password field was
        // updated too.
        assertEquals("Nn888888", new Gson().toJsonTree(MyApp.getAppComponent().preferencesHelper().getLoginInfo()
                .getAccount()).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void modifyPhone() {
        SettingActivity settings = openSettings();
        ModifyPhoneActivity screen = open(settings, R.id.ll_phone, ModifyPhoneActivity.class);
        save(screen, "请输入新手机号");
        EditText phone = screen.findViewById(R.id.et_phone_new);
        // Ten digits, one short of a mobile number.
        phone.setText("1391234567");
        save(screen, "请输入正确的手机号");
        assertTrue(phone.hasFocus());

        phone.setText("13912345678");
        save(screen, "手机号修改成功");
        assertTrue(screen.isFinishing());
        // The settings screen shows the new number without being reopened.
        assertEquals("13912345678", ((TextView) settings.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("13912345678", MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount().getCell());
        assertEquals("13912345678", login(PASSWORD).getData().getAccount().getCell());
    }
}
