/*
 * Base class for use cases that return a Maybe. Subclasses supply buildSingle. execute subscribes
 * on Schedulers.io and delivers on the injected scheduler.
 */
package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public abstract class SingleUseCase<T, Params> {

    private SchedulerProvider schedulerProvider;

    protected SingleUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected abstract Maybe<T> buildSingle(Params params);

    public void execute(MaybeObserver<T> observer, Params params) {

        // buildSingle runs on the calling thread. Only the subscription moves to io, and an empty
        // Maybe reaches the observer as onComplete with no value.
        buildSingle(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(this.schedulerProvider.scheduler())
                .subscribe(observer);
    }
}
