/*
 * Presenter base that holds the attached view and gathers RxJava subscriptions, so detach can end
 * them together.
 */
package com.fenvalor.siteselection.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 描述：基于Rx的Presenter封装，管理订阅的生命周期
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mCompositeDisposable;

    /**
     * clear disposes the subscriptions but keeps the container usable, so a presenter attached
     * again can add new ones.
     */
    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        // Created on first use; before that, unSubscribe has nothing to clear.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attach(T view) {
        this.mView = view;
    }

    /**
     * Drops the view and disposes every request still running, so no answer reaches a closed
     * screen.
     */
    @Override
    public void detach() {
        this.mView = null;
        unSubscribe();
    }
}
