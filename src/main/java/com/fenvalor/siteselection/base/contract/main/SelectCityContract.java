/*
 * Defines the city selection contract. The presenter loads the province list with no request body
 * and loads recent visit cities from a RequestBody. The view receives ProvinceBean and
 * RecentVisitCityBean lists through separate callbacks.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.ProvinceBean;
import com.fenvalor.siteselection.model.bean.main.RecentVisitCityBean;

import java.util.List;

import okhttp3.RequestBody;

public interface SelectCityContract {

    interface Presenter extends BasePresenter<SelectCityContract.View> {
        void getProvinceData();
        void initRecentVisitCityData(RequestBody body);
    }

    interface View extends BaseView{
        void getProvinceDataSuccess(List<ProvinceBean> dataList);
        void initRecentVisitCityDataSuccess(List<RecentVisitCityBean> dataBeans);
    }

}
