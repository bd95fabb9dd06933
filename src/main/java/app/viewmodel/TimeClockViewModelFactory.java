/*
 * Dagger factory that builds a TimeClockViewModel around a TimeClockUseCase taken from the stored
 * provider on each get() call.
 */
package app.viewmodel;

import app.timeclock.TimeClockUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeClockViewModelFactory implements Factory<TimeClockViewModel> {
    private final Provider<TimeClockUseCase> timeClockUseCaseProvider;

    public TimeClockViewModelFactory(Provider<TimeClockUseCase> timeClockUseCaseProvider) {
        this.timeClockUseCaseProvider = timeClockUseCaseProvider;
    }

    public static TimeClockViewModelFactory create(Provider<TimeClockUseCase> timeClockUseCaseProvider) {
        return new TimeClockViewModelFactory(timeClockUseCaseProvider);
    }

    @Override
    public TimeClockViewModel get() {
        // The factory shares the view model's package, so it can reach that class's
        // package-private constructor. Each call returns a new instance.
        return new TimeClockViewModel(timeClockUseCaseProvider.get());
    }
}
