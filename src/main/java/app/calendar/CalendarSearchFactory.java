/*
 * Builds a fresh CalendarSearch on each get(), resolving the repository and scheduler providers at
 * call time. Two calls therefore give two separate use case objects.
 */
package app.calendar;

import app.clock.repository.CalendarRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarSearchFactory implements Factory<CalendarSearch> {
    private final Provider<CalendarRepository> calendarServiceProvider;

    private final Provider<SchedulerProvider> executorProvider;

    public CalendarSearchFactory(Provider<CalendarRepository> calendarServiceProvider, Provider<SchedulerProvider> executorProvider) {
        this.calendarServiceProvider = calendarServiceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static creation helper with the same repository-then-scheduler argument order as the
     * constructor.
     */
    public static CalendarSearchFactory create(Provider<CalendarRepository> calendarServiceProvider, Provider<SchedulerProvider> executorProvider) {
        return new CalendarSearchFactory(calendarServiceProvider, executorProvider);
    }

    @Override
    public CalendarSearch get() {
        // Order matches the CalendarSearch constructor: repository, then scheduler.
        return new CalendarSearch(calendarServiceProvider.get(), executorProvider.get());
    }
}
