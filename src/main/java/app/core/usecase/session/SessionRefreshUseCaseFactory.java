package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

/**
 * The argument order is repository then scheduler, matching the SessionRefreshUseCase constructor
 * rather than SessionUseCase.
 */
public final class SessionRefreshUseCaseFactory implements f.b.d_2<SessionRefreshUseCase> {
  private final i.a.a<AuthRepository> authRepositoryProvider;

  private final i.a.a<SchedulerProvider> schedulerProvider;

  public SessionRefreshUseCaseFactory(
      i.a.a<AuthRepository> authRepositoryProvider,
      i.a.a<SchedulerProvider> schedulerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static SessionRefreshUseCaseFactory create(
      i.a.a<AuthRepository> authRepositoryProvider,
      i.a.a<SchedulerProvider> schedulerProvider) {
    return new SessionRefreshUseCaseFactory(authRepositoryProvider, schedulerProvider);
  }

  @Override
  public SessionRefreshUseCase get() {
    return new SessionRefreshUseCase(authRepositoryProvider.get(), schedulerProvider.get());
  }
}
