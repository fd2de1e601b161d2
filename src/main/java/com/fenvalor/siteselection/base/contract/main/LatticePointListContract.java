/*
 * Defines the lattice point list contract: the presenter takes a RequestBody for
 * getQCSQWangDianData, and the view receives a QCSQWDDataBean list back through a void callback.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.QCSQWDDataBean;

import java.util.List;

import okhttp3.RequestBody;

public interface LatticePointListContract {

    interface Presenter extends BasePresenter<LatticePointListContract.View> {
        void getQCSQWangDianData(RequestBody body);
    }

    interface View extends BaseView{
        void getQCSQWangDianDataSuccess(List<QCSQWDDataBean> dataList);
    }

}
