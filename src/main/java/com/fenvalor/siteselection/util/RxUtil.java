/*
 * Provides two transformers to chain onto each request. rxSchedulerHelper runs the call on the io
 * pool and delivers results on the main thread. handleResult turns a BaseResponse into its data,
 * or into an error carrying the service's code.
 */
package com.fenvalor.siteselection.util;

import com.fenvalor.siteselection.model.http.exception.ApiException;
import com.fenvalor.siteselection.model.http.response.BaseResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：Rx 的线程切换和返回结果处理
 */
public class RxUtil {

    /**
     * 统一线程处理：io 线程执行，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一返回结果处理：code 为 200 时取出 data，否则以服务端的 message 抛出 ApiException。
     * A 200 answer without data completes without an item.
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            // Only exactly 200 counts as success; for example, code 401 with message "x" reaches
            // onError as ApiException(401, "x").
            if (response.getCode() == 200) {
                // Uses empty rather than just(null), because RxJava rejects null items;
                // subscribers then see only onComplete.
                return response.getData() == null ? Flowable.<T>empty() : Flowable.just(response.getData());
            }
            return Flowable.error(new ApiException(response.getCode(), response.getMessage()));
        });
    }
}
