package app.clock;

import app.api.ClockOutApi;
import app.data.mapper3.ClockOTMapper;
import f.b.d_2;
import i.a.a;

public final class ClockOtRepositoryFactory implements d_2<ClockOtRepository> {
    private final a<ClockOTMapper> mapperProvider;
    private final a<ClockOutApi> remoteProvider;

    public ClockOtRepositoryFactory(a<ClockOTMapper> mapperProvider, a<ClockOutApi> remoteProvider) {
        this.mapperProvider = mapperProvider;
        this.remoteProvider = remoteProvider;
    }

    public static ClockOtRepositoryFactory create(a<ClockOTMapper> mapperProvider, a<ClockOutApi> remoteProvider) {
        return new ClockOtRepositoryFactory(mapperProvider, remoteProvider);
    }

    @Override
    public ClockOtRepository get() {
        // Mapper comes first to match the ClockOtRepository constructor.
        return new ClockOtRepository(mapperProvider.get(), remoteProvider.get());
    }
}
