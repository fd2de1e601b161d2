/*
 * Supplies the city picker with two lists: all provinces, and recently visited cities.
 * getProvinceData sends no request body, while initRecentVisitCityData posts one. Each method runs
 * its own DataManager call through RxUtil's scheduler and result transformers and hands the
 * decoded list to a separate view callback. The two subscriptions are registered independently
 * with addSubscribe, so neither waits on the other and their results may arrive in either order.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.SelectCityContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.ProvinceBean;
import com.fenvalor.siteselection.model.bean.main.RecentVisitCityBean;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SelectCityPresenter extends RxPresenter<SelectCityContract.View> implements SelectCityContract.Presenter {
    private DataManager dataManager;

    @Inject
    public SelectCityPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getProvinceData() {
        // Only this call takes no request body. The subscriber receives the List<ProvinceBean>
        // produced by handleResult and forwards it to getProvinceDataSuccess.
        addSubscribe(dataManager.fetchProvinceData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<ProvinceBean>>(mView) {
                    @Override
                    public void onNext(List<ProvinceBean> data) {
                        mView.getProvinceDataSuccess(data);
                    }
                }));
    }

    @Override
    public void initRecentVisitCityData(RequestBody requestBody) {
        // This call is independent of getProvinceData. Its list goes to
        // initRecentVisitCityDataSuccess, and CommonSubscriber is again built with mView.
        addSubscribe(dataManager.fetchRecentVisitCityData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<RecentVisitCityBean>>(mView) {
                    @Override
                    public void onNext(List<RecentVisitCityBean> data) {
                        mView.initRecentVisitCityDataSuccess(data);
                    }
                }));
    }
}
