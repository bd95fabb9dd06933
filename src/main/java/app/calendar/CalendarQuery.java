/*
 * Fetches a user's calendar entries for a date range as an RxJava stream. Callers build a
 * CalendarQueryParams through a query instance, and buildObservable forwards its three fields to
 * the repository, while the ObservableUseCase base receives the SchedulerProvider.
 */
package app.calendar;

import com.quavorio.individual.domain.model.Calendar;

import app.clock.repository.CalendarRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

import java.util.List;

public class CalendarQuery extends ObservableUseCase<List<Calendar>, CalendarQuery.CalendarQueryParams> {

    private final CalendarRepository calendarService;

    /**
     * Package-private, so instances come from CalendarQueryFactory in this package. The repository
     * comes before the scheduler here.
     */
    CalendarQuery(CalendarRepository calendarService, SchedulerProvider scheduler) {
        super(scheduler);
        this.calendarService = calendarService;
    }

    @Override
    protected Observable<List<Calendar>> buildObservable(CalendarQueryParams param) {
        // The date strings reach the repository as given and are not parsed or checked here.
        return calendarService.getCalendarEvents(param.userId, param.startDate, param.endDate);
    }

    /**
     * Non-static inner class, so it is created through a query instance, as query.new
     * CalendarQueryParams(userId, start, end).
     */
    public class CalendarQueryParams {
        String userId;
        String startDate;
        String endDate;

        public CalendarQueryParams(String userId, String startDate, String endDate) {
            this.userId = userId;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }
}
