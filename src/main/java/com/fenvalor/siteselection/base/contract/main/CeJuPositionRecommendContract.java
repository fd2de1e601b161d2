/*
 * Declares the presenter and view for CeJu position recommendation. The presenter takes an OkHttp
 * RequestBody for position data and can turn a CeJuPositionDataBean list into HuaYuan markers. The
 * view receives the beans and the resulting Baidu OverlayOptions through separate void callbacks.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.baidu.mapapi.map.OverlayOptions;
import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.CeJuPositionDataBean;

import java.util.List;

import okhttp3.RequestBody;

public interface CeJuPositionRecommendContract {

    interface Presenter extends BasePresenter<CeJuPositionRecommendContract.View> {
        void getCeJuPositionData(RequestBody body);
        void initHuaYuanMarkers(List<CeJuPositionDataBean> dataBeans);
    }

    interface View extends BaseView{
        void getCeJuPositionDataSuccess(List<CeJuPositionDataBean> dataBeans);
        void initHuaYuanMarkersSuccess(List<OverlayOptions> markerData);
    }

}
