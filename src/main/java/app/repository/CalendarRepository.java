/*
 * Serves calendar events as domain objects by asking the calendar source, obtained from the
 * injected holder, for entity lists and converting every emitted list through one of two mappers.
 * The filtered query converts with toCalendarList on CalendarMapper2, while the unfiltered query
 * converts with map on CalendarMapper, so the two paths can build their lists differently from the
 * same entities. Nothing is cached here, and each call builds a fresh stream.
 */
package app.repository;

import app.cache.store.CalendarDataSourceHolder;
import app.data.mapper2.CalendarMapper;
import app.data.mapper2.CalendarMapper2;

import com.quavorio.individual.data.model.CalendarEntity;
import com.quavorio.individual.domain.model.Calendar;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CalendarRepository implements app.clock.repository.CalendarRepository {

    private CalendarDataSourceHolder dataSource;
    private CalendarMapper calendarListMapper;
    private CalendarMapper2 calendarMapper;

    public CalendarRepository(CalendarDataSourceHolder dataSource,
                              CalendarMapper calendarListMapper,
                              CalendarMapper2 calendarMapper) {
        this.dataSource = dataSource;
        this.calendarListMapper = calendarListMapper;
        this.calendarMapper = calendarMapper;
    }

    @Override
    public Observable<List<Calendar>> getCalendarEventsForPeriod(String employeeId, String startDate, String endDate, String calendarType) {
        // The source is asked of the holder on every call, so the source used is whatever the
        // holder returns at that moment. The mapping runs once per emitted list, and an exception
        // thrown by the mapper ends the stream with an error.
        return dataSource.getCalendarSource()
                .getCalendarEventsFiltered(employeeId, startDate, endDate, calendarType)
                .map(new Function<List<CalendarEntity>, List<Calendar>>() {
                    @Override
                    public List<Calendar> apply(List<CalendarEntity> calendarEntities) {
                        return calendarMapper.toCalendarList(calendarEntities);
                    }
                });
    }

    @Override
    public Observable<List<Calendar>> getCalendarEvents(String token, String startDate, String endDate) {
        // This path takes a token rather than an employee id and does no type filtering; the same
        // holder supplies the source.
        return dataSource.getCalendarSource()
                .getCalendarEvents(token, startDate, endDate)
                .map(new Function<List<CalendarEntity>, List<Calendar>>() {
                    @Override
                    public List<Calendar> apply(List<CalendarEntity> calendarEntityList) {
                        return calendarListMapper.map(calendarEntityList);
                    }
                });
    }

}
