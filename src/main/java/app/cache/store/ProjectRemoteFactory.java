/*
 * Dagger factory that builds a new ProjectRemote from the provider's ProjectSyncApi on each get().
 * ProjectHolderFactory takes a Provider of this same type.
 */
package app.cache.store;

import app.domain.ProjectSyncApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectRemoteFactory implements Factory<ProjectRemote> {
    private final Provider<ProjectSyncApi> provider;

    public ProjectRemoteFactory(Provider<ProjectSyncApi> provider) {
        this.provider = provider;
    }

    public static ProjectRemoteFactory create(Provider<ProjectSyncApi> provider) {
        return new ProjectRemoteFactory(provider);
    }

    @Override
    public ProjectRemote get() {
        return new ProjectRemote(provider.get());
    }
}
