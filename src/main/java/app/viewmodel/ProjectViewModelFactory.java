/*
 * Produces ProjectViewModel from a single AllProjectsUseCase provider; because the view model
 * loads in its constructor, each get call also starts a project fetch.
 */
package app.viewmodel;

import app.projects.AllProjectsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectViewModelFactory implements Factory<ProjectViewModel> {
  private final Provider<AllProjectsUseCase> projectRepositoryProvider;

  public ProjectViewModelFactory(Provider<AllProjectsUseCase> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectViewModel get() {
    return new ProjectViewModel(projectRepositoryProvider.get());
  }

  public static ProjectViewModelFactory create(
      Provider<AllProjectsUseCase> projectRepositoryProvider) {
    return new ProjectViewModelFactory(projectRepositoryProvider);
  }
}
