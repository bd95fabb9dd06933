/*
 * Fetches a user's calendar entries for a period. It differs from CalendarQuery only by an extra
 * time zone string, which is forwarded with the user id and both dates to the repository's
 * getCalendarEventsForPeriod. All four strings pass through unparsed and unchecked.
 */
package app.calendar;

import com.quavorio.individual.domain.model.Calendar;

import app.clock.repository.CalendarRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

import java.util.List;

public class CalendarSearch extends ObservableUseCase<List<Calendar>, CalendarSearch.CalendarSearchParams> {
    private final CalendarRepository calendarService;

    /**
     * Non-static inner class, so it is created through a search instance, as search.new
     * CalendarSearchParams(userId, start, end, zone).
     */
    public class CalendarSearchParams {
        String userId;
        String startDate;
        String endDate;
        String timeZone;

        public CalendarSearchParams(String userId, String startDate, String endDate, String timeZone) {
            this.userId = userId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.timeZone = timeZone;
        }
    }

    /**
     * Package-private, so CalendarSearchFactory in this package is what builds it.
     */
    CalendarSearch(CalendarRepository calendarService, SchedulerProvider scheduler) {
        super(scheduler);
        this.calendarService = calendarService;
    }

    @Override
    protected Observable<List<Calendar>> buildObservable(CalendarSearchParams param) {
        return calendarService.getCalendarEventsForPeriod(param.userId, param.startDate, param.endDate, param.timeZone);
    }
}
