package app.clock;

import app.api.ProjectApi;
import app.data.mapper3.ProjectMapper;
import f.b.d_2;
import i.a.a;

/**
 * provide() bypasses providers for callers that already hold the dependencies.
 */
public final class ProjectRepositoryFactory implements d_2<ProjectRepository> {
    private final a<ProjectApi> remoteProvider;
    private final a<ProjectMapper> mapperProvider;

    public ProjectRepositoryFactory(a<ProjectApi> remoteProvider, a<ProjectMapper> mapperProvider) {
        this.remoteProvider = remoteProvider;
        this.mapperProvider = mapperProvider;
    }

    public static ProjectRepositoryFactory create(a<ProjectApi> remoteProvider, a<ProjectMapper> mapperProvider) {
        return new ProjectRepositoryFactory(remoteProvider, mapperProvider);
    }

    /**
     * Needed because the ProjectRepository constructor is package-private.
     */
    public static ProjectRepository provide(ProjectApi remote, ProjectMapper mapper) {
        return new ProjectRepository(remote, mapper);
    }

    @Override
    public ProjectRepository get() {
        return new ProjectRepository(remoteProvider.get(), mapperProvider.get());
    }
}
