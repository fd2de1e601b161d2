/*
 * Defines the city level two contract: the presenter takes a RequestBody for city data, and the
 * view receives a SearchDataBean list through a void callback.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;

import java.util.List;

import okhttp3.RequestBody;

public interface CityLevelTwoContract {

    interface Presenter extends BasePresenter<CityLevelTwoContract.View> {
        void getCityData(RequestBody body);
    }

    interface View extends BaseView{
        void getCityDataSuccess(List<SearchDataBean> dataBeans);
    }
}
