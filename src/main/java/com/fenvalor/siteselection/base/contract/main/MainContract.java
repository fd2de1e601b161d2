/*
 * Declares the presenter and view for the main Baidu map. The presenter loads default map data
 * from a RequestBody and builds overlays layer by layer, and the view receives a
 * MapDefaultDataBean, per-layer OverlayOptions lists and a few plain callbacks. Each of the eight
 * init…Marker methods takes its matching MapDefaultDataBean sublist and has a …Switch variant that
 * takes a BaseResponse instead, with some also taking a MultiItemEntity list. Every presenter
 * method returns void, so results can reach the view only through its callbacks.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.main.MapDefaultDataBean;
import com.fenvalor.siteselection.model.bean.main.TuiJianDianWeiCustomDataBean;
import com.fenvalor.siteselection.model.http.response.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

public interface MainContract {

    interface Presenter extends BasePresenter<MainContract.View> {
        void getMapDefaultData(RequestBody body);
        void initBenpinMarker(List<MapDefaultDataBean._$1Bean> dataBeans);
        /**
         * Unlike initBenpinMarker, this takes an untyped BaseResponse plus a MultiItemEntity list
         * rather than a typed sublist of MapDefaultDataBean.
         */
        void initBenpinMarkerSwitch(BaseResponse baseResponse, List<MultiItemEntity> list);
        void initJingpinMarker(List<MapDefaultDataBean._$2Bean> dataBeans);
        void initJingpinMarkerSwitch(BaseResponse baseResponse, List<MultiItemEntity> list);
        /**
         * coverRange is the own-brand coverage switch (2 shows it); it is handed back unchanged
         * to initBenpinFanweiMarkerSuccess.
         */
        void initBenpinFanweiMarker(int coverRange, List<MapDefaultDataBean._$1Bean> dataBeans);
        void initBenpinFanweiMarkerSwitch(BaseResponse baseResponse, List<MultiItemEntity> list, int coverRange);
        void initErShouCheMarker(List<MapDefaultDataBean._$7Bean> dataBeans);
        /**
         * The ErShouChe, CheGuanSuo, QiCheShangQuan and ShangyeShangQuan switch variants take only
         * a BaseResponse, with no MultiItemEntity list.
         */
        void initErShouCheMarkerSwitch(BaseResponse baseResponse);
        void initCheGuanSuoMarker(List<MapDefaultDataBean._$8Bean> dataBeans);
        void initCheGuanSuoMarkerSwitch(BaseResponse baseResponse);
        void initTuiJianDianWeiMarker(List<MapDefaultDataBean._$3Bean> dataBeans);
        void initTuiJianDianWeiMarkerSwitch(BaseResponse baseResponse, List<MultiItemEntity> list);
        void initQiCheShangQuanMarker(List<MapDefaultDataBean._$5Bean> dataBeans);
        void initQiCheShangQuanMarkerSwitch(BaseResponse baseResponse);
        void initShangyeShangQuanMarker(List<MapDefaultDataBean._$9Bean> dataBeans);
        void initShangyeShangQuanMarkerSwitch(BaseResponse baseResponse);
        /**
         * The view has no getMapPvDataSuccess; its callback for PV overlays is
         * initPvMapDataSuccess.
         */
        void getMapPvData(RequestBody body);
        /**
         * The view's getMapShiQuDataSuccess takes this result as a plain List of String, not a
         * bean list.
         */
        void getMapShiQuData(RequestBody body);
        /**
         * latLng is passed back unchanged to getTuiJianDianWeiDataCustomSuccess so the view knows
         * which point was queried.
         */
        void getTuiJianDianWeiDataCustom(RequestBody body, LatLng latLng);
        /**
         * The matching view callback, initQCSQWangDianDataSuccess, takes OverlayOptions rather
         * than the QCSQWDDataBean list that LatticePointListContract's view receives.
         */
        void getQCSQWangDianData(RequestBody body);
        /**
         * getLayerAllDataSuccess hands the view an unparsed BaseResponse, whose type matches the
         * BaseResponse parameter of the …Switch methods.
         */
        void getLayerAllData(RequestBody body);
        /**
         * state 1 hides the PV overlays and any other value shows them; removal hands pvKey, the
         * chosen PV item, back to removePvOverlaysSuccess.
         */
        void excutePvOverlays(List<Overlay> overlays,int state);
        /**
         * Takes Overlay objects, which Baidu returns once options are added to a map, rather than
         * OverlayOptions.
         */
        void removePvOverlays(List<Overlay> overlays, int pvKey);
    }

    interface View extends BaseView{
        void getMapDefaultDataSuccess(MapDefaultDataBean dataBean);
        void initBenpinMarkerSuccess(List<OverlayOptions> overlayOptions);
        void initJingpinMarkerSuccess(List<OverlayOptions> overlayOptions);
        //进入附近商圈绘制商圈类型覆盖物
        void initBenpinFanweiMarkerSuccess(List<OverlayOptions> overlayOptions, int coverRange);
        void initErShouCheMarkerSuccess(List<OverlayOptions> overlayOptions);
        void initCheGuanSuoMarkerSuccess(List<OverlayOptions> overlayOptions);
        //默认绘制推荐点位覆盖物
        void initTuiJianDianWeiMarkerSuccess(List<OverlayOptions> overlayOptions);
        void getTuiJianDianWeiDataCustomSuccess(TuiJianDianWeiCustomDataBean dataBean,LatLng latLng);
        void initQiCheShangQuanMarkerSuccess(List<OverlayOptions> overlayOptions);
        void initShangyeShangQuanMarkerSuccess(List<OverlayOptions> overlayOptions);
        void initPvMapDataSuccess(List<OverlayOptions> overlayOptions);
        void getMapShiQuDataSuccess(List<String> strings);
        void initQCSQWangDianDataSuccess(List<OverlayOptions> overlayOptions);
        void getLayerAllDataSuccess(BaseResponse baseResponse);
        /**
         * Carries no arguments, so the view has to track which state it passed to
         * excutePvOverlays.
         */
        void excutePvOverlaysSuccess();
        void removePvOverlaysSuccess(int pvKey);
    }

}
