package app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.SessionUseCase;
import app.safeentry.DeleteSafeEntryUseCase;
import app.timeclock.TimeClockUseCase;

/**
 * Dagger factory that builds a new TimeClockViewModel2 on each get call.
 */
public final class TimeClockViewModelFactory2 implements Factory<TimeClockViewModel2> {
  private final Provider<TimeClockUseCase> timeClockUseCaseProvider;

  /**
   * Supplies the view model's second argument, which the constructor ignores.
   */
  private final Provider<ConfigurationUseCase> auxProvider;

  private final Provider<SessionUseCase> configurationUseCaseProvider;

  private final Provider<DeleteSafeEntryUseCase> deleteUseCaseProvider;

  public TimeClockViewModelFactory2(Provider<TimeClockUseCase> timeClockUseCaseProvider, Provider<ConfigurationUseCase> auxProvider, Provider<SessionUseCase> configurationUseCaseProvider, Provider<DeleteSafeEntryUseCase> deleteUseCaseProvider) {
    this.timeClockUseCaseProvider = timeClockUseCaseProvider;
    this.auxProvider = auxProvider;
    this.configurationUseCaseProvider = configurationUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  public static TimeClockViewModelFactory2 create(
          Provider<TimeClockUseCase> timeClockUseCaseProvider,
          Provider<ConfigurationUseCase> auxProvider,
          Provider<SessionUseCase> configurationUseCaseProvider,
          Provider<DeleteSafeEntryUseCase> deleteUseCaseProvider) {
    return new TimeClockViewModelFactory2(timeClockUseCaseProvider,auxProvider, configurationUseCaseProvider, deleteUseCaseProvider);
  }

  @Override
  public TimeClockViewModel2 get() {
    // The argument order must match the constructor: time clock, config, session, delete.
    return new TimeClockViewModel2(timeClockUseCaseProvider.get(),
            auxProvider.get(),
            configurationUseCaseProvider.get(),
            deleteUseCaseProvider.get());
  }
}
