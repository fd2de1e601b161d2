package com.fenvalor.siteselection.widget;

import com.blankj.utilcode.util.LogUtils;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseView;
import com.fenvalor.siteselection.model.http.exception.ApiException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 描述：统一处理请求错误的Subscriber，调用方只需实现 onNext
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView mView;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    /**
     * Completion needs no handling; subclasses implement only onNext.
     */
    @Override
    public void onComplete() {
    }

    /**
     * A non-200 answer goes to the view with the service's code and message; any other failure
     * (no connection, HTTP error, bad data) shows the generic data error.
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
        // Without a view the error is only logged.
        if (mView == null) {
            return;
        }
        if (e instanceof ApiException) {
            mView.operateErrCode(((ApiException) e).getCode(), e.getMessage());
        } else {
            mView.showErrorMsg(MyApp.getInstance().getString(R.string.error_get_data));
        }
    }
}
