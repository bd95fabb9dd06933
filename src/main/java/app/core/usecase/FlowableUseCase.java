/*
 * Base class for use cases that emit a Flowable stream. Subclasses build the stream in
 * buildFlowable. execute subscribes it on Schedulers.io, delivers on the injected scheduler, and
 * records the subscriber in a CompositeDisposable owned by this instance.
 */
package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import io.reactivex.Flowable;

public abstract class FlowableUseCase<T, Params> {
    private final SchedulerProvider schedulerProvider;
    /**
     * Collects each subscriber passed to execute, so one use case object can hold several
     * subscriptions at once.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    protected FlowableUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    private void addDisposable(io.reactivex.disposables.Disposable d) {
        this.disposables.add(d);
    }


    protected abstract Flowable<T> buildFlowable(Params params);

    /**
     * The subscriber must also be a Disposable, or the cast at the end throws ClassCastException
     * after the subscription has already started.
     */
    public void execute(io.reactivex.subscribers.DisposableSubscriber<T> e, Params params) {
        this.buildFlowable(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(schedulerProvider.scheduler())
                .subscribe(e);
        // Registration comes after subscribe, so the subscriber is already receiving events when
        // it is added.
        this.addDisposable((io.reactivex.disposables.Disposable) e);
    }

}
