/*
 * Builds ProjectRepositoryImpl instances for dependency injection from a project mapper provider
 * and a project holder provider.
 */
package app.repository;

import app.cache.store.ProjectRepositoryHolder;
import app.data.mapper2.ProjectMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectRepositoryFactory implements Factory<ProjectRepositoryImpl> {
  private final Provider<ProjectMapper> projectMapperProvider;

  private final Provider<ProjectRepositoryHolder> projectDataSourceProvider;

  public ProjectRepositoryFactory(Provider<ProjectMapper> projectMapperProvider,
      Provider<ProjectRepositoryHolder> projectDataSourceProvider) {
    this.projectMapperProvider = projectMapperProvider;
    this.projectDataSourceProvider = projectDataSourceProvider;
  }

  @Override
  public ProjectRepositoryImpl get() {
    // Each call builds a new repository. The holder supplies both the fetch source and the remote
    // store that the repository writes the fetched list to.
    return new ProjectRepositoryImpl(projectMapperProvider.get(), projectDataSourceProvider.get());
  }

  public static ProjectRepositoryFactory create(Provider<ProjectMapper> projectMapperProvider,
      Provider<ProjectRepositoryHolder> projectDataSourceProvider) {
    return new ProjectRepositoryFactory(projectMapperProvider, projectDataSourceProvider);
  }
}
