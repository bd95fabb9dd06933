package app.cache.store;

import app.data.mapper2.TimeClockLastActionMapper;
import app.data.mapper2.TimeClockMapper;
import app.domain.TimeClockApi;

/**
 * Needs three providers; each get() asks every one of them for an instance.
 */
public final class TimeClockRepositoryFactory implements f.b.d_2<TimeClockRepository> {
    private final i.a.a<TimeClockApi> sourceProvider;
    private final i.a.a<TimeClockMapper> clockMapperProvider;
    private final i.a.a<TimeClockLastActionMapper> lastActionMapperProvider ;

    public TimeClockRepositoryFactory(i.a.a<TimeClockApi> sourceProvider,
                                      i.a.a<TimeClockMapper> clockMapperProvider,
                                      i.a.a<TimeClockLastActionMapper> lastActionMapperProvider) {
        this.sourceProvider = sourceProvider;
        this.clockMapperProvider = clockMapperProvider;
        this.lastActionMapperProvider = lastActionMapperProvider;
    }

    public static TimeClockRepositoryFactory create(i.a.a<TimeClockApi> sourceProvider,
                                                    i.a.a<TimeClockMapper> clockMapperProvider,
                                                    i.a.a<TimeClockLastActionMapper> lastActionMapperProvider) {
        return new TimeClockRepositoryFactory(sourceProvider, clockMapperProvider, lastActionMapperProvider);
    }

    @Override
    public TimeClockRepository get() {

        return new TimeClockRepository(this.sourceProvider.get(), this.clockMapperProvider.get(),
                this.lastActionMapperProvider.get());
    }
}
