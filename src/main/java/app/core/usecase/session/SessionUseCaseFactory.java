/*
 * Dagger Factory for SessionUseCase. It keeps a SchedulerProvider provider and an AuthRepository
 * provider and constructs a new use case from both on each get call.
 */
package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

public final class SessionUseCaseFactory implements dagger.internal.Factory<SessionUseCase> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public SessionUseCaseFactory(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static SessionUseCaseFactory create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new SessionUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public SessionUseCase get() {
    // The scheduler is obtained first, in constructor order. No instance is cached.
    return new SessionUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
