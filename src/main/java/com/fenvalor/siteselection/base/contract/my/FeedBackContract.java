/*
 * Pairs the feedback screen's View callbacks with its Presenter requests. Picked ImageItem entries
 * are compressed into File objects and uploaded as a map of named RequestBody parts. The feedback
 * content is saved with a single RequestBody.
 */
package com.fenvalor.siteselection.base.contract.my;

import android.app.Activity;

import com.lzy.imagepicker.bean.ImageItem;
import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.bean.my.UploadImgBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * description:意见反馈
 */
public interface FeedBackContract {

    interface View extends BaseView {
        void uploadFeedBackImgSuccess(List<UploadImgBean> data);

        void compressImgSuccess(List<File> data);

        void saveFeedBackContentSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void uploadFeedBackImg(Map<String, RequestBody> map);

        /**
         * Needs an Activity as well as the picked items; compressImgSuccess carries the results as
         * a list of files.
         */
        void compressImg(Activity activity, ArrayList<ImageItem> imageItems);

        void saveFeedBackContent(RequestBody json);
    }
}
