/*
 * Dagger Factory for OAuthTokenUseCase. It holds a SchedulerProvider provider and an
 * AuthRepository provider and builds a new use case from both on each get call.
 */
package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

public final class OAuthTokenUseCaseFactory implements dagger.internal.Factory<OAuthTokenUseCase> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public OAuthTokenUseCaseFactory(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static OAuthTokenUseCaseFactory create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new OAuthTokenUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public OAuthTokenUseCase get() {
    // The scheduler provider is called before the repository provider, matching the constructor's
    // argument order. Nothing is reused between calls.
    return new OAuthTokenUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
