/*
 * Dagger factory that builds a new ClockTokenDataSource from the StringResultQueryApi its provider
 * supplies. The instance is not cached, so each get() yields a distinct object.
 */
package app.cache.store;

import app.domain.StringResultQueryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectLocalFactory implements Factory<ClockTokenDataSource> {
    private final Provider<StringResultQueryApi> provider;

    public ProjectLocalFactory(Provider<StringResultQueryApi> provider) {
        this.provider = provider;
    }

    public static ProjectLocalFactory create(Provider<StringResultQueryApi> provider) {
        return new ProjectLocalFactory(provider);
    }

    @Override
    public ClockTokenDataSource get() {
        return new ClockTokenDataSource(provider.get());
    }
}
