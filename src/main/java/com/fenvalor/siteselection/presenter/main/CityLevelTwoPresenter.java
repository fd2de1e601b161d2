/*
 * Fetches city data for the second city level and passes it to the view. getCityData sends the
 * request body through DataManager, applies RxUtil's scheduler and result transformers, and hands
 * the resulting SearchDataBean list to getCityDataSuccess. The subscription is registered with
 * addSubscribe.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.CityLevelTwoContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CityLevelTwoPresenter extends RxPresenter<CityLevelTwoContract.View> implements CityLevelTwoContract.Presenter {
    private DataManager dataManager;

    @Inject
    public CityLevelTwoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getCityData(RequestBody requestBody) {
        // handleResult turns the response into the list that onNext receives. CommonSubscriber is
        // built with mView, and only the success path is overridden here.
        addSubscribe(dataManager.fetchCityData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SearchDataBean>>(mView) {
                    @Override
                    public void onNext(List<SearchDataBean> data) {
                        mView.getCityDataSuccess(data);
                    }
                }));
    }
}
