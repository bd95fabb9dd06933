/*
 * Dagger Factory for SignOutUseCase. Besides the provider-based get and create, it offers
 * createInstance for building a use case from ready objects. Being in the same package, it can
 * reach the package-private constructor.
 */
package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

public final class SignOutUseCaseFactory implements dagger.internal.Factory<SignOutUseCase> {
  private final javax.inject.Provider<AuthRepository> authRepositoryProvider;

  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public SignOutUseCaseFactory(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SignOutUseCaseFactory create(
      javax.inject.Provider<AuthRepository> authRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new SignOutUseCaseFactory(authRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds directly from the two given objects without touching the stored providers, so it needs
   * no factory instance.
   */
  public static SignOutUseCase createInstance(AuthRepository authRepository,
      SchedulerProvider schedulerProvider) {
    return new SignOutUseCase(authRepository, schedulerProvider);
  }

  @Override
  public SignOutUseCase get() {
    // Each call asks both providers again, repository first, and returns a new use case.
    return new SignOutUseCase(authRepositoryProvider.get(), schedulerProvider.get());
  }
}
