/*
 * Dagger factory for UpcomingShiftRepository: it stores Providers for UpcomingShiftApi and
 * UpcomingShiftMapper, and each get call builds a new repository from fresh lookups.
 */
package app.clock;

import app.api.UpcomingShiftApi;
import app.data.mapper3.UpcomingShiftMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<UpcomingShiftRepository> {
    private final Provider<UpcomingShiftApi> api;

    private final Provider<UpcomingShiftMapper> mapper;

    public SessionRepositoryFactory(Provider<UpcomingShiftApi> api, Provider<UpcomingShiftMapper> mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    public static SessionRepositoryFactory create(Provider<UpcomingShiftApi> api, Provider<UpcomingShiftMapper> mapper) {
        return new SessionRepositoryFactory(api, mapper);
    }

    @Override
    public UpcomingShiftRepository get() {
        // A new repository is created on every call.
        return new UpcomingShiftRepository(api.get(), mapper.get());
    }
}
