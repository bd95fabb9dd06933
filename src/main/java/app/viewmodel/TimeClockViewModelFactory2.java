/*
 * A Dagger Factory that builds a new TimeClockViewModel2 on each get() call from four Providers,
 * resolving them only inside get(). create is a static shortcut for the constructor with the same
 * four parameters.
 */
package app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.SessionUseCase;
import app.mobile.client.core.usecase.safeentry.SafeClearUseCase;
import app.timeclock.TimeClockHistoryUseCase;

public final class TimeClockViewModelFactory2 implements Factory<TimeClockViewModel2> {
  private final Provider<TimeClockHistoryUseCase> timeClockUseCaseProvider;

  /**
   * Supplies the ConfigurationUseCase that get() passes as the view model's second argument.
   */
  private final Provider<ConfigurationUseCase> auxProvider;

  /**
   * Despite its name, this provides the SessionUseCase that the view model uses to load the
   * session.
   */
  private final Provider<SessionUseCase> configurationUseCaseProvider;

  private final Provider<SafeClearUseCase> deleteUseCaseProvider;

  public TimeClockViewModelFactory2(Provider<TimeClockHistoryUseCase> timeClockUseCaseProvider, Provider<ConfigurationUseCase> auxProvider, Provider<SessionUseCase> configurationUseCaseProvider, Provider<SafeClearUseCase> deleteUseCaseProvider) {
    this.timeClockUseCaseProvider = timeClockUseCaseProvider;
    this.auxProvider = auxProvider;
    this.configurationUseCaseProvider = configurationUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  public static TimeClockViewModelFactory2 create(
          Provider<TimeClockHistoryUseCase> timeClockUseCaseProvider,
          Provider<ConfigurationUseCase> auxProvider,
          Provider<SessionUseCase> configurationUseCaseProvider,
          Provider<SafeClearUseCase> deleteUseCaseProvider) {
    // Forwards all four providers to the constructor in the same order.
    return new TimeClockViewModelFactory2(timeClockUseCaseProvider,auxProvider, configurationUseCaseProvider, deleteUseCaseProvider);
  }

  @Override
  public TimeClockViewModel2 get() {
    // Arguments follow the view model constructor's order: history, configuration, session, clear.
    return new TimeClockViewModel2(timeClockUseCaseProvider.get(),
            auxProvider.get(),
            configurationUseCaseProvider.get(),
            deleteUseCaseProvider.get());
  }
}
