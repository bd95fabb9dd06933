package app.projects;

import app.clock.repository.ProjectRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory whose providers are ordered repository first, then scheduler, matching
 * ProjectListUseCase's constructor rather than the other factories.
 */
public final class ProjectListUseCaseFactory implements d_2<ProjectListUseCase> {
    private final a<ProjectRepository> projectApiProvider;
    private final a<SchedulerProvider> executorProvider;

    public ProjectListUseCaseFactory(a<ProjectRepository> projectApiProvider, a<SchedulerProvider> executorProvider) {
        this.projectApiProvider = projectApiProvider;

        this.executorProvider = executorProvider;
    }

    @Override
    public ProjectListUseCase get() {
        // Swapping these two arguments would not compile, because their types differ.
        return new ProjectListUseCase(projectApiProvider.get(), executorProvider.get());
    }

    public static ProjectListUseCaseFactory create(a<ProjectRepository> projectApiProvider, a<SchedulerProvider> executorProvider) {
        return new ProjectListUseCaseFactory(projectApiProvider, executorProvider);
    }

}
