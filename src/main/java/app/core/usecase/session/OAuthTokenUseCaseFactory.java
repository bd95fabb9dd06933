package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

/**
 * Scheduler comes first and the repository second. A new use case is created per get() call.
 */
public final class OAuthTokenUseCaseFactory implements f.b.d_2<OAuthTokenUseCase> {
  private final i.a.a<SchedulerProvider> schedulerProvider;

  private final i.a.a<AuthRepository> authRepositoryProvider;

  public OAuthTokenUseCaseFactory(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static OAuthTokenUseCaseFactory create(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    return new OAuthTokenUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public OAuthTokenUseCase get() {
    return new OAuthTokenUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
