/*
 * Pairs a logout request with two View callbacks: logOutSuccess takes no arguments, and logFail
 * receives an integer error code and a message.
 */
package com.fenvalor.siteselection.base.contract.my;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;

import okhttp3.RequestBody;

/**
 * description: Setting contract
 */
public interface SettingContract {

    interface View extends BaseView {
        void logOutSuccess();

        void logFail(int errorCode, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void logOut(RequestBody json);
    }
}
