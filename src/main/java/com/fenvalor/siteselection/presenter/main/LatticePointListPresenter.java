/*
 * Requests the list of points for the lattice list screen and passes it to the view.
 * getQCSQWangDianData sends the request body through DataManager, applies RxUtil's scheduler and
 * result transformers, and delivers the resulting QCSQWDDataBean list to
 * getQCSQWangDianDataSuccess. The subscription is registered with addSubscribe.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.LatticePointListContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.QCSQWDDataBean;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LatticePointListPresenter extends RxPresenter<LatticePointListContract.View> implements LatticePointListContract.Presenter {
    private DataManager dataManager;

    @Inject
    public LatticePointListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getQCSQWangDianData(RequestBody requestBody) {
        // After handleResult, onNext receives the list itself. CommonSubscriber gets mView, and
        // only the success callback is written here.
        addSubscribe(dataManager.fetchQCSQWangDianData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<QCSQWDDataBean>>(mView) {
                    @Override
                    public void onNext(List<QCSQWDDataBean> data) {
                        mView.getQCSQWangDianDataSuccess(data);
                    }
                }));
    }
}
