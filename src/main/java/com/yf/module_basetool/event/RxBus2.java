/*
 * Process-wide event bus: post pushes any object into one shared processor, and toFlowable hands
 * out a stream filtered by type.
 */
package com.yf.module_basetool.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线：post发送事件，toFlowable按类型订阅
 */
public class RxBus2 {

    public static volatile RxBus2 defaultInstance;

    /**
     * A PublishProcessor keeps no past events, and toSerialized makes onNext from several threads
     * safe.
     */
    public final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    /**
     * Double-checked lazy creation; the volatile field makes the second check see a fully built
     * instance.
     */
    public static RxBus2 getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus2.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus2();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件，只有已订阅者能收到
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 订阅某一类型的事件
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return bus.ofType(eventType);
    }
}
