package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

/**
 * Every get() call yields a new RegisterUseCase from freshly resolved scheduler and repository
 * providers.
 */
public final class RegisterUseCaseFactory implements f.b.d_2<RegisterUseCase> {
  private final i.a.a<SchedulerProvider> schedulerProvider;

  private final i.a.a<AuthRepository> authRepositoryProvider;

  public RegisterUseCaseFactory(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static RegisterUseCaseFactory create(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    return new RegisterUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public RegisterUseCase get() {
    return new RegisterUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
