/*
 * Dagger factory for ProjectRepositoryHolder. get() asks the ProjectSource provider first and the
 * ProjectRemote provider second and passes them in that order, matching the holder's constructor.
 * ProjectRepositoryHolder shows which getter returns which object. A new holder is built on every
 * call.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectHolderFactory implements Factory<ProjectRepositoryHolder> {
    private final Provider<ProjectSource> holderProvider;
    private final Provider<ProjectRemote> remoteProvider;

    public ProjectHolderFactory(Provider<ProjectSource> holderProvider, Provider<ProjectRemote> remoteProvider) {
        this.holderProvider = holderProvider;
        this.remoteProvider = remoteProvider;
    }

    public static ProjectHolderFactory create(Provider<ProjectSource> holderProvider, Provider<ProjectRemote> remoteProvider) {
        return new ProjectHolderFactory(holderProvider,remoteProvider);
    }

    @Override
    public ProjectRepositoryHolder get() {
        return new ProjectRepositoryHolder(holderProvider.get(),remoteProvider.get());
    }
}
