/*
 * Sends a phone-number change request and reports the outcome: the view's modifyPhoneSuccess runs
 * only on response code 200, and a toast shows a message every time.
 */
package com.fenvalor.siteselection.presenter.my;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.my.ModifyPhoneContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 修改手机号控制器
 *
 */

public class ModifyPhonePresenter extends RxPresenter<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {
    private DataManager dataManager;

    @Inject
    public ModifyPhonePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void modifyPhone(RequestBody requestBody) {
        // There is no handleResult step here; the subscriber checks the ResponseEmptyBody code
        // itself.
        addSubscribe(dataManager.fetchModifyPhone(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponseEmptyBody>(mView) {
                    @Override
                    public void onNext(ResponseEmptyBody entity) {
                        if (entity != null) {
                            if (entity.getCode() == 200) {
                                mView.modifyPhoneSuccess();
                            }
                            // The server message is shown on success and failure alike, so a
                            // rejected change still shows the server's text.
                            ToastUtils.showShort(entity.getMessage());
                        } else {
                            // A null response falls back to the error_get_data string.
                            ToastUtils.showShort(R.string.error_get_data);
                        }
                    }
                }));
    }
}
