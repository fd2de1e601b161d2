/*
 * Pairs a single password-change request, sent as a RequestBody, with a View callback that takes
 * no arguments.
 */
package com.fenvalor.siteselection.base.contract.my;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;

import okhttp3.RequestBody;

/**
 * description: ModifyPwd contract
 */
public interface ModifyPwdContract {

    interface View extends BaseView {
        void modifyPassWordSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void modifyPassWord(RequestBody json);
    }
}
