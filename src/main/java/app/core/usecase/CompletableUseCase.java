package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import h.a.b;
import h.a.c_2;

public abstract class CompletableUseCase<Params> {

    private final SchedulerProvider schedulerProvider;

    public CompletableUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected abstract b buildCompletable(Params params);

    /**
     * Work is subscribed on h.a.b0.a.a() and results arrive on the provided scheduler. The
     * subscription handle is not kept.
     */
    public void execute(c_2 observer, Params params) {

        buildCompletable(params)
                .i(h.a.b0.a.a())
                .f(schedulerProvider.scheduler())
                .j(observer);

    }

}
