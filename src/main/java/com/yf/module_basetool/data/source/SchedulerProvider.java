/*
 * Abstracts the two RxJava schedulers used for background work and for UI callbacks.
 */
package com.yf.module_basetool.data.source;

import io.reactivex.Scheduler;

/**
 * desc : 线程调度
 */
public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
