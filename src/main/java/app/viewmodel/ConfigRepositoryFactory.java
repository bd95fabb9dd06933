/*
 * Connects Dagger's provider graph to ConfigRepository: the factory keeps one Provider per
 * constructor argument and resolves them only when get is called. Each get call asks every
 * provider afresh and passes the eight results, in constructor order, to a new repository. create
 * is the static entry point that builds the factory from the same providers.
 */
package app.viewmodel;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.OAuthUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.doors.OpenDoorListUseCase;
import app.geofence.GeoFenceInfoUseCase;
import app.timeclock.TimeClockListUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ConfigRepository on each get call, for the services and the settings screen that
 * have it injected.
 */
public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
    /**
     * Providers rather than instances are kept, so whether each use case is shared or new on every
     * get is decided by its binding, not here.
     */
    private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

    private final Provider<ConfigurationUseCase> configurationUseCaseProvider;

    private final Provider<GeoFenceInfoUseCase> geoFenceInfoUseCaseProvider;

    private final Provider<OpenDoorListUseCase> openDoorListUseCaseProvider;

    private final Provider<OAuthUseCase> oAuthUseCaseProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    private final Provider<TimeClockListUseCase> timeClockListUseCaseProvider;

    private final Provider<app.domain.SessionApi> sessionStoreProvider;

    /**
     * Only stores the providers; nothing is resolved or checked until get.
     */
    public ConfigRepositoryFactory(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                   Provider<ConfigurationUseCase> configurationUseCaseProvider,
                                   Provider<GeoFenceInfoUseCase> geoFenceInfoUseCaseProvider,
                                   Provider<OpenDoorListUseCase> openDoorListUseCaseProvider,
                                   Provider<OAuthUseCase> oAuthUseCaseProvider,
                                   Provider<SignOutUseCase> signOutUseCaseProvider,
                                   Provider<TimeClockListUseCase> timeClockListUseCaseProvider,
                                   Provider<app.domain.SessionApi> sessionStoreProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.configurationUseCaseProvider = configurationUseCaseProvider;
        this.geoFenceInfoUseCaseProvider = geoFenceInfoUseCaseProvider;
        this.openDoorListUseCaseProvider = openDoorListUseCaseProvider;
        this.oAuthUseCaseProvider = oAuthUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
        this.timeClockListUseCaseProvider = timeClockListUseCaseProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    /**
     * Does no more than the constructor, taking the providers in the same order.
     */
    public static ConfigRepositoryFactory create(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                                 Provider<ConfigurationUseCase> configurationUseCaseProvider,
                                                 Provider<GeoFenceInfoUseCase> geoFenceInfoUseCaseProvider,
                                                 Provider<OpenDoorListUseCase> openDoorListUseCaseProvider,
                                                 Provider<OAuthUseCase> oAuthUseCaseProvider,
                                                 Provider<SignOutUseCase> signOutUseCaseProvider,
                                                 Provider<TimeClockListUseCase> timeClockListUseCaseProvider,
                                   Provider<app.domain.SessionApi> sessionStoreProvider) {
        return new ConfigRepositoryFactory(sessionUseCaseProvider, configurationUseCaseProvider,
                geoFenceInfoUseCaseProvider, openDoorListUseCaseProvider, oAuthUseCaseProvider,
                signOutUseCaseProvider, timeClockListUseCaseProvider, sessionStoreProvider);
    }

    /**
     * Every constructor parameter has a distinct type, so a swapped argument in this call fails to
     * compile rather than miswiring the repository.
     */
    @Override
    public ConfigRepository get() {
        // Because the held session, the refresh arguments and all the streams live in the
        // instance, objects from separate get calls share none of them: a listener on one never
        // sees a refresh started on another.
        return new ConfigRepository(sessionUseCaseProvider.get(), configurationUseCaseProvider.get(),
                geoFenceInfoUseCaseProvider.get(), openDoorListUseCaseProvider.get(),
                oAuthUseCaseProvider.get(), signOutUseCaseProvider.get(),
                timeClockListUseCaseProvider.get(), sessionStoreProvider.get());
    }
}
