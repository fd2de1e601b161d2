/*
 * Defines the login contract: the presenter sends a RequestBody to log in, and the view receives a
 * LoginBean through loginSuccess.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.LoginBean;

import okhttp3.RequestBody;

public interface LoginContract {

    interface Presenter extends BasePresenter<LoginContract.View> {
        void login(RequestBody body);
    }

    interface View extends BaseView{
        void loginSuccess(LoginBean data);
    }

}
