package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

/**
 * Note that the scheduler comes first here, unlike SignOutUseCaseFactory, whose argument order is
 * reversed.
 */
public final class OAuthUseCaseFactory implements f.b.d_2<OAuthUseCase> {
  private final i.a.a<SchedulerProvider> schedulerProvider;

  private final i.a.a<AuthRepository> authRepositoryProvider;

  public OAuthUseCaseFactory(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static OAuthUseCaseFactory create(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    return new OAuthUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public OAuthUseCase get() {
    // A new use case is built per call.
    return new OAuthUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
