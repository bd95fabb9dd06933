package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import h.a.j_2;

public abstract class FlowableUseCase<T, Params> {
    private final SchedulerProvider schedulerProvider;
    /**
     * This collects every subscriber passed to execute(). It is never cleared here, so entries
     * accumulate for the object's lifetime.
     */
    private final h.a.v.a disposables;

    protected FlowableUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.disposables = new h.a.v.a();
    }

    private void addDisposable(h.a.v.b d) {
        this.disposables.c(d);
    }


    protected abstract j_2<T> buildFlowable(Params params);

    /**
     * The subscriber must also be an h.a.v.b, or the cast at the end throws ClassCastException
     * after the subscription has already started.
     */
    public void execute(h.a.z.a<T> e, Params params) {
        this.buildFlowable(params)
                .j(h.a.b0.a.a())
                .e(schedulerProvider.scheduler())
                .k(e);
        this.addDisposable((h.a.v.b) e);
    }

}
