/*
 * Sends the login request through DataManager, runs it off the main thread, unwraps the answer and
 * hands the LoginBean to mView. The subscription is registered through addSubscribe.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.LoginContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 登录控制器：提交账号密码，成功后把登录信息交给页面
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    private DataManager dataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Scheduling is composed before handleResult, so the code check runs on the main thread. A 200
     * answer with null data completes without ever calling loginSuccess.
     */
    @Override
    public void login(RequestBody body) {
        // handleResult unwraps the LoginBean; a refused login (wrong password) reaches
        // CommonSubscriber with the service's message.
        addSubscribe(dataManager.fetchLoginInfo(body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LoginBean>(mView) {
                    @Override
                    public void onNext(LoginBean data) {
                        // Runs on the main thread, so the view can be updated directly here.
                        mView.loginSuccess(data);
                    }
                }));
    }
}
