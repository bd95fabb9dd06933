package app.projects;

import app.clock.repository.ProjectRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory with the repository provider first, matching AllProjectsUseCase's constructor; it builds
 * a new instance on every get().
 */
public final class AllProjectsUseCaseFactory implements d_2<AllProjectsUseCase> {
    private final a<ProjectRepository> projectApiProvider;
    private final a<SchedulerProvider> executorProvider;

    public AllProjectsUseCaseFactory(a<ProjectRepository> projectApiProvider, a<SchedulerProvider> executorProvider) {
        this.projectApiProvider = projectApiProvider;

        this.executorProvider = executorProvider;
    }

    @Override
    public AllProjectsUseCase get() {
        // Both providers are read on each call rather than once at construction.
        return new AllProjectsUseCase(projectApiProvider.get(), executorProvider.get());
    }

    public static AllProjectsUseCaseFactory create(a<ProjectRepository> projectApiProvider, a<SchedulerProvider> executorProvider) {
        return new AllProjectsUseCaseFactory(projectApiProvider, executorProvider);
    }

}
