/*
 * Handles district data for the view and reports the chosen city to the server. getDistrictData
 * decodes the response into a DistrictDataBean list and gives it to the view. saveSelectCityData
 * sends a request whose body is ResponseEmptyBody and does nothing with a successful result. Both
 * calls run through RxUtil's scheduler transformer and are registered with addSubscribe, so they
 * are independent and can be made in either order.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.DistrictContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.DistrictDataBean;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DistrictPresenter extends RxPresenter<DistrictContract.View> implements DistrictContract.Presenter {
    private DataManager dataManager;

    @Inject
    public DistrictPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getDistrictData(RequestBody requestBody) {
        // handleResult sits between the scheduler transformer and the subscriber, so onNext
        // receives the decoded list rather than the raw response.
        addSubscribe(dataManager.fetchDistrictData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<DistrictDataBean>>(mView) {
                    @Override
                    public void onNext(List<DistrictDataBean> data) {
                        mView.getDistrictDataSuccess(data);
                    }
                }));
    }

    @Override
    public void saveSelectCityData(RequestBody requestBody) {
        // handleResult is not applied here, so the subscriber is typed on ResponseEmptyBody
        // itself. The empty onNext means success triggers no view callback.
        addSubscribe(dataManager.fetchSaveSelectCityData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponseEmptyBody>(mView) {
                    @Override
                    public void onNext(ResponseEmptyBody data) {

                    }
                }));
    }
}
