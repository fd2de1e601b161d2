/*
 * Offers an app-wide publish/subscribe channel for objects of any type. One PublishProcessor,
 * created lazily through a holder class, receives every post(), and subscribers filter it by
 * class. Events are not stored, so a subscriber sees only posts made after it subscribed.
 */
package com.fenvalor.siteselection.component;

import com.fenvalor.siteselection.util.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Rx事件总路线
 */
public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized lets post() be called from several threads at once without breaking the
        // processor's one-at-a-time delivery rule.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    /**
     * 发送一个消息
     */
    public void post(Object object) {
        bus.onNext(object);
    }

    /**
     * 转Flowable对象，处理订阅事件
     */
    public <T> Flowable<T> toFlowable(Class<T> type) {
        // ofType also matches subclasses, so toFlowable(Object.class) receives every event.
        return bus.ofType(type);
    }

    public <T> Disposable toDefaultFlowable(Class<T> type, Consumer<T> next) {
        // The caller keeps the returned Disposable; disposing it ends the subscription.
        return bus.ofType(type).compose(RxUtil.rxSchedulerHelper()).subscribe(next);
    }

    private static class RxBusHolder {
        /**
         * JVM class initialization creates this once, on the first getDefault() call.
         */
        private static final RxBus sInstance = new RxBus();
    }
}
