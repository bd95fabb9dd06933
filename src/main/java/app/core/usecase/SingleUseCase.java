package app.core.usecase;

import app.core.schedule.SchedulerProvider;

import h.a.g_2;
import h.a.h_2;

public abstract class SingleUseCase<T, Params> {

    private SchedulerProvider schedulerProvider;

    protected SingleUseCase(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    protected abstract g_2<T> buildSingle(Params params);

    public void execute(h_2<T> observer, Params params) {

        // The same threading as the other use cases applies. Nothing here disposes the
        // subscription, so the caller's observer owns cancellation.
        buildSingle(params)
                .l(h.a.b0.a.a())
                .i(this.schedulerProvider.scheduler())
                .m(observer);
    }
}
