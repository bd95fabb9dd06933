package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import h.a.p;
import h.a.r;

public abstract class ObservableUseCase<T, Params> {

    private final SchedulerProvider schedulerProvider;

    protected ObservableUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected abstract p<T> buildObservable(Params params);

    public void execute(r<T> observer, Params params) {

        // The build runs on h.a.b0.a.a() and delivery happens on schedulerProvider's scheduler.
        // Disposal is left to the observer.
        buildObservable(params)
                .o(h.a.b0.a.a())
                .j(this.schedulerProvider.scheduler())
                .p(observer);

    }

}
