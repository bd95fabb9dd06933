package app.clock.repository;

import com.quavorio.individual.domain.model.Calendar;

import java.util.List;

import h.a.p;

public interface CalendarRepository {
    /**
     * Same as getCalendarEvents, plus a type filter.
     */
    p<List<Calendar>> getCalendarEventsForPeriod(String guid, String fromDate, String toDate, String type);

    p<List<Calendar>> getCalendarEvents(String guid, String fromDate, String toDate);
}
