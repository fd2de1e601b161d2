package com.fenvalor.siteselection.model.http.api;

import com.fenvalor.siteselection.app.AppConfig;
import com.fenvalor.siteselection.app.Constants;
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
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 描述：登录、城市选择和主地图的接口
 */
public interface MainApi {

    /**
     * 登录
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_LOGIN)
    Flowable<BaseResponse<LoginBean>> login(@Body RequestBody body);

    /**
     * 获取省份
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_PROVINCES)
    Flowable<BaseResponse<List<ProvinceBean>>> getProvinceData();

    /**
     * 获取最近访问城市
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_HISTORY)
    Flowable<BaseResponse<List<RecentVisitCityBean>>> getRecentVisitCityData(@Body RequestBody body);

    /**
     * 获取搜索结果
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_SEARCH)
    Flowable<BaseResponse<List<SearchDataBean>>> getSearchData(@Body RequestBody body);

    /**
     * 获取城市
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_CITIES)
    Flowable<BaseResponse<List<SearchDataBean>>> getCityData(@Body RequestBody body);

    /**
     * 保存选择的城市
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_FREQUENT)
    Flowable<ResponseEmptyBody> saveSelectCityData(@Body RequestBody body);

    /**
     * 获取区县
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_DISTRICTS)
    Flowable<BaseResponse<List<DistrictDataBean>>> getDistrictData(@Body RequestBody body);

    /**
     * 获取地图默认数据
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_MAP_DEFAULT)
    Flowable<BaseResponse<MapDefaultDataBean>> getMapDefaultData(@Body RequestBody body);

    /**
     * 获取市区
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_MAP_CENTRAL)
    Flowable<BaseResponse<List<String>>> getMapShiQuData(@Body RequestBody body);

    /**
     * 获取全部图层
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_MAP_LAYER)
    Flowable<BaseResponse> getLayerAllData(@Body RequestBody body);

    /**
     * 获取人口散点
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_MAP_PV)
    Flowable<BaseResponse<List<PvMapDataBean>>> getMapPvData(@Body RequestBody body);

    /**
     * 获取汽车商圈网点
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_PRODUCTS)
    Flowable<BaseResponse<List<QCSQWDDataBean>>> getQCSQWangDianData(@Body RequestBody body);

    /**
     * 获取点位周围的网点
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_MAP_GETALLNEARBYPOINT)
    Flowable<BaseResponse<List<CeJuPositionDataBean>>> getCeJuPositionData(@Body RequestBody body);

    /**
     * 自定义推荐点位
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_USERDEFINED)
    Flowable<BaseResponse<TuiJianDianWeiCustomDataBean>> getTuiJianDianWeiDataCustom(@Body RequestBody body);
}
