/*
 * Implements HttpHelper as a thin forwarder. Each method passes its argument unchanged to one of
 * two injected API interfaces and returns that interface's Flowable as it is. Nothing is added
 * here: no thread switching, no error mapping, no retry and no unwrapping of BaseResponse.
 * Subscribers therefore choose the schedulers and check the response status themselves.
 */
package com.fenvalor.siteselection.model.http;

import com.fenvalor.siteselection.model.bean.main.CeJuPositionDataBean;
import com.fenvalor.siteselection.model.bean.main.DistrictDataBean;
import com.fenvalor.siteselection.model.bean.main.LoginBean;
import com.fenvalor.siteselection.model.bean.main.MapDefaultDataBean;
import com.fenvalor.siteselection.model.bean.main.ProvinceBean;
import com.fenvalor.siteselection.model.bean.main.PvMapDataBean;
import com.fenvalor.siteselection.model.bean.main.QCSQWDDataBean;
import com.fenvalor.siteselection.model.bean.main.RecentVisitCityBean;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;
import com.fenvalor.siteselection.model.bean.main.TuiJianDianWeiCustomDataBean;
import com.fenvalor.siteselection.model.bean.my.AttemptInfoBean;
import com.fenvalor.siteselection.model.bean.my.PvDataBean;
import com.fenvalor.siteselection.model.bean.my.UploadImgBean;
import com.fenvalor.siteselection.model.http.api.MainApi;
import com.fenvalor.siteselection.model.http.api.MyApi;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class RetrofitHelper implements HttpHelper {

    /**
     * Receives login, province, city, search, map, district, layer and the remaining lookup calls.
     */
    private MainApi mMainApi;
    /**
     * Receives account changes, logout, attempt info, PvData and the feedback calls. Login goes
     * through mMainApi but logout goes through this field, so a change to the session calls
     * touches both APIs.
     */
    private MyApi mMyApi;

    /**
     * The injector supplies both APIs. Neither is checked, so a null would only show up as a
     * NullPointerException when a method that uses it is first called.
     */
    @Inject
    public RetrofitHelper(MainApi mainApi, MyApi myApi) {
        this.mMainApi = mainApi;
        this.mMyApi = myApi;
    }


    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(RequestBody body) {
        return mMainApi.login(body);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchModifyPwd(RequestBody body) {
        return mMyApi.modifyPwd(body);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchModifyPhone(RequestBody body) {
        return mMyApi.modifyPhone(body);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchLogOut(RequestBody body) {
        return mMyApi.logOut(body);
    }

    @Override
    public Flowable<BaseResponse<AttemptInfoBean>> fetchAttemptInfo(RequestBody body) {
        return mMyApi.getAttemptInfo(body);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchSaveAttemptInfo(RequestBody body) {
        return mMyApi.saveAttemptInfo(body);
    }

    @Override
    public Flowable<BaseResponse<List<ProvinceBean>>> fetchProvinceData() {
        return mMainApi.getProvinceData();
    }

    @Override
    public Flowable<BaseResponse<List<RecentVisitCityBean>>> fetchRecentVisitCityData(RequestBody body) {
        return mMainApi.getRecentVisitCityData(body);
    }

    @Override
    public Flowable<BaseResponse<List<SearchDataBean>>> fetchSearchData(RequestBody body) {
        return mMainApi.getSearchData(body);
    }

    @Override
    public Flowable<BaseResponse<List<SearchDataBean>>> fetchCityData(RequestBody body) {
        return mMainApi.getCityData(body);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchSaveSelectCityData(RequestBody body) {
        return mMainApi.saveSelectCityData(body);
    }

    /**
     * Goes to MyApi, while fetchMapPvData below goes to MainApi, even though both return Pv-type
     * lists.
     */
    @Override
    public Flowable<BaseResponse<List<PvDataBean>>> fetchPvData(RequestBody body) {
        return mMyApi.getPvData(body);
    }

    @Override
    public Flowable<BaseResponse<MapDefaultDataBean>> fetchMapDefaultData(RequestBody body) {
        return mMainApi.getMapDefaultData(body);
    }

    @Override
    public Flowable<BaseResponse<List<String>>> fetchMapShiQuData(RequestBody body) {
        return mMainApi.getMapShiQuData(body);
    }

    @Override
    public Flowable<BaseResponse<List<DistrictDataBean>>> fetchDistrictData(RequestBody body) {
        return mMainApi.getDistrictData(body);
    }

    /**
     * Passes on the raw BaseResponse, so no payload type is checked here either.
     */
    @Override
    public Flowable<BaseResponse> fetchLayerAllData(RequestBody body) {
        return mMainApi.getLayerAllData(body);
    }

    @Override
    public Flowable<BaseResponse<List<PvMapDataBean>>> fetchMapPvData(RequestBody body) {
        return mMainApi.getMapPvData(body);
    }

    @Override
    public Flowable<BaseResponse<List<QCSQWDDataBean>>> fetchQCSQWangDianData(RequestBody body) {
        return mMainApi.getQCSQWangDianData(body);
    }

    @Override
    public Flowable<BaseResponse<List<CeJuPositionDataBean>>> fetchCeJuPositionData(RequestBody body) {
        return mMainApi.getCeJuPositionData(body);
    }

    /**
     * Hands the map to MyApi unchanged; how the keys become request parts is decided there.
     */
    @Override
    public Flowable<BaseResponse<List<UploadImgBean>>> fetchUploadFeedBackImg(Map<String, RequestBody> imgs) {
        return mMyApi.uploadFeedBackImg(imgs);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchSaveFeedBackContent(RequestBody body) {
        return mMyApi.saveFeedBackContent(body);
    }

    @Override
    public Flowable<BaseResponse<TuiJianDianWeiCustomDataBean>> fetchTuiJianDianWeiDataCustom(RequestBody body) {
        return mMainApi.getTuiJianDianWeiDataCustom(body);
    }
}
