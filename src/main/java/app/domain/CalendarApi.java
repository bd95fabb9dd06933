/*
 * Declares two calendar queries, each emitting one list of CalendarEntity through an Observable.
 */
package app.domain;

import com.quavorio.individual.data.model.CalendarEntity;

import java.util.List;

public interface CalendarApi {
    io.reactivex.Observable<List<CalendarEntity>> getCalendarEvents(String year, String eventType, String contact,
                                                       String companyId);

    /**
     * The range bounds are Strings, and no date format is set here.
     */
    io.reactivex.Observable<List<CalendarEntity>> getCalendarEventsByRange(String eventId, String startDate, String endDate);
}
