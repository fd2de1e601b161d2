/*
 * Puts the app's network data and preference data behind one object. It implements both HttpHelper
 * and PreferencesHelper, forwarding each network call to the HttpHelper and the login-info read
 * and write to the PreferencesHelper given to the constructor. Callers depend on this single type
 * without knowing which helper serves a request. Nothing is cached or transformed here: each
 * Flowable or LoginBean returned is the helper's own, so threading, retries and error mapping come
 * from those implementations.
 */
package com.fenvalor.siteselection.model;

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
import com.fenvalor.siteselection.model.http.HttpHelper;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;
import com.fenvalor.siteselection.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：DataManager用来管理接口数据，
 * 网络接口和Preference的数据都通过DataManager作为桥梁来获取，
 * 具体实现交给组合的HttpHelper和PreferencesHelper。
 */
public class DataManager implements HttpHelper, PreferencesHelper{

    /**
     * Receives every network call. It is assigned only in the constructor, so changing the network
     * layer means passing a different HttpHelper when this object is built.
     */
    private HttpHelper httpHelper;
    /**
     * Receives setLoginInfo and getLoginInfo. Like httpHelper, it is assigned only in the
     * constructor.
     */
    private PreferencesHelper preferencesHelper;


    /**
     * Neither argument is checked for null. A null helper surfaces as a NullPointerException on
     * the first call that uses it, not at construction.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        this.httpHelper = httpHelper;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * 以下是关于网络接口的实现
     */

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(RequestBody requestBodyData) {
        // The caller builds the RequestBody, and it is passed on untouched. This method adds no
        // subscription or scheduling, so when the request runs depends on the helper and on when
        // the caller subscribes.
        return httpHelper.fetchLoginInfo(requestBodyData);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchModifyPwd(RequestBody requestBodyData) {
        return httpHelper.fetchModifyPwd(requestBodyData);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchModifyPhone(RequestBody requestBodyData) {
        return httpHelper.fetchModifyPhone(requestBodyData);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchLogOut(RequestBody requestBodyData) {
        return httpHelper.fetchLogOut(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<AttemptInfoBean>> fetchAttemptInfo(RequestBody requestBodyData) {
        return httpHelper.fetchAttemptInfo(requestBodyData);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchSaveAttemptInfo(RequestBody requestBodyData) {
        return httpHelper.fetchSaveAttemptInfo(requestBodyData);
    }


    @Override
    public Flowable<BaseResponse<List<ProvinceBean>>> fetchProvinceData() {
        // This is the only network call here that takes no request body, so it forwards with no
        // arguments.
        return httpHelper.fetchProvinceData();
    }

    @Override
    public Flowable<BaseResponse<List<RecentVisitCityBean>>> fetchRecentVisitCityData(RequestBody requestBodyData) {
        return httpHelper.fetchRecentVisitCityData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<SearchDataBean>>> fetchSearchData(RequestBody requestBodyData) {
        return httpHelper.fetchSearchData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<SearchDataBean>>> fetchCityData(RequestBody requestBodyData) {
        return httpHelper.fetchCityData(requestBodyData);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchSaveSelectCityData(RequestBody requestBodyData) {
        return httpHelper.fetchSaveSelectCityData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<PvDataBean>>> fetchPvData(RequestBody requestBodyData) {
        return httpHelper.fetchPvData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<MapDefaultDataBean>> fetchMapDefaultData(RequestBody requestBodyData) {
        return httpHelper.fetchMapDefaultData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<String>>> fetchMapShiQuData(RequestBody requestBodyData) {
        return httpHelper.fetchMapShiQuData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<DistrictDataBean>>> fetchDistrictData(RequestBody requestBodyData) {
        return httpHelper.fetchDistrictData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse> fetchLayerAllData(RequestBody requestBodyData) {
        return httpHelper.fetchLayerAllData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<PvMapDataBean>>> fetchMapPvData(RequestBody requestBodyData) {
        return httpHelper.fetchMapPvData(requestBodyData);
    }


    @Override
    public Flowable<BaseResponse<List<QCSQWDDataBean>>> fetchQCSQWangDianData(RequestBody requestBodyData) {
        return httpHelper.fetchQCSQWangDianData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<CeJuPositionDataBean>>> fetchCeJuPositionData(RequestBody requestBodyData) {
        return httpHelper.fetchCeJuPositionData(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<List<UploadImgBean>>> fetchUploadFeedBackImg(Map<String, RequestBody> map) {
        // The map of part names to RequestBody values is forwarded as the same object, not a copy.
        // Its keys and bodies reach the helper exactly as the caller built them.
        return httpHelper.fetchUploadFeedBackImg(map);
    }

    @Override
    public Flowable<ResponseEmptyBody> fetchSaveFeedBackContent(RequestBody requestBodyData) {
        return httpHelper.fetchSaveFeedBackContent(requestBodyData);
    }

    @Override
    public Flowable<BaseResponse<TuiJianDianWeiCustomDataBean>> fetchTuiJianDianWeiDataCustom(RequestBody requestBodyData) {
        return httpHelper.fetchTuiJianDianWeiDataCustom(requestBodyData);
    }

    /**
     * 以下是关于Preference的实现
     */


    @Override
    public void clearLoginInfo() {
    }

    @Override
    public void setLoginInfo(LoginBean loginBean) {
        // The storage format and write timing are up to preferencesHelper. This class keeps no
        // copy of the bean, so getLoginInfo always reads back through the helper.
        preferencesHelper.setLoginInfo(loginBean);
    }

    @Override
    public LoginBean getLoginInfo() {
        // No default is substituted here, so any null the helper returns reaches the caller
        // unchanged.
        return preferencesHelper.getLoginInfo();
    }


}
