package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

public abstract class ObservableUseCase<T, Params> {

    private final SchedulerProvider schedulerProvider;

    protected ObservableUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected abstract Observable<T> buildObservable(Params params);

    public void execute(Observer<T> observer, Params params) {

        // The build runs on Schedulers.io() and delivery happens on schedulerProvider's scheduler.
        // Disposal is left to the observer.
        buildObservable(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(this.schedulerProvider.scheduler())
                .subscribe(observer);

    }


    /**
     * For subscribers that wait for one result: the first value, or an error when none comes.
     */
    public void execute(SingleObserver<T> observer, Params params) {
        buildObservable(params)
                .firstOrError()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(this.schedulerProvider.scheduler())
                .subscribe(observer);
    }
}
