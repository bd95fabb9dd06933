/*
 * Dagger factory that builds ProjectListUseCase from providers of the project repository and the
 * scheduler provider.
 */
package app.projects;

import app.clock.repository.ProjectRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectListUseCaseFactory implements Factory<ProjectListUseCase> {
    private final Provider<ProjectRepository> projectApiProvider;
    private final Provider<SchedulerProvider> executorProvider;

    public ProjectListUseCaseFactory(Provider<ProjectRepository> projectApiProvider, Provider<SchedulerProvider> executorProvider) {
        this.projectApiProvider = projectApiProvider;

        this.executorProvider = executorProvider;
    }

    @Override
    public ProjectListUseCase get() {
        // Repository first, executor second, as the ProjectListUseCase constructor requires; both
        // providers are queried again on every call, so each get() returns a new use case.
        return new ProjectListUseCase(projectApiProvider.get(), executorProvider.get());
    }

    public static ProjectListUseCaseFactory create(Provider<ProjectRepository> projectApiProvider, Provider<SchedulerProvider> executorProvider) {
        // Static method that does the same as the constructor.
        return new ProjectListUseCaseFactory(projectApiProvider, executorProvider);
    }

}
