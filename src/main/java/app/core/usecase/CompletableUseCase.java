package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public abstract class CompletableUseCase<Params> {

    private final SchedulerProvider schedulerProvider;

    public CompletableUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected abstract Completable buildCompletable(Params params);

    /**
     * Work is subscribed on Schedulers.io() and results arrive on the provided scheduler. The
     * subscription handle is not kept.
     */
    public void execute(CompletableObserver observer, Params params) {

        buildCompletable(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(schedulerProvider.scheduler())
                .subscribe(observer);

    }

}
