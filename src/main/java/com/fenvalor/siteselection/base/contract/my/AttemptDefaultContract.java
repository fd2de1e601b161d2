/*
 * Pairs the View callbacks and Presenter requests of the AttemptDefault screen in an MVP split.
 * Requests carry OkHttp RequestBody payloads. List results arrive as MultiItemEntity lists, the
 * item type used by the multi-type adapter library.
 */
package com.fenvalor.siteselection.base.contract.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.my.AttemptInfoBean;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * description: default
 */
public interface AttemptDefaultContract {

    interface View extends BaseView {
        void getPvDataSuccess(ArrayList<MultiItemEntity> originDataList);

        void saveAttemptInfoSuccess();

        /**
         * Unlike the other list callbacks, this one receives an origin list as well as the item
         * list.
         */
        void initJingpinWangdianDataSuccess(ArrayList<MultiItemEntity> itemList, ArrayList<MultiItemEntity> originList);

        void initBenpinWangdianDataSuccess(ArrayList<MultiItemEntity> itemList);

        void initTuiJianDianWeiDataSuccess(ArrayList<MultiItemEntity> itemList);

        void getAttemptInfoSuccess(AttemptInfoBean data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes an AttemptInfoBean in addition to the request body; the other requests take only a
         * body.
         */
        void getPvData(RequestBody json,AttemptInfoBean attemptInfoBean);

        void saveAttemptInfo(RequestBody json);

        void getAttemptInfo(RequestBody json);
    }
}
