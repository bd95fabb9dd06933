/*
 * Passes calendar queries through to a CalendarApi and returns its Observables unchanged.
 */
package app.cache.store;

import app.domain.CalendarApi;
import com.quavorio.individual.data.model.CalendarEntity;

import java.util.List;

public class CalendarDataSource {
    private CalendarApi source;
    public CalendarDataSource(CalendarApi source){
        this.source = source;
    }

    /**
     * Takes a date range only and maps to getCalendarEventsByRange; the filtered variant below
     * maps to getCalendarEvents, with the extra filter argument in second place.
     */
    public io.reactivex.Observable<List<CalendarEntity>> getCalendarEvents(String fc, String start, String end) {
        return source.getCalendarEventsByRange(fc, start, end);
    }

    public io.reactivex.Observable<List<CalendarEntity>> getCalendarEventsFiltered(String firmCode, String filter, String start, String end){
        return source.getCalendarEvents(firmCode, filter, start, end);
    }

}
