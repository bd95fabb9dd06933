package app.core.usecase.session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;

/**
 * This mirrors the OAuth factory: scheduler first, repository second, and both resolved on every
 * get() call.
 */
public final class SessionUseCaseFactory implements f.b.d_2<SessionUseCase> {
  private final i.a.a<SchedulerProvider> schedulerProvider;

  private final i.a.a<AuthRepository> authRepositoryProvider;

  public SessionUseCaseFactory(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static SessionUseCaseFactory create(
      i.a.a<SchedulerProvider> schedulerProvider,
      i.a.a<AuthRepository> authRepositoryProvider) {
    return new SessionUseCaseFactory(schedulerProvider, authRepositoryProvider);
  }

  @Override
  public SessionUseCase get() {
    return new SessionUseCase(schedulerProvider.get(), authRepositoryProvider.get());
  }
}
