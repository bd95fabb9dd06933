/*
 * Dagger factory that builds a new CalendarQuery on every get() call. It pulls the repository and
 * the scheduler from their providers at that moment, not when the factory is built.
 */
package app.calendar;

import app.clock.repository.CalendarRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarQueryFactory implements Factory<CalendarQuery> {
    /**
     * Resolved again on each get(), so the query receives whatever the provider returns at that
     * call.
     */
    private final Provider<CalendarRepository> calendarServiceProvider;

    private final Provider<SchedulerProvider> executorProvider;

    public CalendarQueryFactory(Provider<CalendarRepository> calendarServiceProvider, Provider<SchedulerProvider> executorProvider) {
        this.calendarServiceProvider = calendarServiceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static helper that only forwards to the constructor, keeping the repository-then-scheduler
     * order.
     */
    public static CalendarQueryFactory create(Provider<CalendarRepository> calendarServiceProvider, Provider<SchedulerProvider> executorProvider) {
        return new CalendarQueryFactory(calendarServiceProvider, executorProvider);
    }

    @Override
    public CalendarQuery get() {
        // Argument order matches the CalendarQuery constructor, which takes the repository first.
        return new CalendarQuery(calendarServiceProvider.get(), executorProvider.get());
    }
}
