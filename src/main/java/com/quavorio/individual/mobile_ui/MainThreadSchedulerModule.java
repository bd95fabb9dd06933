/*
 * Supplies the Android main-thread RxJava scheduler through the scheduler-provider interface, so
 * consumers can observe results on the UI thread.
 */
package com.quavorio.individual.mobile_ui;

import app.core.schedule.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainThreadSchedulerModule implements SchedulerProvider {

    @Override
    public Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
