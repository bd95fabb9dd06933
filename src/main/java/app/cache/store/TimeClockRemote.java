/*
 * Sends time clock records to a TimeClockResponseApi and reads the last recorded action. Records
 * arrive as domain TimeClock objects and go through TimeClockListMapper before the submit call, so
 * callers never build entities themselves.
 */
package app.cache.store;

import app.data.mapper2.TimeClockListMapper;
import app.domain.TimeClockResponseApi;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;
import com.quavorio.individual.data.model.TimeClockResponseEntity;
import com.quavorio.individual.domain.model.TimeClock;

import java.util.List;

public class TimeClockRemote {
    private TimeClockResponseApi api;
    private TimeClockListMapper  mapper;

    TimeClockRemote(TimeClockResponseApi api, TimeClockListMapper mapper) {
        this.api = api;
        this.mapper=mapper;
    }

    /**
     * Mapping runs as soon as this method is called, before subscription, so a mapper failure is
     * thrown here rather than emitted. The token goes to the api unchanged.
     */
    public io.reactivex.Observable<List<TimeClockResponseEntity>> fetchTimeClockResponses(List<TimeClock> timeClockRecords, String authToken) {
        return api.submitTimeClockRecords(mapper.toTimeClockEntityList(timeClockRecords),authToken);
    }

    public io.reactivex.Observable<TimeClockLastActionEntity> fetchLastAction(String id) {
        return api.getLastTimeClockAction(id);
    }
}
