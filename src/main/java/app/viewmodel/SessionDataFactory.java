/*
 * Builds a LocalClockLogViewModel for the Dagger graph from five injected providers: a session use
 * case, a rule use case, two time-clock use cases and a sign-out use case. The providers are only
 * stored at construction. Each get() call reads every provider and constructs a new view model.
 * The static create method forwards its arguments unchanged to the constructor.
 */
package app.viewmodel;

import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.timeclock.TimeClockListUseCase;
import app.timeclock.TimeClockHistoryUseCase;
import app.timeclock.RuleUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionDataFactory implements Factory<LocalClockLogViewModel> {
  private final Provider<SessionRefreshUseCase> sessionUseCase;

  private final Provider<RuleUseCase> ruleUseCaseProvider;

  /**
   * The history use case is held here and the list use case in clockLogUseCaseProvider, and get()
   * passes them in that order.
   */
  private final Provider<TimeClockHistoryUseCase> localClockLogUseCaseProvider;

  private final Provider<TimeClockListUseCase> clockLogUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  public SessionDataFactory(Provider<SessionRefreshUseCase> sessionUseCase,
      Provider<RuleUseCase> ruleUseCaseProvider,
      Provider<TimeClockHistoryUseCase> localClockLogUseCaseProvider,
      Provider<TimeClockListUseCase> clockLogUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.sessionUseCase = sessionUseCase;
    this.ruleUseCaseProvider = ruleUseCaseProvider;
    this.localClockLogUseCaseProvider = localClockLogUseCaseProvider;
    this.clockLogUseCaseProvider = clockLogUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  public static SessionDataFactory create(Provider<SessionRefreshUseCase> paramProvider,
      Provider<RuleUseCase> paramProvider2,
      Provider<TimeClockHistoryUseCase> paramProvider3,
      Provider<TimeClockListUseCase> paramProvider4,
      Provider<SignOutUseCase> paramProvider5) {
    return new SessionDataFactory(paramProvider, paramProvider2, paramProvider3, paramProvider4,
        paramProvider5);
  }

  @Override
  public LocalClockLogViewModel get() {
    // The arguments follow the LocalClockLogViewModel constructor: session, rule, history, list,
    // then sign-out.
    return new LocalClockLogViewModel(sessionUseCase.get(), ruleUseCaseProvider.get(),
        localClockLogUseCaseProvider.get(), clockLogUseCaseProvider.get(),
        signOutUseCaseProvider.get());
  }
}
