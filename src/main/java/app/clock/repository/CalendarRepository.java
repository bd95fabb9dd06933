/*
 * Declares two ways to fetch calendar entries for a user guid and a date range, each as an
 * Observable list; the first also filters by a type string.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.Calendar;

import java.util.List;

import io.reactivex.Observable;

public interface CalendarRepository {
    Observable<List<Calendar>> getCalendarEventsForPeriod(String guid, String fromDate, String toDate, String type);

    Observable<List<Calendar>> getCalendarEvents(String guid, String fromDate, String toDate);
}
