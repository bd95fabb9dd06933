/*
 * Dagger factory for AllProjectsUseCase that takes a provider of the project repository and a
 * provider of the scheduler provider.
 */
package app.projects;

import app.clock.repository.ProjectRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllProjectsUseCaseFactory implements Factory<AllProjectsUseCase> {
    private final Provider<ProjectRepository> projectApiProvider;
    private final Provider<SchedulerProvider> executorProvider;

    public AllProjectsUseCaseFactory(Provider<ProjectRepository> projectApiProvider, Provider<SchedulerProvider> executorProvider) {
        this.projectApiProvider = projectApiProvider;

        this.executorProvider = executorProvider;
    }

    @Override
    public AllProjectsUseCase get() {
        // Unlike the door and payroll factories, the repository comes first here, because the
        // AllProjectsUseCase constructor takes it before the executor; each call builds a new
        // instance.
        return new AllProjectsUseCase(projectApiProvider.get(), executorProvider.get());
    }

    /**
     * Static shortcut for the constructor, with the same parameter order.
     */
    public static AllProjectsUseCaseFactory create(Provider<ProjectRepository> projectApiProvider, Provider<SchedulerProvider> executorProvider) {
        return new AllProjectsUseCaseFactory(projectApiProvider, executorProvider);
    }

}
