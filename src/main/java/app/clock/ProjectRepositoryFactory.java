/*
 * Dagger factory for ProjectRepository, using its package-private constructor. get() makes a new
 * repository from the two providers on each call. create() wraps the providers in a factory, and
 * provide() builds a repository directly from given instances.
 */
package app.clock;

import app.api.ProjectApi;
import app.data.mapper3.ProjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectRepositoryFactory implements Factory<ProjectRepository> {
    private final Provider<ProjectApi> remoteProvider;
    private final Provider<ProjectMapper> mapperProvider;

    public ProjectRepositoryFactory(Provider<ProjectApi> remoteProvider, Provider<ProjectMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProjectRepositoryFactory create(Provider<ProjectApi> remoteProvider, Provider<ProjectMapper> mapperProvider) {
        return new ProjectRepositoryFactory(remoteProvider, mapperProvider);
    }

    public static ProjectRepository provide(ProjectApi remote, ProjectMapper mapper) {
        return new ProjectRepository(remote, mapper);
    }

    @Override
    public ProjectRepository get() {
        // Remote before mapper, matching the ProjectRepository constructor.
        return new ProjectRepository(remoteProvider.get(), mapperProvider.get());
    }
}
