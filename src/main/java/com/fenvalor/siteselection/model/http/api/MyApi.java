package com.fenvalor.siteselection.model.http.api;

import com.fenvalor.siteselection.app.AppConfig;
import com.fenvalor.siteselection.app.Constants;
import com.fenvalor.siteselection.model.bean.my.AttemptInfoBean;
import com.fenvalor.siteselection.model.bean.my.PvDataBean;
import com.fenvalor.siteselection.model.bean.my.UploadImgBean;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 描述：账号、默认视图和反馈的接口
 */
public interface MyApi {

    /**
     * 修改密码，与修改手机号同一路径，由 modifyType 区分
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_MODIFY)
    Flowable<ResponseEmptyBody> modifyPwd(@Body RequestBody body);

    /**
     * 修改手机号
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_MODIFY)
    Flowable<ResponseEmptyBody> modifyPhone(@Body RequestBody body);

    /**
     * 退出登录
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_LOGOUT)
    Flowable<ResponseEmptyBody> logOut(@Body RequestBody body);

    /**
     * 获取默认视图
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_VIEW_DETAIL)
    Flowable<BaseResponse<AttemptInfoBean>> getAttemptInfo(@Body RequestBody body);

    /**
     * 保存默认视图
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_VIEW_MODIFY)
    Flowable<ResponseEmptyBody> saveAttemptInfo(@Body RequestBody body);

    /**
     * 人口信息
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_AREA_PV)
    Flowable<BaseResponse<List<PvDataBean>>> getPvData(@Body RequestBody body);

    /**
     * 上传反馈图片，multipart 自带 Content-Type
     */
    @Multipart
    @Headers(Constants.RQ_ACCEPT)
    @POST(AppConfig.APP_HTTP_PICTURE_SAVEPICMORE)
    Flowable<BaseResponse<List<UploadImgBean>>> uploadFeedBackImg(@PartMap Map<String, RequestBody> imgs);

    /**
     * 保存反馈
     */
    @Headers({Constants.RQ_ACCEPT, Constants.RQ_CONTENT_TYPE})
    @POST(AppConfig.APP_HTTP_ACCOUNT_FEEDBACK)
    Flowable<ResponseEmptyBody> saveFeedBackContent(@Body RequestBody body);
}
