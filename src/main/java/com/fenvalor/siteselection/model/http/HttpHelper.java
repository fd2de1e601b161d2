/*
 * Declares the network calls the model layer relies on, each returning an RxJava Flowable that
 * carries the decoded reply instead of doing the I/O itself. Almost every call takes an okhttp
 * RequestBody that the caller builds. Replies come either as a BaseResponse with a typed payload,
 * or as a ResponseEmptyBody where only success or failure matters. RetrofitHelper in this package
 * implements the interface by forwarding each call to one of two API interfaces, so code that
 * holds this type can be given a different implementation.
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
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface HttpHelper {
    Flowable<BaseResponse<LoginBean>> fetchLoginInfo(RequestBody body);
    Flowable<ResponseEmptyBody> fetchModifyPwd(RequestBody body);
    Flowable<ResponseEmptyBody> fetchModifyPhone(RequestBody body);
    Flowable<ResponseEmptyBody> fetchLogOut(RequestBody body);
    Flowable<BaseResponse<AttemptInfoBean>> fetchAttemptInfo(RequestBody body);
    Flowable<ResponseEmptyBody> fetchSaveAttemptInfo(RequestBody body);
    /**
     * The only call that takes no argument, so the request carries nothing from the caller.
     */
    Flowable<BaseResponse<List<ProvinceBean>>> fetchProvinceData();
    Flowable<BaseResponse<List<RecentVisitCityBean>>> fetchRecentVisitCityData(RequestBody body);
    Flowable<BaseResponse<List<SearchDataBean>>> fetchSearchData(RequestBody body);
    /**
     * Returns the same SearchDataBean list type as fetchSearchData, so one handler can process
     * both replies.
     */
    Flowable<BaseResponse<List<SearchDataBean>>> fetchCityData(RequestBody body);
    Flowable<ResponseEmptyBody> fetchSaveSelectCityData(RequestBody body);
    Flowable<BaseResponse<List<PvDataBean>>> fetchPvData(RequestBody body);
    Flowable<BaseResponse<MapDefaultDataBean>> fetchMapDefaultData(RequestBody body);
    Flowable<BaseResponse<List<String>>> fetchMapShiQuData(RequestBody body);
    Flowable<BaseResponse<List<DistrictDataBean>>> fetchDistrictData(RequestBody body);
    /**
     * Uses the raw BaseResponse type, so the payload has no compile-time type and callers must
     * cast whatever they read from it.
     */
    Flowable<BaseResponse> fetchLayerAllData(RequestBody body);
    Flowable<BaseResponse<List<PvMapDataBean>>> fetchMapPvData(RequestBody body);
    Flowable<BaseResponse<List<QCSQWDDataBean>>> fetchQCSQWangDianData(RequestBody body);
    Flowable<BaseResponse<List<CeJuPositionDataBean>>> fetchCeJuPositionData(RequestBody body);
    /**
     * The only call that takes a map of named bodies instead of a single body.
     */
    Flowable<BaseResponse<List<UploadImgBean>>> fetchUploadFeedBackImg(Map<String, RequestBody> imgs);
    Flowable<ResponseEmptyBody> fetchSaveFeedBackContent(RequestBody body);
    Flowable<BaseResponse<TuiJianDianWeiCustomDataBean>> fetchTuiJianDianWeiDataCustom(RequestBody body);
}
