/*
 * Sends a logout request through the DataManager and reports the outcome to the settings view. The
 * request runs on the schedulers applied by RxUtil.rxSchedulerHelper. Its subscription is
 * registered with addSubscribe so the RxPresenter base holds it together with the view in mView.
 */
package com.fenvalor.siteselection.presenter.my;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.my.SettingContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter {
    private DataManager dataManager;

    @Inject
    public SettingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void logOut(RequestBody requestBody) {
        addSubscribe(dataManager.fetchLogOut(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponseEmptyBody>(mView) {
                    @Override
                    public void onNext(ResponseEmptyBody responseEmptyBody) {
                        // A null body only shows a generic toast, and neither logOutSuccess nor
                        // logFail is called, so the view gets no callback in that case.
                        if (responseEmptyBody != null) {
                            // Only code 200 counts as success; any other code, for example 401,
                            // goes to logFail along with the server's message.
                            if (responseEmptyBody.getCode() == 200) {
                                mView.logOutSuccess();
                            } else {
                                mView.logFail(responseEmptyBody.getCode(), responseEmptyBody.getMessage());
                            }
                        } else {
                            ToastUtils.showShort(R.string.error_get_data);
                        }
                    }
                }));
    }
}
