/*
 * Dagger factory that creates a new ProjectSource from the ProjectListApi its provider yields at
 * each get() call. ProjectHolderFactory consumes a provider of this type.
 */
package app.cache.store;

import app.domain.ProjectListApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectSourceFactory implements Factory<ProjectSource> {
    private final Provider<ProjectListApi> provider;

    public ProjectSourceFactory(Provider<ProjectListApi> provider) {
        this.provider = provider;
    }

    public static ProjectSourceFactory create(Provider<ProjectListApi> provider) {
        return new ProjectSourceFactory(provider);
    }

    @Override
    public ProjectSource get() {
        return new ProjectSource(provider.get());
    }
}
