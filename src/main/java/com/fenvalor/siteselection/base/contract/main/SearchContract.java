/*
 * Defines the search contract: the presenter takes a RequestBody for a search, and the view
 * receives a SearchDataBean list, the same bean type CityLevelTwoContract's view gets.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;

import java.util.List;

import okhttp3.RequestBody;

public interface SearchContract {

    interface Presenter extends BasePresenter<SearchContract.View> {
        void getSearchData(RequestBody body);
    }

    interface View extends BaseView{
        void getSearchDataSuccess(List<SearchDataBean> dataBeans);
    }

}
