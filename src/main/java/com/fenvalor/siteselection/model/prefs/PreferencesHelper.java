/*
 * Contract for saving, reading and clearing the stored login information.
 */
package com.fenvalor.siteselection.model.prefs;

import com.fenvalor.siteselection.model.bean.main.LoginBean;

public interface PreferencesHelper {
    void setLoginInfo(LoginBean bean);
    LoginBean getLoginInfo();
    void clearLoginInfo();
}
