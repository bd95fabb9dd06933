/*
 * Dagger factory that builds a TimeClockRepositories from a TimeClockRepository and a
 * TimeClockRemote, each drawn from its own provider.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigurationRemoteFactory implements Factory<TimeClockRepositories> {
    private final Provider<TimeClockRepository> apiProvider;
    private final Provider<TimeClockRemote> remoteProvider;

    public ConfigurationRemoteFactory(Provider<TimeClockRepository> apiProvider, Provider<TimeClockRemote> remoteProvider){
        this.apiProvider=apiProvider;
        this.remoteProvider=remoteProvider;
    }

    public static ConfigurationRemoteFactory create(Provider<TimeClockRepository> apiProvider, Provider<TimeClockRemote> remoteProvider) {
        return new ConfigurationRemoteFactory(apiProvider, remoteProvider);
    }

    @Override
    public TimeClockRepositories get() {
        // Each call creates a new TimeClockRepositories, asking the repository provider first and
        // the remote provider second, in the constructor's argument order.
        return new TimeClockRepositories(apiProvider.get(),remoteProvider.get());
    }
}
