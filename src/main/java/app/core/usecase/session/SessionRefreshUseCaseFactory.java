/*
 * Dagger Factory for SessionRefreshUseCase. Each get call builds a new use case from an
 * AuthRepository and a SchedulerProvider taken from their providers.
 */
package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

public final class SessionRefreshUseCaseFactory implements dagger.internal.Factory<SessionRefreshUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public SessionRefreshUseCaseFactory(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SessionRefreshUseCaseFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new SessionRefreshUseCaseFactory(authRepositoryProvider, schedulerProvider);
  }

  @Override
  public SessionRefreshUseCase get() {
    // The repository provider is called before the scheduler provider, matching this use case's
    // constructor, which takes the two in the reverse order of the other session factories.
    return new SessionRefreshUseCase(authRepositoryProvider.get(), schedulerProvider.get());
  }
}
