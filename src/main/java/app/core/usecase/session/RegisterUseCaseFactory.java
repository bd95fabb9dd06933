/*
 * Dagger Factory for RegisterUseCase. It builds a new use case from a SchedulerProvider and an
 * AuthRepository, each taken from its own provider, whenever get is called.
 */
package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

public final class RegisterUseCaseFactory implements dagger.internal.Factory<RegisterUseCase> {
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  public RegisterUseCaseFactory(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static RegisterUseCaseFactory create(
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<AuthRepository> authRepositoryProvider) {
    return new RegisterUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public RegisterUseCase get() {
    // Providers are queried in constructor order, scheduler first, and no instance is kept between
    // calls.
    return new RegisterUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
