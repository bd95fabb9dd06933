/*
 * Dagger Factory for OAuthUseCase. It takes a SchedulerProvider and an AuthRepository from their
 * providers and builds a new use case on every get call.
 */
package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

public final class OAuthUseCaseFactory implements dagger.internal.Factory<OAuthUseCase> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public OAuthUseCaseFactory(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static OAuthUseCaseFactory create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new OAuthUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public OAuthUseCase get() {
    // The scheduler is obtained before the repository, in constructor order.
    return new OAuthUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
