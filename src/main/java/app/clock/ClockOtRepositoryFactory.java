/*
 * Dagger factory that returns a new ClockOtRepository from each get(), taking the mapper and the
 * remote from their providers at that moment.
 */
package app.clock;

import app.api.ClockOutApi;
import app.data.mapper3.ClockOTMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockOtRepositoryFactory implements Factory<ClockOtRepository> {
    private final Provider<ClockOTMapper> mapperProvider;
    private final Provider<ClockOutApi> remoteProvider;

    public ClockOtRepositoryFactory(Provider<ClockOTMapper> mapperProvider, Provider<ClockOutApi> remoteProvider) {
        this.mapperProvider = mapperProvider;
        this.remoteProvider = remoteProvider;
    }

    public static ClockOtRepositoryFactory create(Provider<ClockOTMapper> mapperProvider, Provider<ClockOutApi> remoteProvider) {
        return new ClockOtRepositoryFactory(mapperProvider, remoteProvider);
    }

    @Override
    public ClockOtRepository get() {
        // Mapper before remote, matching the ClockOtRepository constructor.
        return new ClockOtRepository(mapperProvider.get(), remoteProvider.get());
    }
}
