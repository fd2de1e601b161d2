/*
 * Keeps the logged-in user's LoginBean as a JSON string under the key "account" in the private
 * preferences file "my_sp". setLoginInfo serialises the bean with Gson and getLoginInfo parses it
 * back. getLoginInfo returns null when nothing is stored or the string is empty, and
 * clearLoginInfo deletes the key.
 */
package com.fenvalor.siteselection.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.model.bean.main.LoginBean;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {
    /**
     * Resolved when the object is built, so MyApp.getInstance() must already return a live
     * instance by then.
     */
    private final SharedPreferences mSPrefs = MyApp.getInstance().getSharedPreferences("my_sp",
            Context.MODE_PRIVATE);

    @Inject
    public ImplPreferencesHelper() {
    }

    @Override
    public void setLoginInfo(LoginBean bean) {
        Gson gson = new GsonBuilder().create();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getLoginInfo already sees the new value.
        mSPrefs.edit().putString("account", gson.toJson(bean)).apply();
    }

    @Override
    public LoginBean getLoginInfo() {
        String json = mSPrefs.getString("account", null);
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, LoginBean.class);
        }
        return null;
    }

    @Override
    public void clearLoginInfo() {
        mSPrefs.edit().remove("account").apply();
    }
}
