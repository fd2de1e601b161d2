/*
 * Defines the district contract: the presenter fetches district data and saves a selected city,
 * each from a RequestBody. Only the district fetch has a matching view callback, which takes a
 * DistrictDataBean list.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.DistrictDataBean;

import java.util.List;

import okhttp3.RequestBody;

public interface DistrictContract {

    interface Presenter extends BasePresenter<DistrictContract.View> {
        void getDistrictData(RequestBody body);
        void saveSelectCityData(RequestBody body);
    }

    interface View extends BaseView{
        void getDistrictDataSuccess(List<DistrictDataBean> dataBeans);
    }
}
