/*
 * Sits between domain time clock models and TimeClockApi. The writes first convert a TimeClock or
 * TimeClockLastAction to an entity through its mapper. The reads return the api's entity
 * Observables or Maybes without mapping them back to domain types.
 */
package app.cache.store;

import app.data.mapper2.TimeClockLastActionMapper;
import app.data.mapper2.TimeClockMapper;
import app.domain.TimeClockApi;
import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockLastAction;

import java.util.List;

public class TimeClockRepository {

    private TimeClockApi source;
    private TimeClockMapper clockMapper;
    private TimeClockLastActionMapper lastActionMapper;

    public TimeClockRepository(TimeClockApi source, TimeClockMapper clockMapper ,
                               TimeClockLastActionMapper lastActionMapper){
        this.source = source;
        this.clockMapper = clockMapper;
        this.lastActionMapper = lastActionMapper;
    }

    /**
     * Maps the domain clock to an entity and hands it to saveTimeClockRecord; nothing is returned
     * to the caller.
     */
    public void clockIn(TimeClock clock) {
        this.source.saveTimeClockRecord(clockMapper.toEntity(clock));
    }

    /**
     * Applies the same clock-to-entity mapping as clockIn before calling getTimeClockIds, so both
     * methods hand the api the record in one shape.
     */
    public io.reactivex.Maybe<List<String>> getPendingSyncIds(TimeClock clock) {
        return this.source.getTimeClockIds(clockMapper.toEntity(clock));
    }

    public io.reactivex.Observable<TimeClockEntity> getTimeClock(String jsonStr) {
        return this.source.getTimeClockRecord(jsonStr);
    }

    /**
     * Passes the list of id strings to getTimeClockCount and returns that Observable of Long
     * values.
     */
    public io.reactivex.Observable<Long> deleteTimeClocks(List<String> timeClockEntities) {
        return this.source.getTimeClockCount(timeClockEntities);
    }

    public io.reactivex.Maybe<List<TimeClockEntity>> getTimeClockList(String clientCode, String userId) {
        return source.getTimeClockRecords(clientCode, userId);
    }

    public io.reactivex.Maybe<List<TimeClockEntity>> getTimeClockHistory(String jsonStr) {
        return source.getTimeClockHistory(jsonStr);
    }

    /**
     * Keyed by client code and user id, like getTimeClockList; saveLastAction below maps a domain
     * value with lastActionMapper before storing it.
     */
    public io.reactivex.Observable<TimeClockLastActionEntity> getLastAction(String clientCode, String userID) {
        return source.getLastTimeClockAction(clientCode, userID);
    }

    public void saveLastAction(TimeClockLastAction clock) {
        source.saveLastTimeClockAction(lastActionMapper.toEntity(clock));
    }
}
