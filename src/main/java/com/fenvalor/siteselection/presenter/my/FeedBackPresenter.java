/*
 * Backs the feedback screen with three independent operations: compressing picked images,
 * uploading image files and saving the feedback text. compressImg maps picker items to file paths,
 * compresses them with Luban into ImageUtils.getPath() and returns the resulting files to the view
 * on the main thread. The upload and the save both go through DataManager and report to the view
 * on success.
 */
package com.fenvalor.siteselection.presenter.my;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.my.FeedBackContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.my.UploadImgBean;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;
import com.fenvalor.siteselection.util.ImageUtils;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
    private DataManager dataManager;

    @Inject
    public FeedBackPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void compressImg(Activity context, ArrayList<ImageItem> imgLists) {
        // Flowable.just emits the whole list as one item, so each map runs once per call; the
        // observeOn before them moves path extraction and compression onto the io scheduler.
        addSubscribe(Flowable.just(imgLists)
                .observeOn(Schedulers.io())
                .map(list -> {
                    List<String> imgPathList = new ArrayList<>();
                    for (ImageItem imageItem:list) {
                        imgPathList.add(imageItem.path);
                    }
                    return imgPathList;
                })
                .map(list -> Luban.with(context)
                        .setTargetDir(ImageUtils.getPath())
                        .load(list)
                        .get())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Log.e("Luban",throwable.getMessage()))
                .onErrorResumeNext(Flowable.empty())
                .subscribe(list -> mView.compressImgSuccess(list)));
    }

    @Override
    public void uploadFeedBackImg(Map<String, RequestBody> requestBodyMap) {
        addSubscribe(dataManager.fetchUploadFeedBackImg(requestBodyMap)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<UploadImgBean>>(mView) {
                    @Override
                    public void onNext(List<UploadImgBean> uploadImgBeans) {
                        // Passes the UploadImgBean list to the view unchanged.
                        mView.uploadFeedBackImgSuccess(uploadImgBeans);
                    }
                }));
    }

    @Override
    public void saveFeedBackContent(RequestBody requestBody) {
        addSubscribe(dataManager.fetchSaveFeedBackContent(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponseEmptyBody>(mView) {
                    @Override
                    public void onNext(ResponseEmptyBody responseEntity) {
                        // Code 200 triggers the success callback; the server message is toasted
                        // whether or not it succeeded.
                        if (responseEntity.getCode() == 200) {
                            mView.saveFeedBackContentSuccess();
                        }
                        ToastUtils.showShort(responseEntity.getMessage());
                    }
                }));
    }
}
