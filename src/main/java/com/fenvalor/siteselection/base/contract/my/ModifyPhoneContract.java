/*
 * Pairs a single phone-change request, sent as a RequestBody, with a View callback that takes no
 * arguments.
 */
package com.fenvalor.siteselection.base.contract.my;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;

import okhttp3.RequestBody;

/**
 * description:修改手机
 */
public interface ModifyPhoneContract {

    interface View extends BaseView {
        void modifyPhoneSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void modifyPhone(RequestBody json);
    }
}
