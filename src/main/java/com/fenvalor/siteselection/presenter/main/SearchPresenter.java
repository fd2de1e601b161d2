/*
 * Runs searches for the search view. getSearchData sends the request body through DataManager,
 * applies RxUtil's scheduler and result transformers, and passes the SearchDataBean list to
 * getSearchDataSuccess. The subscription is registered with addSubscribe, so repeated searches
 * each add their own subscription.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.SearchContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {
    private DataManager dataManager;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getSearchData(RequestBody requestBody) {
        // handleResult delivers the decoded list to onNext. CommonSubscriber is constructed with
        // mView, and only the success path is handled here.
        addSubscribe(dataManager.fetchSearchData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<SearchDataBean>>(mView){
                    @Override
                    public void onNext(List<SearchDataBean> data) {
                        mView.getSearchDataSuccess(data);
                    }
                }));
    }
}
